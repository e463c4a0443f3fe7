/*
 * Carries the sku, quantity, flash and zone ids for a buy-now confirmation, each as a plain int.
 */
package cn.lanmeria.shangchaitong.bean;

/** 立即购买确认页的请求参数(map) */
public class RpInspectOrder {
    private int skuId;
    private int num;
    /**
     * Because they are primitive, flashId and zoneId read 0 when never set, so an unset value and
     * an explicit 0 look the same.
     */
    private int flashId;
    private int zoneId;

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getFlashId() {
        return flashId;
    }

    public void setFlashId(int flashId) {
        this.flashId = flashId;
    }

    public int getZoneId() {
        return zoneId;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }
}
