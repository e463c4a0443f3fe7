package com.norvivex.common.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegExpUtils {

    /**
     * 手机号: 1 开头, 第二位 3-9, 共 11 位
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone.trim());
    }
}
