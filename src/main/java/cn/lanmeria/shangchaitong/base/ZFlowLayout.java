/*
 * Gives AutoLineList a type in this package with the code and XML-inflation constructors; all
 * measuring and line wrapping come from the superclass.
 */
package cn.lanmeria.shangchaitong.base;

import android.content.Context;
import android.util.AttributeSet;

import com.norvivex.common.wight.AutoLineList;

/**
 * 流式布局(搜索历史、热门词): 即 common 的自动换行布局, 一行放不下就换行, 子 View 的外边距生效
 */
public class ZFlowLayout extends AutoLineList {

    public ZFlowLayout(Context context) {
        super(context);
    }

    public ZFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
