/*
 * Reports several entered texts for one child row, keyed by their position index.
 */
package com.norvivex.common.interfaces;

import android.view.View;

import java.util.HashMap;

/**
 * 分组列表子条目的多项输入,value 为 位置->文字
 */
public interface ILvItemGroupClickE {
    void childGroupE(View view, int groupPosition, int childPosition, HashMap<Integer, String> value);
}
