/*
 * Holds a result made of a status code, a message, an adminId and a list of AdminListBean records,
 * each a flat set of account fields with plain getters and setters. Values are only stored and
 * returned. Nothing is validated, derived or kept consistent between the top-level adminId and the
 * adminId inside each record.
 */
package cn.lanmeria.shangchaitong.bean;

import java.util.List;

/**
 * A fresh instance has code 0, adminId 0, and a null message and adminList. A reader of
 * getAdminList() must handle null before iterating.
 */
public class KeFuListBean {

    private int code;
    /**
     * A separate value from every AdminListBean.adminId. Nothing here looks up a record by it or
     * checks that one exists.
     */
    private int adminId;
    private String message;
    /**
     * getAdminList and setAdminList pass this reference through without copying, so changes to the
     * returned list change this bean.
     */
    private List<AdminListBean> adminList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getAdminId() {
        return adminId;
    }

    public void setAdminId(int adminId) {
        this.adminId = adminId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<AdminListBean> getAdminList() {
        return adminList;
    }

    public void setAdminList(List<AdminListBean> adminList) {
        this.adminList = adminList;
    }

    /**
     * Static nested, so it can be created as new KeFuListBean.AdminListBean() without an outer
     * instance. Each record is independent of the others in the list, and duplicates are not
     * detected.
     */
    public static class AdminListBean {

        private int adminId;
        private String adminName;
        private String adminNickname;
        /**
         * Object-typed and returned as stored. Its type and nullness are whatever the setter last
         * received.
         */
        private Object adminPassword;
        private String adminPhone;
        /**
         * Plain int with no range check; this class gives its values no meaning.
         */
        private int adminStatus;
        /**
         * The numbered fields mix types: adminStr1 to adminStr4 and adminStr8 are String, while
         * adminStr5 and adminStr6 are Object and need an instanceof check before casting.
         */
        private String adminStr1;
        private String adminStr2;
        private int adminParentid;
        /**
         * Shares a name with DataBean.shopIsEnable in AllGoodsBean, but the two are separate
         * fields with no link between them.
         */
        private int shopIsEnable;
        private int adminInt1;
        private int adminInt2;
        /**
         * Object-typed and null until set; no format is enforced here.
         */
        private Object adminAuthorizationCode;
        /**
         * An int, so it tops out at 2,147,483,647, while the create and modify times below are
         * long. Code moving values between them needs a range check or a cast.
         */
        private int adminAuthorizationExpire;
        private Object adminImage;
        /**
         * adminModifyTime and adminCreateTime are long and read as 0 when unset. Nothing orders
         * them or checks that the modify time is not before the create time.
         */
        private long adminModifyTime;
        private long adminCreateTime;
        private String adminStr3;
        private String adminStr4;
        private Object adminStr5;
        private Object adminStr6;
        private String adminStr8;
        /**
         * An int read as 0 when never set, so an unset serviceType looks the same as an explicit
         * 0.
         */
        private int serviceType;

        public int getAdminId() {
            return adminId;
        }

        public void setAdminId(int adminId) {
            this.adminId = adminId;
        }

        public String getAdminName() {
            return adminName;
        }

        public void setAdminName(String adminName) {
            this.adminName = adminName;
        }

        public String getAdminNickname() {
            return adminNickname;
        }

        public void setAdminNickname(String adminNickname) {
            this.adminNickname = adminNickname;
        }

        public Object getAdminPassword() {
            return adminPassword;
        }

        public void setAdminPassword(Object adminPassword) {
            this.adminPassword = adminPassword;
        }

        public String getAdminPhone() {
            return adminPhone;
        }

        public void setAdminPhone(String adminPhone) {
            this.adminPhone = adminPhone;
        }

        public int getAdminStatus() {
            return adminStatus;
        }

        public void setAdminStatus(int adminStatus) {
            this.adminStatus = adminStatus;
        }

        public String getAdminStr1() {
            return adminStr1;
        }

        public void setAdminStr1(String adminStr1) {
            this.adminStr1 = adminStr1;
        }

        public String getAdminStr2() {
            return adminStr2;
        }

        public void setAdminStr2(String adminStr2) {
            this.adminStr2 = adminStr2;
        }

        public int getAdminParentid() {
            return adminParentid;
        }

        public void setAdminParentid(int adminParentid) {
            this.adminParentid = adminParentid;
        }

        public int getShopIsEnable() {
            return shopIsEnable;
        }

        public void setShopIsEnable(int shopIsEnable) {
            this.shopIsEnable = shopIsEnable;
        }

        public int getAdminInt1() {
            return adminInt1;
        }

        public void setAdminInt1(int adminInt1) {
            this.adminInt1 = adminInt1;
        }

        public int getAdminInt2() {
            return adminInt2;
        }

        public void setAdminInt2(int adminInt2) {
            this.adminInt2 = adminInt2;
        }

        public Object getAdminAuthorizationCode() {
            return adminAuthorizationCode;
        }

        public void setAdminAuthorizationCode(Object adminAuthorizationCode) {
            this.adminAuthorizationCode = adminAuthorizationCode;
        }

        public int getAdminAuthorizationExpire() {
            return adminAuthorizationExpire;
        }

        public void setAdminAuthorizationExpire(int adminAuthorizationExpire) {
            this.adminAuthorizationExpire = adminAuthorizationExpire;
        }

        public Object getAdminImage() {
            return adminImage;
        }

        public void setAdminImage(Object adminImage) {
            this.adminImage = adminImage;
        }

        public long getAdminModifyTime() {
            return adminModifyTime;
        }

        public void setAdminModifyTime(long adminModifyTime) {
            this.adminModifyTime = adminModifyTime;
        }

        public long getAdminCreateTime() {
            return adminCreateTime;
        }

        public void setAdminCreateTime(long adminCreateTime) {
            this.adminCreateTime = adminCreateTime;
        }

        public String getAdminStr3() {
            return adminStr3;
        }

        public void setAdminStr3(String adminStr3) {
            this.adminStr3 = adminStr3;
        }

        public String getAdminStr4() {
            return adminStr4;
        }

        public void setAdminStr4(String adminStr4) {
            this.adminStr4 = adminStr4;
        }

        public Object getAdminStr5() {
            return adminStr5;
        }

        public void setAdminStr5(Object adminStr5) {
            this.adminStr5 = adminStr5;
        }

        public Object getAdminStr6() {
            return adminStr6;
        }

        public void setAdminStr6(Object adminStr6) {
            this.adminStr6 = adminStr6;
        }

        public String getAdminStr8() {
            return adminStr8;
        }

        public void setAdminStr8(String adminStr8) {
            this.adminStr8 = adminStr8;
        }

        public int getServiceType() {
            return serviceType;
        }

        /**
         * Stores any int as given, with no range check or mapping to a named type.
         */
        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }
    }
}
