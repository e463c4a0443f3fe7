/*
 * Holds the reply to a WeChat Pay order request: a code, a message and one nested object with the
 * values needed to launch payment in the WeChat app. The nested object is null until set, so check
 * getWXobj() for null before reading its fields.
 */
package cn.lanmeria.shangchaitong.bean;

import com.google.gson.annotations.SerializedName;

/** 微信支付下单 */
public class WXBean1 {
    private int code;
    private String message;
    /**
     * Under Gson's default naming, the JSON key must match the field name WXobj exactly, capitals
     * included, so renaming the field changes which key is read.
     */
    private WXobjBean WXobj;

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

    public WXobjBean getWXobj() {
        return WXobj;
    }

    public void setWXobj(WXobjBean WXobj) {
        this.WXobj = WXobj;
    }

    /** 调起微信支付的参数 */
    public static class WXobjBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * package is a reserved word in Java and cannot name a field, so the value is held in
         * packageX, and this annotation maps the JSON key package onto it.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
