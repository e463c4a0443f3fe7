/*
 * Money arithmetic that routes doubles through BigDecimal to avoid binary floating-point error.
 */
package com.norvivex.common.utils;

import java.math.BigDecimal;

/**
 * 精确的加法和乘法(金额计算)
 */
public class ArithUtil {

    public static int add(int v1, int v2) {
        return v1 + v2;
    }

    public static double add(double v1, double v2) {
        // Double.toString gives the shortest decimal form, so 0.1 + 0.2 returns 0.3 rather than
        // 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }
}
