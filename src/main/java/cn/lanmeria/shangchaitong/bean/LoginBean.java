/*
 * Holds the result of a login as plain mutable data: a numeric code and message, a count, and
 * three nested records for an admin, a user and that user's detail info. The outer object only
 * references the nested AdminBean, UserBean and UserinfoBean instances and never creates them, so
 * each stays null until its setter is called. No method checks, converts or links values, and each
 * getter reads only its own field, so the order of setter calls makes no difference to the final
 * state. No constructor is declared, so every instance starts from Java defaults: 0 for numbers
 * and null for references.
 */
package cn.lanmeria.shangchaitong.bean;

/**
 * 登录Bean类
 */
public class LoginBean {

    /**
     * Result code of the login; an int defaults to 0, so an instance whose setCode was never
     * called reports 0 and cannot be told apart from an explicit 0 by this field alone.
     */
    private int code;
    /**
     * Nested admin record; null until setAdmin is given one, so getAdmin().getAdminId() on a fresh
     * LoginBean throws NullPointerException and callers must check for null first.
     */
    private AdminBean admin;
    /**
     * Text sent alongside code; it stays null, not an empty string, when never set, so reading its
     * length without a null check can throw.
     */
    private String message;
    /**
     * Nested user record, independent of admin: the class allows both, either or neither to be
     * set, and nothing here ties user.getAdminId() to admin.getAdminId().
     */
    private UserBean user;
    /**
     * Detail record for the user; it is a separate object from user, so a LoginBean can hold a
     * UserinfoBean with no UserBean or the other way round.
     */
    private UserinfoBean userinfo;
    /**
     * Plain int with the same default-0 rule as code; it holds values only up to 2147483647
     * (Integer.MAX_VALUE), and a negative value is kept as given.
     */
    private int userNum;

    public int getUserNum() {
        return userNum;
    }

    /**
     * Stores the value unchanged; there is no range check, so setUserNum(-1) makes getUserNum()
     * return -1.
     */
    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    public int getCode() {
        return code;
    }

    /**
     * No code here maps particular values of code to a meaning; any int is accepted and returned
     * as is.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the same AdminBean reference that was set, not a copy, so changes made through the
     * returned object are visible through this LoginBean too.
     */
    public AdminBean getAdmin() {
        return admin;
    }

    /**
     * Replaces the reference; passing null clears it, and the previous AdminBean is no longer
     * reachable from here but is not altered.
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
     * Returns the stored reference itself; null when setUser was never called.
     */
    public UserBean getUser() {
        return user;
    }

    /**
     * Shares the caller's UserBean instead of copying it, so one UserBean set on two LoginBeans
     * shows every later change in both.
     */
    public void setUser(UserBean user) {
        this.user = user;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    /**
     * Same sharing rule as setUser: the UserinfoBean passed in is stored by reference, and null
     * clears the field.
     */
    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * Static nested class, so it can be created with new LoginBean.AdminBean() without an outer
     * LoginBean instance. Each field is declared just above its getter and setter pair; ints and
     * longs default to 0, while the Object-typed fields default to null and accept a value of any
     * type, so readers must cast and check the runtime type themselves.
     */
    public static class AdminBean {
        private int adminId; //admin_id
        public int getAdminId() {
            return adminId;
        }

        public void setAdminId(int adminId) {
            this.adminId = adminId;
        }
        /**
         * Kept as an int, not a boolean, so it can hold values other than 0 and 1; this class
         * gives no value a meaning and reads 0 when unset.
         */
        private int shopIsEnable;

        public int getShopIsEnable() {
            return shopIsEnable;
        }

        public void setShopIsEnable(int shopIsEnable) {
            this.shopIsEnable = shopIsEnable;
        }

        private int serviceType; // 服务等级

        public int getServiceType() {
            return serviceType;
        }

        /**
         * Accepts any int without checking it against a list of allowed levels.
         */
        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }

        private String adminName; // 管理员姓名
        public String getAdminName() {
            return adminName;
        }

        public void setAdminName(String adminName) {
            this.adminName = adminName;
        }

        /**
         * Both this and adminName are Strings with no link between them; setting one never fills
         * in the other.
         */
        private String adminNickname;// 管理员昵称
        public String getAdminNickname() {
            return adminNickname;
        }

        public void setAdminNickname(String adminNickname) {
            this.adminNickname = adminNickname;
        }


        private Object adminPassword; // 管理员密码
        public Object getAdminPassword() {
            return adminPassword;
        }

        public void setAdminPassword(Object adminPassword) {
            this.adminPassword = adminPassword;
        }


        /**
         * Held as a String rather than a number, so leading zeros and symbols such as "+" survive
         * unchanged.
         */
        private String adminPhone;// 管理员电话
        public String getAdminPhone() {
            return adminPhone;
        }

        public void setAdminPhone(String adminPhone) {
            this.adminPhone = adminPhone;
        }


        /**
         * A primitive int, so an unset parent reads 0 rather than null; code reading it cannot
         * tell "no parent" from an id of 0 by this field alone.
         */
        private int adminParentid;  // 管理员父ID
        public int getAdminParentid() {
            return adminParentid;
        }

        public void setAdminParentid(int adminParentid) {
            this.adminParentid = adminParentid;
        }


        /**
         * adminInt1 and adminInt2 are primitive ints with no meaning assigned in this class; each
         * reads 0 until set.
         */
        private int adminInt1; // 管理员整形1
        public int getAdminInt1() {
            return adminInt1;
        }

        public void setAdminInt1(int adminInt1) {
            this.adminInt1 = adminInt1;
        }


        private int adminInt2;// 管理员整形2
        public int getAdminInt2() {
            return adminInt2;
        }

        public void setAdminInt2(int adminInt2) {
            this.adminInt2 = adminInt2;
        }


        /**
         * adminStr1 to adminStr4 are typed String, so their getters can be used as text directly,
         * after a null check.
         */
        private String adminStr1;// 管理员字符串1
        public String getAdminStr1() {
            return adminStr1;
        }

        public void setAdminStr1(String adminStr1) {
            this.adminStr1 = adminStr1;
        }


        private String adminStr2;// 管理员字符串2
        public String getAdminStr2() {
            return adminStr2;
        }

        public void setAdminStr2(String adminStr2) {
            this.adminStr2 = adminStr2;
        }


        private int adminStatus;// 管理员状态
        public int getAdminStatus() {
            return adminStatus;
        }

        public void setAdminStatus(int adminStatus) {
            this.adminStatus = adminStatus;
        }


        /**
         * Typed Object, so getAdminAuthorizationCode() returns whatever was stored and the caller
         * must cast it; compare it with equals rather than ==, since two equal values may be
         * different objects.
         */
        private Object adminAuthorizationCode;// 授权码
        public Object getAdminAuthorizationCode() {
            return adminAuthorizationCode;
        }

        public void setAdminAuthorizationCode(Object adminAuthorizationCode) {
            this.adminAuthorizationCode = adminAuthorizationCode;
        }


        /**
         * Unlike the two long fields below, this is an int, so it cannot hold values above
         * 2147483647; widening it to long would change the getter and setter signatures.
         */
        private int adminAuthorizationExpire; // 授权有效期
        public int getAdminAuthorizationExpire() {
            return adminAuthorizationExpire;
        }

        public void setAdminAuthorizationExpire(int adminAuthorizationExpire) {
            this.adminAuthorizationExpire = adminAuthorizationExpire;
        }


        /**
         * A long, so values beyond the int range fit; it reads 0 when never set.
         */
        private long adminModifyTime;// 修改时间
        public long getAdminModifyTime() {
            return adminModifyTime;
        }

        public void setAdminModifyTime(long adminModifyTime) {
            this.adminModifyTime = adminModifyTime;
        }

        /**
         * Nothing here orders adminCreateTime against adminModifyTime; either can be set to any
         * long, including one smaller than the other.
         */
        private long adminCreateTime; // 创建时间

        public long getAdminCreateTime() {
            return adminCreateTime;
        }

        public void setAdminCreateTime(long adminCreateTime) {
            this.adminCreateTime = adminCreateTime;
        }


        private String adminStr3; // 管理员字符3
        public String getAdminStr3() {
            return adminStr3;
        }

        public void setAdminStr3(String adminStr3) {
            this.adminStr3 = adminStr3;
        }

        private String adminStr4;// 管理员字符4
        public String getAdminStr4() {
            return adminStr4;
        }

        public void setAdminStr4(String adminStr4) {
            this.adminStr4 = adminStr4;
        }


        /**
         * Although named like the String fields adminStr1 to adminStr4, adminStr5 through
         * adminStr9 are typed Object, so getAdminStr5() needs a cast or toString() before use as
         * text, and toString() on a null value throws.
         */
        private Object adminStr5;// 管理员字符5
        public Object getAdminStr5() {
            return adminStr5;
        }

        public void setAdminStr5(Object adminStr5) {
            this.adminStr5 = adminStr5;
        }


        private Object adminStr6;// 管理员字符6
        public Object getAdminStr6() {
            return adminStr6;
        }

        public void setAdminStr6(Object adminStr6) {
            this.adminStr6 = adminStr6;
        }


        /**
         * Same Object typing as adminStr5 and adminStr6; stored and returned by reference without
         * conversion.
         */
        private Object adminStr7;
        public Object getAdminStr7() {
            return adminStr7;
        }

        public void setAdminStr7(Object adminStr7) {
            this.adminStr7 = adminStr7;
        }


        private Object adminStr8;
        public Object getAdminStr8() {
            return adminStr8;
        }

        public void setAdminStr8(Object adminStr8) {
            this.adminStr8 = adminStr8;
        }


        private Object adminStr9;
        public Object getAdminStr9() {
            return adminStr9;
        }

        public void setAdminStr9(Object adminStr9) {
            this.adminStr9 = adminStr9;
        }


        /**
         * adminInt3 to adminInt6 are primitive ints like adminInt1 and adminInt2, so unlike the
         * Object fields above they can never be null and read 0 when unset.
         */
        private int adminInt3;
        public int getAdminInt3() {
            return adminInt3;
        }

        public void setAdminInt3(int adminInt3) {
            this.adminInt3 = adminInt3;
        }


        private int adminInt4;
        public int getAdminInt4() {
            return adminInt4;
        }

        public void setAdminInt4(int adminInt4) {
            this.adminInt4 = adminInt4;
        }


        private int adminInt5;
        public int getAdminInt5() {
            return adminInt5;
        }

        public void setAdminInt5(int adminInt5) {
            this.adminInt5 = adminInt5;
        }


        private int adminInt6;
        public int getAdminInt6() {
            return adminInt6;
        }

        public void setAdminInt6(int adminInt6) {
            this.adminInt6 = adminInt6;
        }

        /**
         * A primitive int; no range of valid values is enforced by the setter.
         */
        private int adminZone;
        public int getAdminZone() {
            return adminZone;
        }

        public void setAdminZone(int adminZone) {
            this.adminZone = adminZone;
        }


        /**
         * Typed Object, so any representation can be stored here; the class neither loads nor
         * checks it, and it is null until set.
         */
        private Object adminImage;
        public Object getAdminImage() {
            return adminImage;
        }

        public void setAdminImage(Object adminImage) {
            this.adminImage = adminImage;
        }
    }

    /**
     * Static nested record for the user, creatable without an outer LoginBean. All fields are
     * declared together at the top and the accessors follow in a different order, so a field's
     * getter is found by name, not by position. Object fields default to null and primitive ones
     * to 0, and no setter validates its argument.
     */
    public static class UserBean {
        /**
         * adminId                                         用户关联的管理员ID
         * userInviteCode                                  用户邀请码
         * userParentId                                    用户的父 ID
         * userHeadimg                                     用户头像
         * userListId                                      用户ID
         * userStatusId                                    用户状态
         * userInfoid                                      用户详细信息 ID
         * userListNickname                                用户昵称
         * userListName                                    用户名
         * userListAge                                     用户年龄
         * userListGender                                  用户性别
         * userListPhone                                   用户电话
         * userListeMail                                   用户eMail
         * userOpenid                                      用户openid
         * userInputInvitationCodeTime                     输入邀请码绑定的时间
         */

        private int adminId;
        /**
         * Despite the Id suffix it is an Object, so it can be null, unlike the int ids such as
         * userListId that read 0 when unset.
         */
        private Object shopkeeperLevelId;
        private String userInviteCode;
        private Object userUnionid;
        /**
         * Also Object rather than int, so it can be null where adminId and userListId read 0;
         * callers must cast before using it as a number.
         */
        private Object userParentId;
        private Object userBalanceAccount;
        private Object userInvitersInvitationCode;
        private Object userAuthorizationCode;
        /**
         * Same int typing as adminAuthorizationExpire in AdminBean, so it shares the 2147483647
         * upper limit.
         */
        private int userAuthorizationExpire;
        private Object userServiceRemark;
        private int userZone;
        /**
         * userInt1 to userInt8 are eight plain ints, each defaulting to 0; nothing here sums,
         * compares or validates them.
         */
        private int userInt1;
        private int userInt2;
        private int userInt3;
        private int userInt4;
        private int userInt5;
        private int userInt6;
        private int userInt7;
        private int userInt8;
        /**
         * userStr1 to userStr5 are declared Object, not String, so any value type can be stored in
         * them and a cast is needed before string use.
         */
        private Object userStr1;
        private Object userStr2;
        private Object userStr3;
        private Object userStr4;
        private Object userStr5;
        /**
         * userDecimal1 to userDecimal5 are Object too, so no numeric type or precision is imposed;
         * a caller must check the runtime type, for example Double or BigDecimal, before doing
         * arithmetic on one.
         */
        private Object userDecimal1;
        private Object userDecimal2;
        private Object userDecimal3;
        private Object userDecimal4;
        private Object userDecimal5;
        private Object userHeadimg;
        private int userListId;
        private int userStatusId;
        /**
         * Same name and type as UserinfoBean.userInfoid, but a separate field; setting one leaves
         * the other unchanged, so the two copies can disagree.
         */
        private int userInfoid;
        private String userListNickname;
        private Object userListName;
        private Object userListAge;
        /**
         * Duplicated as userListGender in UserinfoBean with the same int type; the two are not
         * kept in step.
         */
        private int userListGender;
        /**
         * A String like adminPhone, so formatting characters are kept exactly as set.
         */
        private String userListPhone;
        private String userListPassword;
        private Object userListeMail;
        private Object userOpenid;
        /**
         * A long, unlike the Object-typed userInputInvitationCodeTime below, so it reads 0 rather
         * than null when unset.
         */
        private long userLastLoginTime;
        /**
         * null until set; getUserToken() then returns null, not an empty string, so a caller must
         * check before use.
         */
        private String userToken;
        /**
         * Although time-named like userLastLoginTime, this is an Object, so it may be null or hold
         * any type and needs a cast before use.
         */
        private Object userInputInvitationCodeTime;

        public int getUserListId() {
            return userListId;
        }

        /**
         * Accepts any int; no check stops a negative or zero id from being stored.
         */
        public void setUserListId(int userListId) {
            this.userListId = userListId;
        }

        /**
         * 用户关联的管理员 ID
         */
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

        /**
         * Returns the stored Object unconverted; reading it as a number needs a cast and a null
         * check.
         */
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
         * Returns 0 when setUserLastLoginTime was never called, since the field is a primitive
         * long.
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

        /**
         * Returns the stored Object; compare it with equals rather than ==, since two equal boxed
         * numbers may be different objects.
         */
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

        /**
         * Returns 0 when unset; the class stores no unit or reference point for this value.
         */
        public int getUserAuthorizationExpire() {
            return userAuthorizationExpire;
        }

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

        /**
         * Returns null until setUserHeadimg stores a value; the class neither loads nor checks
         * what is stored.
         */
        public Object getUserHeadimg() {
            return userHeadimg;
        }

        public void setUserHeadimg(Object userHeadimg) {
            this.userHeadimg = userHeadimg;
        }
    }

    /**
     * Static nested record of the user's detail data, separate from UserBean. Here userInfoInt1 to
     * userInfoInt5 are Object, not int as the userInt fields of UserBean are, so they can be null
     * and need a cast before arithmetic. Ids and gender repeat fields of UserBean, and nothing
     * links the copies.
     */
    public static class UserinfoBean {
        /**
         * userInfoid                                       用户详细信息 ID
         * userListId                                       用户ID
         * userCardType                                     用户证件类型
         * userCardNo                                       用户证件号码
         * userListGender                                   用户性别
         * userPoint                                        用户积分
         * userRegisterTime                                 用户注册时间
         * userBirthday                                     用户生日
         * userLevel                                        用户级别
         * userInviteCount                                  用户邀请人数
         */

        private int userInfoid;
        /**
         * Separate from UserBean.userListId; this class never checks that the two hold the same
         * id.
         */
        private int userListId;
        /**
         * A primitive int, so an unset type reads 0; no value has a meaning assigned here.
         */
        private int userCardType;
        /**
         * Object rather than String, so a caller must cast before treating it as text, and it is
         * null when unset.
         */
        private Object userCardNo;
        private int userListGender;
        /**
         * A plain int with no lower bound, so a negative total is stored as given, and totals
         * above 2147483647 cannot be held.
         */
        private int userPoint;
        /**
         * A long that reads 0 when unset, while userModifiedTime below is an Object that reads
         * null; the two time fields need different absence checks.
         */
        private long userRegisterTime;
        private Object userBirthday;
        private int userLevel;
        private Object userModifiedTime;
        /**
         * Stored as given; no code here counts invitations or keeps this in step with anything.
         */
        private int userInviteCount;
        private Object userCompanyName;
        private Object userCompanyAddress;
        private Object userCreditCode;
        private Object userCollectingHobby;
        private Object userValidDocumentation;
        private Object userApplyTime;
        /**
         * userInfoInt1 to userInfoInt5 are Object despite their names, so getUserInfoInt1() may
         * return null or any type.
         */
        private Object userInfoInt1;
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

        public void setUserPoint(int userPoint) {
            this.userPoint = userPoint;
        }

        /**
         * Returns 0 when unset, since the field is a primitive long.
         */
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

        /**
         * Returns null when unset, unlike getUserRegisterTime, which returns 0.
         */
        public Object getUserModifiedTime() {
            return userModifiedTime;
        }

        public void setUserModifiedTime(Object userModifiedTime) {
            this.userModifiedTime = userModifiedTime;
        }

        public int getUserInviteCount() {
            return userInviteCount;
        }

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

        /**
         * The result must be cast, for example to Integer, after a null check, before it can be
         * used as a number.
         */
        public Object getUserInfoInt1() {
            return userInfoInt1;
        }

        public void setUserInfoInt1(Object userInfoInt1) {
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

        public Object getUserInfoImage() {
            return userInfoImage;
        }

        /**
         * Last accessor pair; stores the reference as given, so passing null clears the field.
         */
        public void setUserInfoImage(Object userInfoImage) {
            this.userInfoImage = userInfoImage;
        }
    }
}
