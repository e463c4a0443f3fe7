/*
 * Message body that LitePal stores and that can travel in an Intent because it is Serializable.
 * One class serves text, image, file and goods-link messages, and each kind fills only the fields
 * it needs. MsgConversationSend copies it field by field into its own nested type before sending.
 */
package com.im.immine.been;

import org.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * 消息内容，LitePal 表，外键列 msgconversation_id 指向所属的 MsgConversation
 */
public class MsgContextBean extends DataSupport implements Serializable {
    private String content;//文本内容，商品链接时为 spuId
    private String imageUri;//图片地址
    private String name;//文件名
    private double size;//文件大小 kb
    /**
     * The goods title, VIP price and absolute main image address are filled when a goods card or
     * link message is built.
     */
    private String skuTitle;
    private double skuVipPrice;
    private String skuMainImages;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public String getSkuTitle() {
        return skuTitle;
    }

    public void setSkuTitle(String skuTitle) {
        this.skuTitle = skuTitle;
    }

    public double getSkuVipPrice() {
        return skuVipPrice;
    }

    public void setSkuVipPrice(double skuVipPrice) {
        this.skuVipPrice = skuVipPrice;
    }

    public String getSkuMainImages() {
        return skuMainImages;
    }

    public void setSkuMainImages(String skuMainImages) {
        this.skuMainImages = skuMainImages;
    }
}
