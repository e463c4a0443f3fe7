/*
 * Reads fields of the stored Relogin record. Every getter fetches the record anew from
 * UserInforM.getUserInfo and walks to its user, userinfo or admin sub-bean. When the record or the
 * sub-bean is absent, it returns a default: "" for strings and 0 for ints, except getAdminId,
 * which uses -1.
 */
package com.norvivex.common.utils;

import android.content.Context;

import com.norvivex.common.been.Relogin;

public class UserInfoUtil {


    public static String getToken(Context context) {
        String token = "";
        Relogin userInfoResult = UserInforM.getUserInfo(context);
        if (userInfoResult != null) {
            Relogin.UserBean userBean = userInfoResult.getUser();
            if (userBean != null) {
                // The token comes from the user sub-bean and is passed through TextsUtils.isEmptys
                // with "" as its fallback argument.
                token = TextsUtils.isEmptys(userBean.getUserToken(), "");
            }
        }
        return token;
    }

    public static int getUserInfoid(Context context) {
        int Userinfoid = 0;
        Relogin userInfoResult = UserInforM.getUserInfo(context);
        if (userInfoResult != null) {
            // Unlike getToken, this reads the userinfo sub-bean rather than the user one.
            Relogin.UserinfoBean userBean = userInfoResult.getUserinfo();
            if (userBean != null) {
                Userinfoid = userBean.getUserInfoid();
            }
        }
        return Userinfoid;
    }

    /**
     * Reads userListId from the userinfo sub-bean; getUserId reads a field of the same name from
     * the user sub-bean instead, so the two can differ.
     */
    public static int getUserListId(Context context) {
        int UserListId = 0;
        Relogin userInfoResult = UserInforM.getUserInfo(context);
        if (userInfoResult != null) {
            Relogin.UserinfoBean userBean = userInfoResult.getUserinfo();
            if (userBean != null) {
                UserListId = userBean.getUserListId();
            }
        }
        return UserListId;
    }

    /**
     * The int level is returned as text once it passes the TextsUtils.isEmpty check, so a level of
     * 3 gives "3".
     */
    public static String getUserLevel(Context context) {
        String UserLevel = "";
        Relogin userInfoResult = UserInforM.getUserInfo(context);
        if (userInfoResult != null) {
            Relogin.UserinfoBean userBean = userInfoResult.getUserinfo();
            if (userBean != null) {
                int userLevel = userInfoResult.getUserinfo().getUserLevel();
                if (!TextsUtils.isEmpty(userLevel + "")) {
                    UserLevel = userLevel + "";
                }
            }
        }
        return UserLevel;
    }

    /**
     * The value returned is the user sub-bean's userListId, kept when its text form passes
     * TextsUtils.isEmpty.
     */
    public static int getUserId(Context context) {
        int UserId = 0;
        Relogin userInfoResult = UserInforM.getUserInfo(context);
        if (userInfoResult != null) {
            Relogin.UserBean userBean = userInfoResult.getUser();
            if (userBean != null) {
                int userListId = userBean.getUserListId();
                if (!TextsUtils.isEmpty(userListId + "")) {
                    UserId = userListId;
                }
            }
        }
        return UserId;
    }

    public static String getUserHeadimg(Context context) {
        String UserHeadimg = "";
        Relogin userInfoResult = UserInforM.getUserInfo(context);
        if (userInfoResult != null) {
            Relogin.UserBean userBean = userInfoResult.getUser();
            if (userBean != null) {
                UserHeadimg = userBean.getUserHeadimg();
            }
        }
        return UserHeadimg;
    }

    /**
     * The admin getters read the admin sub-bean, and getAdminId's -1 default differs from the 0
     * the user-id getters use.
     */
    public static String getAdminHeadimg(Context context) {
        String adminHeadimg = "";
        Relogin userInfoResult = UserInforM.getUserInfo(context);
        if (userInfoResult != null) {
            Relogin.AdminBean adminBean = userInfoResult.getAdmin();
            if (adminBean != null) {
                adminHeadimg = adminBean.getAdminImage();
            }
        }
        return adminHeadimg;
    }

    public static int getAdminId(Context context) {
        int adminId = -1;
        Relogin userInfoResult = UserInforM.getUserInfo(context);
        if (userInfoResult != null) {
            Relogin.AdminBean adminBean = userInfoResult.getAdmin();
            if (adminBean != null) {
                adminId = adminBean.getAdminId();
            }
        }
        return adminId;
    }

    public static String getAdminName(Context context) {
        String adminName = "";
        Relogin userInfoResult = UserInforM.getUserInfo(context);
        if (userInfoResult != null) {
            Relogin.AdminBean adminBean = userInfoResult.getAdmin();
            if (adminBean != null) {
                adminName = adminBean.getAdminName();
            }
        }
        return adminName;
    }

    public static String getUserListNickname(Context context) {
        String nickname = "";
        Relogin userInfoResult = UserInforM.getUserInfo(context);
        if (userInfoResult != null) {
            Relogin.UserBean userBean = userInfoResult.getUser();
            if (userBean != null) {
                nickname = userBean.getUserListNickname();
            }
        }
        return nickname;
    }


}
