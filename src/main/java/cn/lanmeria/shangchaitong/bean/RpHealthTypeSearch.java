/*
 * Holds one page of products for a category search; its entry type subclasses
 * RpHealthShop.SpuListBean without adding members, so entries share that class's fields, double
 * prices and line default of 0.
 */
package cn.lanmeria.shangchaitong.bean;

import java.util.List;

/** 按分类查商品(分页)的返回 */
public class RpHealthTypeSearch {
    private int code;
    private String message;
    private List<SpuListBean> spuList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<SpuListBean> getSpuList() {
        return spuList;
    }

    public void setSpuList(List<SpuListBean> spuList) {
        this.spuList = spuList;
    }

    /** 字段与店铺商品相同; line 只在本地用: 0 双列卡片, 1 单列 */
    public static class SpuListBean extends RpHealthShop.SpuListBean {
    }
}
