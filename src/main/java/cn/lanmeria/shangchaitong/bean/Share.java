/*
 * Holds one share option's label and its int icon resource id; an unset iv reads 0, which Android
 * treats as no resource.
 */
package cn.lanmeria.shangchaitong.bean;

/**
 * 分享弹窗的一格:文字与图标
 */
public class Share {

    private String tv;
    //图标资源id
    private int iv;

    public String getTv() {
        return tv;
    }

    public void setTv(String tv) {
        this.tv = tv;
    }

    public int getIv() {
        return iv;
    }

    public void setIv(int iv) {
        this.iv = iv;
    }
}
