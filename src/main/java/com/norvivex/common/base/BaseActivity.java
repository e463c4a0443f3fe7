/*
 * Base activity that wraps each subclass layout in a shared frame with a title bar and colors the
 * status bar. The title bar views are bound only inside setContentView(int), so initView must call
 * it, or setChangeTitle receives null views.
 */
package com.norvivex.common.base;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.norvivex.common.R;

/**
 * Activity 基类: 带标题栏(左按钮, 中间文字, 右文字按钮, 最右图片, 中间图片),
 * 子类的布局放在标题栏下面。
 * onCreate 里依次调用 initView(setContentView + 绑定控件), setStatusBar, initData, setChangeTitle, addData
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * 标题栏
     */
    protected LinearLayout llTop;
    protected TextView tvLeft;
    protected TextView tvTitle;
    protected TextView tvRight;
    protected ImageView ivRight;
    protected ImageView ivTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs first because initData and setChangeTitle rely on the views it binds.
        initView();
        setStatusBar();
        initData();
        setChangeTitle(tvLeft, tvTitle, tvRight, ivRight, ivTitle);
        addData();
    }

    /**
     * 外层布局(标题栏 + 内容), 沉浸式的子类换成自己的
     */
    protected int getBaseLayoutId() {
        // A subclass can override this to swap the frame; the replacement must still contain every
        // title id and the content id looked up in setContentView.
        return R.layout.common_activity_base;
    }

    @Override
    public void setContentView(int layoutResID) {
        // The frame is inflated without a parent because it becomes the whole content view, and
        // the subclass layout is inflated straight into its content frame.
        View baseView = getLayoutInflater().inflate(getBaseLayoutId(), null);
        llTop = baseView.findViewById(R.id.ll_base_top);
        tvLeft = baseView.findViewById(R.id.tv_base_left);
        tvTitle = baseView.findViewById(R.id.tv_base_title);
        tvRight = baseView.findViewById(R.id.tv_base_right);
        ivRight = baseView.findViewById(R.id.iv_base_right);
        ivTitle = baseView.findViewById(R.id.iv_base_title);
        ViewGroup content = baseView.findViewById(R.id.fl_base_content);
        getLayoutInflater().inflate(layoutResID, content, true);
        super.setContentView(baseView);
        // 左按钮默认返回
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 状态栏: 6.0 以上白底黑字, 以下用主色
     */
    protected void setStatusBar() {
        // API 23 is the first level that supports dark status bar icons, so the white bar with
        // light mode is used only from that level up.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.common_white), 0);
            StatusBarUtil.setLightMode(this);
        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0);
        }
    }

    /**
     * 设置布局, 绑定控件
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 请求数据
     */
    public abstract void addData();

    /**
     * @param tvLeft  标题栏上的左按钮
     * @param tvTitle 标题栏上的中间文字
     * @param tvRight 左中右3个按钮中的右按钮
     * @param ivRight 最右侧按钮
     * @param ivTitle 中间图片
     */
    public abstract void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle);
}
