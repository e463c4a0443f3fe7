// Stand-in for OkGo (com.lzy.okgo) : HttpParams, the request parameter map that HttpUtils turns into a form body.
package com.lzy.okgo.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Only plain key-value parameters are kept in this stub; OkGo's HttpParams also holds file parts
 * for uploads in a separate fileParamsMap.
 */
public class HttpParams implements Serializable {

    /** 普通的键值对参数，按加入顺序 */
    public LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    public HttpParams() {
    }

    /** isReplace 不传或为 true 时替换同名的值，为 false 时追加 */
    public void put(String key, String value, boolean... isReplace) {
        if (isReplace != null && isReplace.length > 0) {
            put(key, value, isReplace[0]);
        } else {
            put(key, value, true);
        }
    }

    public void put(String key, int value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    private void put(String key, String value, boolean isReplace) {
        if (key == null || value == null) {
            return;
        }
        List<String> values = urlParamsMap.get(key);
        if (values == null) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        if (isReplace) {
            values.clear();
        }
        values.add(value);
    }

    @Override
    public String toString() {
        return urlParamsMap.toString();
    }
}
