/*
 * Callback contract that reports a tap or a long press on a list item, with its view and position.
 */
package cn.lanmeria.shangchaitong.utils;

import android.view.View;

public interface OnItemClickLitener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
