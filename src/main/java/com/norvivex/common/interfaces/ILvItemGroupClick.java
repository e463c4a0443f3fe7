/*
 * Reports a chosen child row's text along with its indexes.
 */
package com.norvivex.common.interfaces;

import android.view.View;

/**
 * 分组列表子条目的选择,value 为选中的文字
 */
public interface ILvItemGroupClick {
    void childGroup(View view, int groupPosition, int childPosition, String value);
}
