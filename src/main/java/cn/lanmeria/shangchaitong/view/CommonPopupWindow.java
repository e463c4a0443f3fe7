/*
 * Base for popups. Subclasses supply initView and initEvent and work on contentView, and callers
 * reach the window through getPopupWindow or showAtLocation.
 */
package cn.lanmeria.shangchaitong.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 通用弹窗: 构造时先填充布局、建好 PopupWindow, 再依次调 initView、initEvent、initWindow
 */
public abstract class CommonPopupWindow {
    protected Context context;
    protected View contentView;
    protected PopupWindow mInstance;

    public CommonPopupWindow(Context c, int layoutRes, int w, int h) {
        context = c;
        // Inflated with no parent, so the root's layout params are ignored and the window size
        // comes only from w and h.
        contentView = LayoutInflater.from(c).inflate(layoutRes, null, false);
        mInstance = new PopupWindow(contentView, w, h, true);
        // These run inside the superclass constructor, before a subclass's own field initializers,
        // so any subclass field with an initializer still holds its default value here.
        initView();
        initEvent();
        initWindow();
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return mInstance;
    }

    protected abstract void initView();

    protected abstract void initEvent();

    /**
     * 点外面或返回键关闭; 子类可再加设置, 需先调 super
     */
    protected void initWindow() {
        // A background drawable is set so that touches outside the window dismiss it on older
        // Android versions.
        mInstance.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mInstance.setOutsideTouchable(true);
        mInstance.setTouchable(true);
        mInstance.setFocusable(true);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mInstance.showAtLocation(parent, gravity, x, y);
    }
}
