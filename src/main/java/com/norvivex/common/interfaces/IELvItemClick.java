/*
 * Click callback that carries the group and child indexes of the row.
 */
package com.norvivex.common.interfaces;

import android.view.View;

/**
 * ExpandableListView 子条目内控件的点击
 */
public interface IELvItemClick {
    void click(View v, int groupPosition, int childPosition);
}
