/*
 * Holds a user record result: an int code, a message and one UserBean. The UserBean fields cover
 * ids, profile values, a login token and timestamps. All accessors are plain, with no logic or
 * validation, and neither class implements Serializable. An unset field reads 0 for ints and longs
 * and null for references.
 */
package cn.lanmeria.shangchaitong.bean;

public class SetBean {

    private int code;
    private String message;
    /**
     * Null until setUser runs, so check it before reading any UserBean field.
     */
    private UserBean user;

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

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Static nested, so it is built on its own. Many fields are typed Object, so their getters
     * return whatever instance was stored, and callers must check the runtime type before using it
     * as a string or number.
     */
    public static class UserBean {

        /**
         * userListId, adminId, userStatusId and userInfoid are four unrelated ints: nothing here
         * links or validates them, and each reads 0 until set.
         */
        private int userListId;
        private int adminId;
        private int userStatusId;
        private int userInfoid;
        private String userListNickname;
        /**
         * userListName and userListAge are Object while userListNickname is a String, so reading
         * an age of 30 means testing for, say, an Integer and calling intValue, not assuming a
         * type.
         */
        private Object userListName;
        private Object userListAge;
        /**
         * An int with no range check; any int set is returned unchanged.
         */
        private int userListGender;
        private String userListPhone;
        /**
         * Typed Object, unlike the String password field in RqRegister, so a value copied from
         * there is held as an Object and must be cast back to String when read.
         */
        private Object userListPassword;
        private Object userListeMail;
        private String userInviteCode;
        private Object userUnionid;
        private Object userOpenid;
        /**
         * A String set and read directly; nothing here checks whether it is empty or ties it to
         * userLastLoginTime.
         */
        private String userToken;
        /**
         * A long stored as given with no unit conversion; an unset value reads 0.
         */
        private long userLastLoginTime;
        private Object userAuthorizationCode;
        /**
         * userAuthorizationCode and userAuthorizationExpire are both Object, so neither can be
         * compared with userLastLoginTime or any other time without first being cast.
         */
        private Object userAuthorizationExpire;
        private String userHeadimg;
        private Object userServiceRemark;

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

        public Object getUserListPassword() {
            return userListPassword;
        }

        public void setUserListPassword(Object userListPassword) {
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

        public String getUserToken() {
            return userToken;
        }

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }

        public long getUserLastLoginTime() {
            return userLastLoginTime;
        }

        public void setUserLastLoginTime(long userLastLoginTime) {
            this.userLastLoginTime = userLastLoginTime;
        }

        public Object getUserAuthorizationCode() {
            return userAuthorizationCode;
        }

        public void setUserAuthorizationCode(Object userAuthorizationCode) {
            this.userAuthorizationCode = userAuthorizationCode;
        }

        public Object getUserAuthorizationExpire() {
            return userAuthorizationExpire;
        }

        public void setUserAuthorizationExpire(Object userAuthorizationExpire) {
            this.userAuthorizationExpire = userAuthorizationExpire;
        }

        public String getUserHeadimg() {
            return userHeadimg;
        }

        public void setUserHeadimg(String userHeadimg) {
            this.userHeadimg = userHeadimg;
        }

        public Object getUserServiceRemark() {
            return userServiceRemark;
        }

        public void setUserServiceRemark(Object userServiceRemark) {
            this.userServiceRemark = userServiceRemark;
        }
    }
}
