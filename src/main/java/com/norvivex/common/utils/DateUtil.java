/*
 * Formats millisecond timestamps as readable local date-time strings and passes non-numeric input
 * through unchanged.
 */
package com.norvivex.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间转换
 */
public class DateUtil {

    /**
     * 毫秒时间戳转成 "yyyy-MM-dd HH:mm:ss"; 不是数字时原样返回
     */
    public static String stampToDate(String s) {
        if (TextsUtils.isEmpty(s)) {
            return "";
        }
        try {
            // trim allows surrounding spaces. Text such as "abc" fails to parse and is returned as
            // given, while an empty string or "null" gives "".
            long lt = Long.parseLong(s.trim());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            return simpleDateFormat.format(new Date(lt));
        } catch (NumberFormatException e) {
            return s;
        }
    }
}
