/*
 * Shared response holder with getters and setters only. code and message come with every reply.
 * url, shopId, spuId and finalprice are filled only by the calls that send them; otherwise they
 * keep their defaults, null for strings and 0 for code.
 */
package cn.lanmeria.shangchaitong.bean;

/**
 * 通用应答:code 与 message;详情链接接口另带 url、shopId、spuId,支付结果另带 finalprice
 */
public class ALLBean {

    private int code;
    private String message;
    //商品详情H5地址
    private String url;
    /**
     * Strings here, unlike the int ids in RpAdvert and RpBanner, so they must be parsed before
     * numeric use.
     */
    private String shopId;
    private String spuId;
    //实付金额
    private String finalprice;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public String getFinalprice() {
        return finalprice;
    }

    public void setFinalprice(String finalprice) {
        this.finalprice = finalprice;
    }
}
