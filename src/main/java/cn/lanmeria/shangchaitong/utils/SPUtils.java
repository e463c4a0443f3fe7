/*
 * Keeps search history as one comma-joined string in a private SharedPreferences file. save
 * rebuilds the list: the new word goes first, then the old entries read back through
 * getHistoryList, skipping empty entries and the duplicate.
 */
package cn.lanmeria.shangchaitong.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史, 存在本机 SharedPreferences 里, 最新的在前, 最多 10 条, 用逗号隔开
 */
public class SPUtils {
    private static final String SP_NAME = "search_history";
    private static final String KEY = "history";
    private static final int MAX = 10;
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        // The application context is used, so no Activity is held; every instance reads and writes
        // the same file.
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 每次按传入的 Context 取, 应用重建后也是新的
     */
    public static SPUtils getInstance(Context context) {
        return new SPUtils(context);
    }

    /**
     * 保存一个搜索词: 空的不存, 已有的移到最前
     */
    public void save(String keyword) {
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.trim())) {
            return;
        }
        // 逗号是分隔符, 词里的换成中文逗号
        keyword = keyword.trim().replace(",", "，");
        List<String> list = new ArrayList<>();
        list.add(keyword);
        // Example: with history b,a,c, saving a gives a,b,c. With ten entries stored, a new word
        // pushes the oldest one out.
        for (String old : getHistoryList()) {
            if (!TextUtils.isEmpty(old) && !old.equals(keyword) && list.size() < MAX) {
                list.add(old);
            }
        }
        // apply writes to disk asynchronously but updates the in-memory value at once, so an
        // immediate getHistoryList sees the new list.
        sp.edit().putString(KEY, TextUtils.join(",", list)).apply();
    }

    /**
     * 没有历史时返回 {""}, 调用方遇到空串即停止
     */
    public String[] getHistoryList() {
        return sp.getString(KEY, "").split(",");
    }

    public void cleanHistory() {
        sp.edit().remove(KEY).apply();
    }
}
