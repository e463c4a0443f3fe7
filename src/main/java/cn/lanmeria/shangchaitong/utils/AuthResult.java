/*
 * Extends PayResult by splitting the inherited result string on '&' and picking out the auth_code
 * and result_code values. It can strip one surrounding double quote from each value. Other pairs
 * are ignored, and when result is null both codes stay null.
 */
package cn.lanmeria.shangchaitong.utils;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权的结果(resultStatus、result 同 PayResult); result 形如 "success=true&result_code=200&auth_code=xxx"
 */
public class AuthResult extends PayResult {
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets 为 true 时去掉各个值外面的双引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        super(rawResult);
        if (getResult() == null) {
            return;
        }
        // Example: result_code=200 starts with result_code, and getValue drops the 12-character
        // header result_code=, leaving 200.
        for (String value : getResult().split("&")) {
            if (value.startsWith("auth_code")) {
                authCode = removeBrackets(getValue("auth_code=", value), removeBrackets);
            } else if (value.startsWith("result_code")) {
                resultCode = removeBrackets(getValue("result_code=", value), removeBrackets);
            }
        }
    }

    /**
     * Strips at most one leading and one trailing double quote, so a quoted 200 becomes 200. With
     * remove false, or with an empty value, the input comes back unchanged.
     */
    private String removeBrackets(String str, boolean remove) {
        if (remove && !TextUtils.isEmpty(str)) {
            if (str.startsWith("\"")) {
                str = str.replaceFirst("\"", "");
            }
            if (str.endsWith("\"")) {
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }

    private String getValue(String header, String data) {
        return data.substring(header.length());
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
