/*
 * String and span helpers: emptiness checks that treat the literal "null" as empty,
 * request-parameter guards, strikethrough and colored price text, line breaking, masking, and
 * full-width to half-width conversion. Most helpers go through isEmpty, so null, "" and "null"
 * behave alike.
 */
package com.norvivex.common.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

import com.norvivex.common.R;

/**
 * 文字处理
 */
public class TextsUtils {

    /**
     * 有一个为空(null, "" 或 "null")就返回 true
     */
    public static boolean isEmpty(String... strs) {
        // A call with no arguments, or with a null array, counts as empty.
        if (strs == null || strs.length == 0) {
            return true;
        }
        for (String str : strs) {
            // Returns at the first empty entry; for example, ("a", "null") returns true.
            if (TextUtils.isEmpty(str) || "null".equals(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 为空时返回默认值
     */
    public static String isEmptys(String str, String defStr) {
        return isEmpty(str) ? defStr : str;
    }

    /**
     * 请求前检查参数, 有一个为空就提示并返回 true(不发请求)
     */
    public static boolean isEmptyRequest(Context context, String... strs) {
        // Passing the array on keeps the same per-element check, so a call with no strings also
        // shows the toast and returns true.
        if (isEmpty(strs)) {
            Uiutils.showToast(context.getString(R.string.request_error_03));
            return true;
        }
        return false;
    }

    /**
     * 取控件的文字(去掉首尾空格)
     */
    public static String getTexts(TextView textView) {
        if (textView == null || textView.getText() == null) {
            return "";
        }
        return textView.getText().toString().trim();
    }

    /**
     * 排序方向切换: 1 升序, 2 降序
     */
    public static int sortChange(int sort) {
        // Any value other than 1, including 0, switches to 1.
        return sort == 1 ? 2 : 1;
    }

    /**
     * 多张图片用逗号隔开时取第一张
     */
    public static String isImg(String img) {
        if (isEmpty(img)) {
            return "";
        }
        // "a.jpg, b.jpg" gives "a.jpg"; a string made only of commas splits into an empty array
        // and yields "".
        String[] split = img.split(",");
        return split.length > 0 ? split[0].trim() : "";
    }

    /**
     * 划线价(市场价)
     */
    public static SpannableString span(String str) {
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new StrikethroughSpan(), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 未登录时"登录查看价格"的颜色
     */
    public static SpannableString spanColor(Context context, String str) {
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.common_price)),
                0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 每 num 个字换一行, 例如 (2,"休闲零食") 得 "休闲\n零食"
     */
    public static String instertChart(int num, String str) {
        if (isEmpty(str) || num <= 0) {
            // Empty or "null" input returns "", and a num of zero or less returns the text
            // unchanged.
            return isEmptys(str, "");
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            // A break goes before every index divisible by num, so "abcde" with num 2 gives
            // "ab\ncd\ne".
            if (i > 0 && i % num == 0) {
                sb.append("\n");
            }
            sb.append(str.charAt(i));
        }
        return sb.toString();
    }

    /**
     * 把 [start,end) 的字换成 replace, 例如 (3,7,"13812345678","****") 得 "138****5678"
     */
    public static String instertChart(int start, int end, String str, String replace) {
        // Out-of-range bounds return the input unchanged instead of throwing, and start equal to
        // end inserts replace without removing anything.
        if (isEmpty(str) || start < 0 || end > str.length() || start > end) {
            return isEmptys(str, "");
        }
        return str.substring(0, start) + replace + str.substring(end);
    }

    /**
     * 全角转半角, 让 TextView 换行整齐
     */
    public static String ToDBC(String input) {
        if (input == null) {
            return "";
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 is the ideographic space and becomes an ASCII space; 65281 to 65374 are the
            // full-width forms of ASCII 33 to 126, so 65281 minus 65248 gives 33, "!".
            if (c[i] == 12288) {
                c[i] = (char) 32;
            } else if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * 中文标点换成英文标点, 去掉特殊字符
     */
    public static String stringFilter(String str) {
        if (str == null) {
            return "";
        }
        // replaceAll takes a regex, but none of these single characters has a special meaning, so
        // each is replaced literally.
        str = str.replaceAll("【", "[").replaceAll("】", "]")
                .replaceAll("！", "!").replaceAll("：", ":");
        return str.replaceAll("[『』]", "").trim();
    }
}
