/*
 * Wraps one shared Gson instance for converting objects to JSON and JSON to a class.
 */
package com.norvivex.common.utils;

import com.google.gson.Gson;

/**
 * Gson 的统一入口
 */
public class GsonUtil {
    /**
     * A Gson instance can be shared across threads, so one static instance serves every caller.
     */
    private static final Gson gson = new Gson();

    /**
     * 对象转成json串
     */
    public static String gsonString(Object object) {
        return gson.toJson(object);
    }

    /**
     * json串转成bean, 解析不了时抛出 JsonSyntaxException
     */
    public static <T> T gsonToBean(String gsonString, Class<T> cls) {
        return gson.fromJson(gsonString, cls);
    }
}
