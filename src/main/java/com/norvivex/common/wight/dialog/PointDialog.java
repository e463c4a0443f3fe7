/*
 * A confirmation dialog with a message and sure and cancel buttons. Setters may be called before
 * show: each stores its value in a field that onCreate applies to the views, and setContent also
 * updates the view directly once it exists. onClick calls the matching IDialogOnClick method if a
 * listener is set, then dismisses for either button.
 */
package com.norvivex.common.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvivex.common.R;
import com.norvivex.common.interfaces.IDialogOnClick;

/**
 * 提示框: 内容, 取消, 确定。点按钮先回调再关闭。
 * setCancel(false) 时不能返回键或点外面关闭, 也没有取消按钮。
 */
public class PointDialog extends Dialog implements View.OnClickListener {
    private String content;
    /**
     * Also decides whether the cancel button and its divider line are shown.
     */
    private boolean cancel = true;
    private IDialogOnClick dialogOnClick;
    private TextView tvContent;
    private TextView tvCancel;

    public PointDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_point);
        tvContent = findViewById(R.id.tv_point_content);
        tvCancel = findViewById(R.id.tv_point_cancel);
        tvCancel.setOnClickListener(this);
        findViewById(R.id.tv_point_sure).setOnClickListener(this);
        tvContent.setText(content);
        tvCancel.setVisibility(cancel ? View.VISIBLE : View.GONE);
        findViewById(R.id.v_point_line).setVisibility(cancel ? View.VISIBLE : View.GONE);
    }

    public PointDialog setContent(String content) {
        this.content = content;
        // Before onCreate the view is still null, and the stored field is applied there instead.
        if (tvContent != null) {
            tvContent.setText(content);
        }
        return this;
    }

    public PointDialog setDialogOnClick(IDialogOnClick dialogOnClick) {
        this.dialogOnClick = dialogOnClick;
        return this;
    }

    /**
     * @param cancel false 时不可取消
     */
    public PointDialog setCancel(boolean cancel) {
        // The cancel button's visibility is read only in onCreate, so this must be called before
        // the dialog is first shown for the button to follow it.
        this.cancel = cancel;
        setCancelable(cancel);
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_point_sure) {
            if (dialogOnClick != null) {
                dialogOnClick.sure();
            }
        } else if (v.getId() == R.id.tv_point_cancel) {
            if (dialogOnClick != null) {
                dialogOnClick.cancel();
            }
        }
        // Dismissing after the callback means the listener runs while the dialog is still showing.
        dismiss();
    }
}
