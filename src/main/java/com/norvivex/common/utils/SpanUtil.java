/*
 * Fluent builder that collects text in one SpannableStringBuilder, applies relative size spans to
 * matched substrings, then puts the result on a TextView.
 */
package com.norvivex.common.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

/**
 * 拼接文字并给其中的一段设置样式
 * SpanUtil.create().addSection("¥12").setRelSize("¥", 0.8f).showIn(textView)
 */
public class SpanUtil {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public static SpanUtil create() {
        return new SpanUtil();
    }

    public SpanUtil addSection(String section) {
        // null sections are skipped rather than appended as the text "null".
        if (section != null) {
            builder.append(section);
        }
        return this;
    }

    /**
     * 文字里第一次出现的 target 按 proportion 倍大小显示
     */
    public SpanUtil setRelSize(String target, float proportion) {
        if (target == null) {
            return this;
        }
        // Searches all the text built so far, so sections must be added before styling; in "¥12",
        // the target "¥" starts at 0 and the span covers 0 to 1.
        int start = builder.toString().indexOf(target);
        if (start >= 0) {
            builder.setSpan(new RelativeSizeSpan(proportion), start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public void showIn(TextView textView) {
        textView.setText(builder);
    }
}
