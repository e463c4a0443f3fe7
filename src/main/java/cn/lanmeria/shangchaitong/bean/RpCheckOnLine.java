/*
 * Holds a result with a status, a code, a message, an int userOnline and one nested
 * AdminCommonServiceBean of account fields. All members are private fields behind getters and
 * setters that store and return values unchanged, with no checks or defaults beyond Java's own: 0
 * for the ints and null for the references. Of the nested class's thirty fields, only adminId is a
 * primitive int; adminNickname, adminStr6 and adminImage are Strings and the other twenty-six are
 * Object. Callers read userOnline from the top level and reach the nested fields through
 * getAdminCommonService, which stays null until set.
 */
package cn.lanmeria.shangchaitong.bean;

public class RpCheckOnLine {

    /**
     * Start at 0; nothing here links status, code or userOnline, so each must be read on its own.
     */
    private int status;
    private int code;
    private String message;
    /**
     * Plain int with no range check: it is 0 when never set, and values other than 0 or 1 are
     * stored as is.
     */
    private int userOnline;
    /**
     * Null until setAdminCommonService runs, so calls like getAdminCommonService().getAdminId()
     * need a null guard against NullPointerException.
     */
    private AdminCommonServiceBean adminCommonService;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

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

    public int getUserOnline() {
        return userOnline;
    }

    public void setUserOnline(int userOnline) {
        this.userOnline = userOnline;
    }

    /**
     * Returns the same instance that was set, so changes made through the returned object show up
     * in this one.
     */
    public AdminCommonServiceBean getAdminCommonService() {
        return adminCommonService;
    }

    public void setAdminCommonService(AdminCommonServiceBean adminCommonService) {
        this.adminCommonService = adminCommonService;
    }

    /**
     * Static nested, so it is built independently and attached with setAdminCommonService; the
     * outer object keeps the reference passed in, not a copy.
     */
    public static class AdminCommonServiceBean {

        /**
         * The only primitive field in this class: it reads 0 when unset, so 0 can't be told apart
         * from a missing value, while the Object fields read null instead.
         */
        private int adminId;
        /**
         * Typed Object, so any value fits and reads back with that same runtime type; callers must
         * check with instanceof before casting, and the same holds for every other Object field in
         * this class.
         */
        private Object shopIsEnable;
        private Object serviceType;
        private Object adminName;
        /**
         * One of three String fields, with adminStr6 and adminImage; a null or empty string is
         * kept as is.
         */
        private String adminNickname;
        private Object adminPassword;
        private Object adminPhone;
        private Object adminParentid;
        private Object adminInt1;
        private Object adminInt2;
        private Object adminStr1;
        private Object adminStr2;
        private Object adminStatus;
        private Object adminAuthorizationCode;
        /**
         * Like adminModifyTime and adminCreateTime, kept as Object, so no time type or unit is
         * enforced here.
         */
        private Object adminAuthorizationExpire;
        private Object adminModifyTime;
        private Object adminCreateTime;
        private Object adminStr3;
        private Object adminStr4;
        private Object adminStr5;
        /**
         * Unlike its neighbours adminStr1 to adminStr5 and adminStr7 to adminStr9, typed String,
         * so only this one can be read without a cast.
         */
        private String adminStr6;
        private Object adminStr7;
        private Object adminStr8;
        private Object adminStr9;
        private Object adminInt3;
        private Object adminInt4;
        private Object adminInt5;
        private Object adminInt6;
        private Object adminZone;
        /**
         * Set and read back without change; no format or length is checked.
         */
        private String adminImage;

        public int getAdminId() {
            return adminId;
        }

        public void setAdminId(int adminId) {
            this.adminId = adminId;
        }

        public Object getShopIsEnable() {
            return shopIsEnable;
        }

        public void setShopIsEnable(Object shopIsEnable) {
            this.shopIsEnable = shopIsEnable;
        }

        public Object getServiceType() {
            return serviceType;
        }

        public void setServiceType(Object serviceType) {
            this.serviceType = serviceType;
        }

        public Object getAdminName() {
            return adminName;
        }

        public void setAdminName(Object adminName) {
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

        public Object getAdminPhone() {
            return adminPhone;
        }

        public void setAdminPhone(Object adminPhone) {
            this.adminPhone = adminPhone;
        }

        public Object getAdminParentid() {
            return adminParentid;
        }

        public void setAdminParentid(Object adminParentid) {
            this.adminParentid = adminParentid;
        }

        public Object getAdminInt1() {
            return adminInt1;
        }

        public void setAdminInt1(Object adminInt1) {
            this.adminInt1 = adminInt1;
        }

        public Object getAdminInt2() {
            return adminInt2;
        }

        public void setAdminInt2(Object adminInt2) {
            this.adminInt2 = adminInt2;
        }

        public Object getAdminStr1() {
            return adminStr1;
        }

        public void setAdminStr1(Object adminStr1) {
            this.adminStr1 = adminStr1;
        }

        public Object getAdminStr2() {
            return adminStr2;
        }

        public void setAdminStr2(Object adminStr2) {
            this.adminStr2 = adminStr2;
        }

        public Object getAdminStatus() {
            return adminStatus;
        }

        public void setAdminStatus(Object adminStatus) {
            this.adminStatus = adminStatus;
        }

        public Object getAdminAuthorizationCode() {
            return adminAuthorizationCode;
        }

        public void setAdminAuthorizationCode(Object adminAuthorizationCode) {
            this.adminAuthorizationCode = adminAuthorizationCode;
        }

        public Object getAdminAuthorizationExpire() {
            return adminAuthorizationExpire;
        }

        public void setAdminAuthorizationExpire(Object adminAuthorizationExpire) {
            this.adminAuthorizationExpire = adminAuthorizationExpire;
        }

        public Object getAdminModifyTime() {
            return adminModifyTime;
        }

        public void setAdminModifyTime(Object adminModifyTime) {
            this.adminModifyTime = adminModifyTime;
        }

        public Object getAdminCreateTime() {
            return adminCreateTime;
        }

        public void setAdminCreateTime(Object adminCreateTime) {
            this.adminCreateTime = adminCreateTime;
        }

        public Object getAdminStr3() {
            return adminStr3;
        }

        public void setAdminStr3(Object adminStr3) {
            this.adminStr3 = adminStr3;
        }

        public Object getAdminStr4() {
            return adminStr4;
        }

        public void setAdminStr4(Object adminStr4) {
            this.adminStr4 = adminStr4;
        }

        public Object getAdminStr5() {
            return adminStr5;
        }

        public void setAdminStr5(Object adminStr5) {
            this.adminStr5 = adminStr5;
        }

        /**
         * Returns a String directly, while getters such as getAdminStr5 return Object and need a
         * cast before string use.
         */
        public String getAdminStr6() {
            return adminStr6;
        }

        public void setAdminStr6(String adminStr6) {
            this.adminStr6 = adminStr6;
        }

        public Object getAdminStr7() {
            return adminStr7;
        }

        public void setAdminStr7(Object adminStr7) {
            this.adminStr7 = adminStr7;
        }

        public Object getAdminStr8() {
            return adminStr8;
        }

        public void setAdminStr8(Object adminStr8) {
            this.adminStr8 = adminStr8;
        }

        public Object getAdminStr9() {
            return adminStr9;
        }

        public void setAdminStr9(Object adminStr9) {
            this.adminStr9 = adminStr9;
        }

        public Object getAdminInt3() {
            return adminInt3;
        }

        public void setAdminInt3(Object adminInt3) {
            this.adminInt3 = adminInt3;
        }

        public Object getAdminInt4() {
            return adminInt4;
        }

        public void setAdminInt4(Object adminInt4) {
            this.adminInt4 = adminInt4;
        }

        public Object getAdminInt5() {
            return adminInt5;
        }

        public void setAdminInt5(Object adminInt5) {
            this.adminInt5 = adminInt5;
        }

        public Object getAdminInt6() {
            return adminInt6;
        }

        public void setAdminInt6(Object adminInt6) {
            this.adminInt6 = adminInt6;
        }

        public Object getAdminZone() {
            return adminZone;
        }

        public void setAdminZone(Object adminZone) {
            this.adminZone = adminZone;
        }

        public String getAdminImage() {
            return adminImage;
        }

        public void setAdminImage(String adminImage) {
            this.adminImage = adminImage;
        }
    }
}
