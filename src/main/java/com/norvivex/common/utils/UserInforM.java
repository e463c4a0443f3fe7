/*
 * Persists one Relogin object in a private SharedPreferences file. saveUserInfor turns it into
 * bytes with Java object serialization, Base64-encodes them and stores the string under one key,
 * and getUserInfo reverses those steps. Passing null to the save removes the entry. Both methods
 * log and swallow any exception, so a failed read comes back as null.
 */
package com.norvivex.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.norvivex.common.been.Relogin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 用户信息的保存与读取: Relogin 序列化后以 Base64 存在 SharedPreferences 里
 */
public class UserInforM {
    private static final String NAME = "userinfo";
    private static final String KEY = "relogin";

    /**
     * Goes through the application context, so the same preferences file is opened whichever
     * Activity or Service context is passed in.
     */
    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存用户信息, null 时清空
     */
    public static void saveUserInfor(Context context, Relogin relogin) {
        if (relogin == null) {
            sp(context).edit().remove(KEY).apply();
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(relogin);
            oos.close();
            // NO_WRAP keeps the encoded string on one line; the decode in getUserInfo uses the
            // same flag so the round trip matches.
            String str = Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
            // 要马上能读到,所以用 commit
            sp(context).edit().putString(KEY, str).commit();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("----------" + e.toString());
        }
    }

    /**
     * 读取用户信息,没有保存过或读不出时返回 null
     */
    public static Relogin getUserInfo(Context context) {
        // A missing key yields the empty default, which is treated the same as nothing saved.
        String str = sp(context).getString(KEY, "");
        if (TextsUtils.isEmpty(str)) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.NO_WRAP)));
            Relogin relogin = (Relogin) ois.readObject();
            ois.close();
            return relogin;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("----------" + e.toString());
            return null;
        }
    }
}
