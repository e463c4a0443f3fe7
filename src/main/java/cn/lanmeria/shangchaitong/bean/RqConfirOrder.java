/*
 * Pairs one cart entry id with the count chosen for it at checkout; both are ints that read 0 if
 * never set.
 */
package cn.lanmeria.shangchaitong.bean;

/** 结算时选中的购物车条目 */
public class RqConfirOrder {
    private int count;
    private int cartid;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCartid() {
        return cartid;
    }

    public void setCartid(int cartid) {
        this.cartid = cartid;
    }
}
