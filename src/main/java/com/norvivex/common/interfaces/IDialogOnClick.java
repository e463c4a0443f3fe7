/*
 * Callback for a two-button prompt, with one method per button.
 */
package com.norvivex.common.interfaces;

/**
 * 提示框的确定/取消回调
 */
public interface IDialogOnClick {
    void sure();

    void cancel();
}
