/*
 * Holds share content from a reply: code, message, title, subTitle, url and goodsImage, with plain
 * accessors. Which fields arrive depends on the kind of share requested.
 */
package cn.lanmeria.shangchaitong.bean;

/**
 * 分享内容:海报分享只有 title、url;商品分享另有 subTitle、goodsImage
 */
public class FenXiangdange {

    private int code;
    private String message;
    private String title;
    /**
     * subTitle and goodsImage stay null in replies that omit them, so poster shares leave both
     * empty.
     */
    private String subTitle;
    private String url;
    private String goodsImage;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }
}
