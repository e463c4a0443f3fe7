package com.norvivex.common;

import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.base.BaseApplication;
import com.norvivex.common.been.Relogin;
import com.norvivex.common.interfaces.IDialogOnClick;
import com.norvivex.common.utils.*;
import com.norvivex.common.wight.BottomBar;
import com.norvivex.common.wight.ViewPagerFragment;
import com.norvivex.common.wight.dialog.PointDialog;
import com.norvivex.common.wight.dialog.SingleDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScratchCommonCheck {
    public static List<String> log = new ArrayList<>();

    public static class F extends ViewPagerFragment {
        String name;
        public F() {}
        F(String n) { name = n; }
        @Nullable @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle s) {
            return new TextView(getContext());
        }
        @Override public void onHiddenChanged(boolean hidden) { super.onHiddenChanged(hidden); log.add(name + " hidden=" + hidden); }
        @Override protected void onFragmentVisibleChange(boolean v) { super.onFragmentVisibleChange(v); log.add(name + " visible=" + v); }
    }

    public static class A extends BaseActivity {
        BottomBar bar;
        @Override protected void onCreate(@Nullable Bundle b) { setTheme(cn.lanmeria.shangchaitong.R.style.AppTheme); super.onCreate(b); }
        @Override public void initView() { setContentView(R.layout.common_item_single); log.add("initView llTop=" + (llTop != null)); }
        @Override protected void setStatusBar() { super.setStatusBar(); log.add("setStatusBar"); }
        @Override public void initData() {
            log.add("initData");
            FrameLayout fl = new FrameLayout(this); fl.setId(View.generateViewId());
            ViewGroup content = (ViewGroup) findViewById(R.id.tv_single_item).getParent();
            content.addView(fl);
            bar = new BottomBar(this); content.addView(bar);
            bar.init(getSupportFragmentManager(), fl.getId(), this)
                .addItem("a", R.mipmap.add2, R.mipmap.common_iv_back, new F("a"), false)
                .addItem("b", R.mipmap.add2, R.mipmap.common_iv_back, new F("b"), true)
                .defaultIndext(0);
        }
        @Override public void setChangeTitle(TextView l, TextView t, TextView r, ImageView ir, ImageView it) { log.add("setChangeTitle"); t.setText("T"); }
        @Override public void addData() { log.add("addData"); }
    }

    @Test
    public void all() {
        A a = Robolectric.buildActivity(A.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(log);
        log.clear();
        ((ViewGroup) a.bar.getChildAt(1)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(log);
        log.clear();
        a.bar.defaultIndext(0);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(log);
        a.findViewById(R.id.tv_base_left).performClick();
        assertTrue(a.isFinishing());

        Relogin r = new Relogin(); r.setCode(1);
        UserInforM.saveUserInfor(a, r);
        assertEquals(1, UserInforM.getUserInfo(a).getCode());
        assertEquals("", UserInfoUtil.getToken(a));

        A b = Robolectric.buildActivity(A.class).setup().get();
        final boolean[] sure = {false};
        new PointDialog(b).setContent("hello").setDialogOnClick(new IDialogOnClick() {
            public void sure() { sure[0] = true; }
            public void cancel() { }
        }).setCancel(false).show();
        PointDialog d = (PointDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, d.findViewById(R.id.tv_point_cancel).getVisibility());
        d.findViewById(R.id.tv_point_sure).performClick();
        assertTrue(sure[0]);
        final int[] pos = {-1};
        SingleDialog sd = new SingleDialog(b);
        sd.setTitle("t").setList(Arrays.asList("x", "y")).setItemClick((v, p) -> pos[0] = p).show();
        System.out.println("title " + ((TextView) sd.findViewById(R.id.tv_single_title)).getText());
        System.out.println(TextsUtils.instertChart(2, "休闲零食") + "|" + TextsUtils.instertChart(3, 7, "13812345678", "****")
            + "|" + TextsUtils.isImg("a.jpg,b.jpg") + "|" + TextsUtils.ToDBC("ＡＢ　1") + "|" + TextsUtils.stringFilter("【好】！")
            + "|" + DateUtil.stampToDate("0") + "|" + ArithUtil.add(0.1, 0.2) + "|" + ArithUtil.mul(3, 1.1) + "|" + TextsUtils.isEmpty("a", ""));
        Uiutils.showToast("x");
    }
}
