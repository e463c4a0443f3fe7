/*
 * Holds a version-check reply: a code and message, the update flag at the top level, and a data
 * object with the newest version code and download address. The flag and the data object are set
 * independently, so a reply can carry the flag while data stays null. Check getData() for null
 * before reading the version code or the address.
 */
package cn.lanmeria.shangchaitong.bean;

/**
 * 版本检查应答。isforcedUpdating 在最外层:0 可选更新,其他为强制更新
 */
public class RpVersionInfo {

    private int code;
    private String message;
    /**
     * Primitive int, so an absent flag reads 0, which is the optional-update case.
     */
    private int isforcedUpdating;
    private DataBean data;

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

    public int getIsforcedUpdating() {
        return isforcedUpdating;
    }

    public void setIsforcedUpdating(int isforcedUpdating) {
        this.isforcedUpdating = isforcedUpdating;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        //最新版本号
        private int versionCode;
        //最新版本下载地址
        private String newestVerDownloadUrl;

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getNewestVerDownloadUrl() {
            return newestVerDownloadUrl;
        }

        public void setNewestVerDownloadUrl(String newestVerDownloadUrl) {
            this.newestVerDownloadUrl = newestVerDownloadUrl;
        }
    }
}
