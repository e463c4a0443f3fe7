/*
 * Click callback that carries the clicked view and its list position.
 */
package com.norvivex.common.interfaces;

import android.view.View;

/**
 * ListView 条目内控件的点击
 */
public interface ILvItemClick {
    void click(View v, int position);
}
