/*
 * Holds six counters, a result code, a message and three nested records (an admin, a user and a
 * user detail) as plain mutable state with no logic of its own. Values enter only through the
 * setters and leave only through the getters. No method reads or changes any field but its own, so
 * no call order is needed, and a field never set reads as 0 if it is a primitive and null if it is
 * a reference. The outer class and all three nested classes implement Serializable, so a Relogin
 * and the nested records it points to can be written and read together with standard Java
 * serialization.
 */
package com.norvivex.common.been;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding, removing
 * or retyping a member changes that value, and a stream written before such a change fails to read
 * back with an InvalidClassException.
 */
public class Relogin implements Serializable{
    /**
     * Returns the stored count unchanged. Nothing here derives it from other data, so it holds the
     * value from the last setAfterSaleNum call, or 0 if that setter was never called.
     */
    public int getAfterSaleNum() {
        return afterSaleNum;
    }

    /**
     * Stores any int without checks, including negative values and zero. A zero written here looks
     * the same to getAfterSaleNum as a field that was never set.
     */
    public void setAfterSaleNum(int afterSaleNum) {
        this.afterSaleNum = afterSaleNum;
    }

    public int getPendingNum() {
        return pendingNum;
    }

    public void setPendingNum(int pendingNum) {
        this.pendingNum = pendingNum;
    }

    /**
     * Like the other counters, this one is independent. Changing it does not adjust pendingNum,
     * dispatchNum, finishNum or any other field.
     */
    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getDispatchNum() {
        return dispatchNum;
    }

    public void setDispatchNum(int dispatchNum) {
        this.dispatchNum = dispatchNum;
    }

    /**
     * No rule links finishNum to the other counters. For example, a finishNum of 5 with a buyNum
     * of 2 is stored as given.
     */
    public int getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    /**
     * userNum is a plain int with no link to the user field. Setting user to null leaves this
     * count as it was, and so does setting user to a new record.
     */
    public int getUserNum() {
        return userNum;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    /**
     * Java allows fields to be declared after the methods that use them, so their place in the
     * class body has no effect. The six counters default to 0 and are not checked against one
     * another or against any range.
     */
    private int afterSaleNum;
    private int pendingNum;
    private int buyNum;
    private int dispatchNum;
    private int finishNum;
    private int userNum;
    /**
     * Defaults to 0. Nothing distinguishes an explicit 0 from a code that was never set, so a
     * caller that needs to tell these apart must track it separately.
     */
    private int code;
    /**
     * This reference, user and userinfo are each independently nullable. A Relogin can hold any
     * combination of them, including none, and no code here requires one to be present.
     */
    private AdminBean admin;
    /**
     * Null until setMessage is called. getMessage returns null in that case, not an empty string.
     */
    private String message;
    private UserBean user;
    /**
     * The user and userinfo records each have their own userListId, userInfoid and userListGender.
     * Nothing here keeps the matching values in the two records equal.
     */
    private UserinfoBean userinfo;

    /**
     * Returns the raw stored int. Callers decide what each value means, since no constants or
     * checks appear here.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the same AdminBean instance that was stored, not a copy. A caller that changes
     * fields on the result changes what every other holder of this Relogin sees.
     */
    public AdminBean getAdmin() {
        return admin;
    }

    /**
     * Keeps a reference to the caller's object, so later changes the caller makes to it show
     * through getAdmin. Passing null clears the admin record.
     */
    public void setAdmin(AdminBean admin) {
        this.admin = admin;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored UserBean reference directly, or null if none was set. Mutations on the
     * returned object are visible to everyone sharing this Relogin.
     */
    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    /**
     * Stores the reference as given and does not check that its userListId or userInfoid match the
     * user record.
     */
    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * Declared static, so an instance holds no hidden reference to an enclosing Relogin. It can be
     * created, kept and serialized on its own, and serializing a Relogin also serializes any
     * AdminBean it holds.
     */
    public static class AdminBean implements Serializable {
        private int adminId;
        private int shopIsEnable;
        private int serviceType;
        private String adminName;
        private String adminNickname;
        /**
         * Typed as Object, so it accepts a value of any type. When the enclosing object is
         * serialized, this field must be null or hold a Serializable value, or writing fails with
         * NotSerializableException.
         */
        private Object adminPassword;
        private String adminPhone;
        private int adminParentid;
        private int adminInt1;
        private int adminInt2;
        private String adminStr1;
        private String adminStr2;
        private int adminStatus;
        private Object adminAuthorizationCode;
        /**
         * This is an int, while the two time fields below are long. A caller narrowing a long into
         * it loses the high bits: for example, (int) 2147483648L becomes -2147483648.
         */
        private int adminAuthorizationExpire;
        /**
         * A 64-bit value that defaults to 0. Nothing here checks how it relates to
         * adminCreateTime, so a modify time earlier than the create time is stored unchanged.
         */
        private long adminModifyTime;
        private long adminCreateTime;
        private String adminStr3;
        private String adminStr4;
        /**
         * The numbered string fields do not share one type: adminStr1 to adminStr4 and adminStr8
         * are String, while adminStr5, adminStr6, adminStr7 and adminStr9 are Object. Casting one
         * of the Object fields to String throws ClassCastException if it holds anything else.
         */
        private Object adminStr5;
        private Object adminStr6;
        private Object adminStr7;
        private String adminStr8;
        private Object adminStr9;
        private int adminInt3;
        private int adminInt4;
        private int adminInt5;
        private int adminInt6;
        private int adminZone;
        private String adminImage;

        public int getAdminId() {
            return adminId;
        }

        public void setAdminId(int adminId) {
            this.adminId = adminId;
        }

        public int getShopIsEnable() {
            return shopIsEnable;
        }

        public void setShopIsEnable(int shopIsEnable) {
            this.shopIsEnable = shopIsEnable;
        }

        public int getServiceType() {
            return serviceType;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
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

        /**
         * The return type is Object, so callers must check the runtime type before casting. The
         * same applies to the other Object-typed getters in this class.
         */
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

        public int getAdminParentid() {
            return adminParentid;
        }

        public void setAdminParentid(int adminParentid) {
            this.adminParentid = adminParentid;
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

        public int getAdminStatus() {
            return adminStatus;
        }

        public void setAdminStatus(int adminStatus) {
            this.adminStatus = adminStatus;
        }

        /**
         * Returns whatever object was stored, or null. The declared type gives no guarantee of its
         * runtime class.
         */
        public Object getAdminAuthorizationCode() {
            return adminAuthorizationCode;
        }

        public void setAdminAuthorizationCode(Object adminAuthorizationCode) {
            this.adminAuthorizationCode = adminAuthorizationCode;
        }

        /**
         * Returns a plain int that defaults to 0. No comparison against either time field is made
         * here.
         */
        public int getAdminAuthorizationExpire() {
            return adminAuthorizationExpire;
        }

        public void setAdminAuthorizationExpire(int adminAuthorizationExpire) {
            this.adminAuthorizationExpire = adminAuthorizationExpire;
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

        public Object getAdminStr7() {
            return adminStr7;
        }

        public void setAdminStr7(Object adminStr7) {
            this.adminStr7 = adminStr7;
        }

        public String getAdminStr8() {
            return adminStr8;
        }

        public void setAdminStr8(String adminStr8) {
            this.adminStr8 = adminStr8;
        }

        public Object getAdminStr9() {
            return adminStr9;
        }

        public void setAdminStr9(Object adminStr9) {
            this.adminStr9 = adminStr9;
        }

        public int getAdminInt3() {
            return adminInt3;
        }

        public void setAdminInt3(int adminInt3) {
            this.adminInt3 = adminInt3;
        }

        public int getAdminInt4() {
            return adminInt4;
        }

        public void setAdminInt4(int adminInt4) {
            this.adminInt4 = adminInt4;
        }

        public int getAdminInt5() {
            return adminInt5;
        }

        public void setAdminInt5(int adminInt5) {
            this.adminInt5 = adminInt5;
        }

        public int getAdminInt6() {
            return adminInt6;
        }

        public void setAdminInt6(int adminInt6) {
            this.adminInt6 = adminInt6;
        }

        public int getAdminZone() {
            return adminZone;
        }

        public void setAdminZone(int adminZone) {
            this.adminZone = adminZone;
        }

        public String getAdminImage() {
            return adminImage;
        }

        public void setAdminImage(String adminImage) {
            this.adminImage = adminImage;
        }
    }

    /**
     * Also static and Serializable, so it can be used without a Relogin. Its adminId is a separate
     * field from AdminBean.adminId, and no code here copies or compares the two values.
     */
    public static class UserBean implements Serializable {
        private int userListId;
        private int adminId;
        private int userStatusId;
        /**
         * Object-typed, so it may hold a value of any type, or null. The ids next to it are int
         * and default to 0 instead.
         */
        private Object shopkeeperLevelId;
        private int userInfoid;
        private String userListNickname;
        private Object userListName;
        private Object userListAge;
        private int userListGender;
        private String userListPhone;
        private String userListPassword;
        private Object userListeMail;
        private String userInviteCode;
        private Object userUnionid;
        private Object userOpenid;
        /**
         * Defaults to 0 when never set. It is stored and returned exactly as given, with no
         * conversion or range check.
         */
        private long userLastLoginTime;
        /**
         * Stored and returned exactly as given. No trimming, format check or null check is done.
         */
        private String userToken;
        private Object userParentId;
        private Object userBalanceAccount;
        private Object userInvitersInvitationCode;
        private Object userInputInvitationCodeTime;
        private Object userAuthorizationCode;
        /**
         * An int, unlike userLastLoginTime, which is a long. Any long value the caller assigns
         * must fit the int range of -2147483648 to 2147483647.
         */
        private int userAuthorizationExpire;
        private Object userServiceRemark;
        private int userZone;
        private int userInt1;
        private int userInt2;
        private int userInt3;
        private int userInt4;
        private int userInt5;
        private int userInt6;
        private int userInt7;
        private int userInt8;
        private Object userStr1;
        private Object userStr2;
        private Object userStr3;
        private Object userStr4;
        private Object userStr5;
        /**
         * The five decimal fields are Object, so no numeric type is enforced. A caller must test
         * the runtime type before doing arithmetic, or a failed cast throws ClassCastException.
         */
        private Object userDecimal1;
        private Object userDecimal2;
        private Object userDecimal3;
        private Object userDecimal4;
        private Object userDecimal5;
        private String userHeadimg;

        public int getUserListId() {
            return userListId;
        }

        public void setUserListId(int userListId) {
            this.userListId = userListId;
        }

        public int getAdminId() {
            return adminId;
        }

        public void setAdminId(int adminId) {
            this.adminId = adminId;
        }

        public int getUserStatusId() {
            return userStatusId;
        }

        public void setUserStatusId(int userStatusId) {
            this.userStatusId = userStatusId;
        }

        public Object getShopkeeperLevelId() {
            return shopkeeperLevelId;
        }

        public void setShopkeeperLevelId(Object shopkeeperLevelId) {
            this.shopkeeperLevelId = shopkeeperLevelId;
        }

        public int getUserInfoid() {
            return userInfoid;
        }

        public void setUserInfoid(int userInfoid) {
            this.userInfoid = userInfoid;
        }

        public String getUserListNickname() {
            return userListNickname;
        }

        public void setUserListNickname(String userListNickname) {
            this.userListNickname = userListNickname;
        }

        public Object getUserListName() {
            return userListName;
        }

        public void setUserListName(Object userListName) {
            this.userListName = userListName;
        }

        /**
         * Typed Object, unlike the int gender field. A caller cannot assume it is numeric without
         * checking its runtime type.
         */
        public Object getUserListAge() {
            return userListAge;
        }

        public void setUserListAge(Object userListAge) {
            this.userListAge = userListAge;
        }

        public int getUserListGender() {
            return userListGender;
        }

        public void setUserListGender(int userListGender) {
            this.userListGender = userListGender;
        }

        public String getUserListPhone() {
            return userListPhone;
        }

        public void setUserListPhone(String userListPhone) {
            this.userListPhone = userListPhone;
        }

        public String getUserListPassword() {
            return userListPassword;
        }

        public void setUserListPassword(String userListPassword) {
            this.userListPassword = userListPassword;
        }

        public Object getUserListeMail() {
            return userListeMail;
        }

        public void setUserListeMail(Object userListeMail) {
            this.userListeMail = userListeMail;
        }

        public String getUserInviteCode() {
            return userInviteCode;
        }

        public void setUserInviteCode(String userInviteCode) {
            this.userInviteCode = userInviteCode;
        }

        public Object getUserUnionid() {
            return userUnionid;
        }

        public void setUserUnionid(Object userUnionid) {
            this.userUnionid = userUnionid;
        }

        public Object getUserOpenid() {
            return userOpenid;
        }

        public void setUserOpenid(Object userOpenid) {
            this.userOpenid = userOpenid;
        }

        /**
         * Returns the long unchanged. A value of 0 means either that 0 was stored or that the
         * setter was never called.
         */
        public long getUserLastLoginTime() {
            return userLastLoginTime;
        }

        public void setUserLastLoginTime(long userLastLoginTime) {
            this.userLastLoginTime = userLastLoginTime;
        }

        public String getUserToken() {
            return userToken;
        }

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }

        public Object getUserParentId() {
            return userParentId;
        }

        public void setUserParentId(Object userParentId) {
            this.userParentId = userParentId;
        }

        public Object getUserBalanceAccount() {
            return userBalanceAccount;
        }

        public void setUserBalanceAccount(Object userBalanceAccount) {
            this.userBalanceAccount = userBalanceAccount;
        }

        public Object getUserInvitersInvitationCode() {
            return userInvitersInvitationCode;
        }

        public void setUserInvitersInvitationCode(Object userInvitersInvitationCode) {
            this.userInvitersInvitationCode = userInvitersInvitationCode;
        }

        public Object getUserInputInvitationCodeTime() {
            return userInputInvitationCodeTime;
        }

        public void setUserInputInvitationCodeTime(Object userInputInvitationCodeTime) {
            this.userInputInvitationCodeTime = userInputInvitationCodeTime;
        }

        public Object getUserAuthorizationCode() {
            return userAuthorizationCode;
        }

        public void setUserAuthorizationCode(Object userAuthorizationCode) {
            this.userAuthorizationCode = userAuthorizationCode;
        }

        public int getUserAuthorizationExpire() {
            return userAuthorizationExpire;
        }

        /**
         * Stores the int without checking it against userLastLoginTime or any other field.
         */
        public void setUserAuthorizationExpire(int userAuthorizationExpire) {
            this.userAuthorizationExpire = userAuthorizationExpire;
        }

        public Object getUserServiceRemark() {
            return userServiceRemark;
        }

        public void setUserServiceRemark(Object userServiceRemark) {
            this.userServiceRemark = userServiceRemark;
        }

        public int getUserZone() {
            return userZone;
        }

        public void setUserZone(int userZone) {
            this.userZone = userZone;
        }

        public int getUserInt1() {
            return userInt1;
        }

        public void setUserInt1(int userInt1) {
            this.userInt1 = userInt1;
        }

        public int getUserInt2() {
            return userInt2;
        }

        public void setUserInt2(int userInt2) {
            this.userInt2 = userInt2;
        }

        public int getUserInt3() {
            return userInt3;
        }

        public void setUserInt3(int userInt3) {
            this.userInt3 = userInt3;
        }

        public int getUserInt4() {
            return userInt4;
        }

        public void setUserInt4(int userInt4) {
            this.userInt4 = userInt4;
        }

        public int getUserInt5() {
            return userInt5;
        }

        public void setUserInt5(int userInt5) {
            this.userInt5 = userInt5;
        }

        public int getUserInt6() {
            return userInt6;
        }

        public void setUserInt6(int userInt6) {
            this.userInt6 = userInt6;
        }

        public int getUserInt7() {
            return userInt7;
        }

        public void setUserInt7(int userInt7) {
            this.userInt7 = userInt7;
        }

        public int getUserInt8() {
            return userInt8;
        }

        public void setUserInt8(int userInt8) {
            this.userInt8 = userInt8;
        }

        public Object getUserStr1() {
            return userStr1;
        }

        public void setUserStr1(Object userStr1) {
            this.userStr1 = userStr1;
        }

        public Object getUserStr2() {
            return userStr2;
        }

        public void setUserStr2(Object userStr2) {
            this.userStr2 = userStr2;
        }

        public Object getUserStr3() {
            return userStr3;
        }

        public void setUserStr3(Object userStr3) {
            this.userStr3 = userStr3;
        }

        public Object getUserStr4() {
            return userStr4;
        }

        public void setUserStr4(Object userStr4) {
            this.userStr4 = userStr4;
        }

        public Object getUserStr5() {
            return userStr5;
        }

        public void setUserStr5(Object userStr5) {
            this.userStr5 = userStr5;
        }

        public Object getUserDecimal1() {
            return userDecimal1;
        }

        public void setUserDecimal1(Object userDecimal1) {
            this.userDecimal1 = userDecimal1;
        }

        public Object getUserDecimal2() {
            return userDecimal2;
        }

        public void setUserDecimal2(Object userDecimal2) {
            this.userDecimal2 = userDecimal2;
        }

        public Object getUserDecimal3() {
            return userDecimal3;
        }

        public void setUserDecimal3(Object userDecimal3) {
            this.userDecimal3 = userDecimal3;
        }

        public Object getUserDecimal4() {
            return userDecimal4;
        }

        public void setUserDecimal4(Object userDecimal4) {
            this.userDecimal4 = userDecimal4;
        }

        public Object getUserDecimal5() {
            return userDecimal5;
        }

        public void setUserDecimal5(Object userDecimal5) {
            this.userDecimal5 = userDecimal5;
        }

        public String getUserHeadimg() {
            return userHeadimg;
        }

        public void setUserHeadimg(String userHeadimg) {
            this.userHeadimg = userHeadimg;
        }
    }

    /**
     * Static and Serializable like the other nested records. Its userListId and userInfoid
     * duplicate fields in UserBean, and any agreement between them depends entirely on the
     * callers.
     */
    public static class UserinfoBean implements Serializable {
        private int userInfoid;
        private int userListId;
        private int userCardType;
        private Object userCardNo;
        private int userListGender;
        private int userPoint;
        /**
         * A long, while userModifiedTime below is Object. This means the two times cannot be
         * compared directly without checking and converting the second one.
         */
        private long userRegisterTime;
        private Object userBirthday;
        private int userLevel;
        private Object userModifiedTime;
        private int userInviteCount;
        private Object userCompanyName;
        private Object userCompanyAddress;
        private Object userCreditCode;
        private Object userCollectingHobby;
        private Object userValidDocumentation;
        private Object userApplyTime;
        /**
         * userInfoInt1 is an int that defaults to 0, while userInfoInt2 to userInfoInt5 are Object
         * and default to null. A missing value therefore reads differently depending on which of
         * these fields is used.
         */
        private int userInfoInt1;
        private Object userInfoInt2;
        private Object userInfoInt3;
        private Object userInfoInt4;
        private Object userInfoInt5;
        private Object userInfoStr1;
        private Object userInfoStr2;
        private Object userInfoStr3;
        private Object userInfoStr4;
        private Object userInfoStr5;
        private Object userInfoImage;

        public int getUserInfoid() {
            return userInfoid;
        }

        public void setUserInfoid(int userInfoid) {
            this.userInfoid = userInfoid;
        }

        public int getUserListId() {
            return userListId;
        }

        public void setUserListId(int userListId) {
            this.userListId = userListId;
        }

        public int getUserCardType() {
            return userCardType;
        }

        public void setUserCardType(int userCardType) {
            this.userCardType = userCardType;
        }

        public Object getUserCardNo() {
            return userCardNo;
        }

        public void setUserCardNo(Object userCardNo) {
            this.userCardNo = userCardNo;
        }

        public int getUserListGender() {
            return userListGender;
        }

        public void setUserListGender(int userListGender) {
            this.userListGender = userListGender;
        }

        public int getUserPoint() {
            return userPoint;
        }

        /**
         * Accepts any int, including negative points, and does no accumulation. Each call replaces
         * the previous value rather than adding to it.
         */
        public void setUserPoint(int userPoint) {
            this.userPoint = userPoint;
        }

        public long getUserRegisterTime() {
            return userRegisterTime;
        }

        public void setUserRegisterTime(long userRegisterTime) {
            this.userRegisterTime = userRegisterTime;
        }

        public Object getUserBirthday() {
            return userBirthday;
        }

        public void setUserBirthday(Object userBirthday) {
            this.userBirthday = userBirthday;
        }

        public int getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(int userLevel) {
            this.userLevel = userLevel;
        }

        public Object getUserModifiedTime() {
            return userModifiedTime;
        }

        public void setUserModifiedTime(Object userModifiedTime) {
            this.userModifiedTime = userModifiedTime;
        }

        public int getUserInviteCount() {
            return userInviteCount;
        }

        /**
         * Overwrites the count. Incrementing it is left to callers, for example by calling
         * setUserInviteCount(getUserInviteCount() + 1).
         */
        public void setUserInviteCount(int userInviteCount) {
            this.userInviteCount = userInviteCount;
        }

        public Object getUserCompanyName() {
            return userCompanyName;
        }

        public void setUserCompanyName(Object userCompanyName) {
            this.userCompanyName = userCompanyName;
        }

        public Object getUserCompanyAddress() {
            return userCompanyAddress;
        }

        public void setUserCompanyAddress(Object userCompanyAddress) {
            this.userCompanyAddress = userCompanyAddress;
        }

        public Object getUserCreditCode() {
            return userCreditCode;
        }

        public void setUserCreditCode(Object userCreditCode) {
            this.userCreditCode = userCreditCode;
        }

        public Object getUserCollectingHobby() {
            return userCollectingHobby;
        }

        public void setUserCollectingHobby(Object userCollectingHobby) {
            this.userCollectingHobby = userCollectingHobby;
        }

        public Object getUserValidDocumentation() {
            return userValidDocumentation;
        }

        public void setUserValidDocumentation(Object userValidDocumentation) {
            this.userValidDocumentation = userValidDocumentation;
        }

        public Object getUserApplyTime() {
            return userApplyTime;
        }

        public void setUserApplyTime(Object userApplyTime) {
            this.userApplyTime = userApplyTime;
        }

        public int getUserInfoInt1() {
            return userInfoInt1;
        }

        public void setUserInfoInt1(int userInfoInt1) {
            this.userInfoInt1 = userInfoInt1;
        }

        public Object getUserInfoInt2() {
            return userInfoInt2;
        }

        public void setUserInfoInt2(Object userInfoInt2) {
            this.userInfoInt2 = userInfoInt2;
        }

        public Object getUserInfoInt3() {
            return userInfoInt3;
        }

        public void setUserInfoInt3(Object userInfoInt3) {
            this.userInfoInt3 = userInfoInt3;
        }

        public Object getUserInfoInt4() {
            return userInfoInt4;
        }

        public void setUserInfoInt4(Object userInfoInt4) {
            this.userInfoInt4 = userInfoInt4;
        }

        public Object getUserInfoInt5() {
            return userInfoInt5;
        }

        public void setUserInfoInt5(Object userInfoInt5) {
            this.userInfoInt5 = userInfoInt5;
        }

        public Object getUserInfoStr1() {
            return userInfoStr1;
        }

        public void setUserInfoStr1(Object userInfoStr1) {
            this.userInfoStr1 = userInfoStr1;
        }

        public Object getUserInfoStr2() {
            return userInfoStr2;
        }

        public void setUserInfoStr2(Object userInfoStr2) {
            this.userInfoStr2 = userInfoStr2;
        }

        public Object getUserInfoStr3() {
            return userInfoStr3;
        }

        public void setUserInfoStr3(Object userInfoStr3) {
            this.userInfoStr3 = userInfoStr3;
        }

        public Object getUserInfoStr4() {
            return userInfoStr4;
        }

        public void setUserInfoStr4(Object userInfoStr4) {
            this.userInfoStr4 = userInfoStr4;
        }

        public Object getUserInfoStr5() {
            return userInfoStr5;
        }

        public void setUserInfoStr5(Object userInfoStr5) {
            this.userInfoStr5 = userInfoStr5;
        }

        /**
         * Returns Object, whereas UserBean.getUserHeadimg returns String. Code that handles both
         * image fields needs a type check on this one.
         */
        public Object getUserInfoImage() {
            return userInfoImage;
        }

        /**
         * Stores the reference as given. Like every Object field here, it must be null or
         * Serializable when the enclosing Relogin is serialized.
         */
        public void setUserInfoImage(Object userInfoImage) {
            this.userInfoImage = userInfoImage;
        }
    }
}
