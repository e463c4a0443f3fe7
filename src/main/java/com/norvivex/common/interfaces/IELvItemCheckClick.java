package com.norvivex.common.interfaces;

import android.view.View;

/**
 * ExpandableListView 选择框的点击, parentView 为所在的行, view 为被点的控件
 */
public interface IELvItemCheckClick {
    void click(View parentView, View view, int groupPosition, int childPosition);
}
