/*
 * Callback for a list dialog: either the chosen index or a dismissal.
 */
package com.norvivex.common.interfaces;

/**
 * 列表弹框的回调,position 为选中的条目
 */
public interface IDialogOnClickItem {
    void sure(int position);

    void cancel();
}
