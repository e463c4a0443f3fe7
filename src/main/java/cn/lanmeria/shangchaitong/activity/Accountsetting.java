/*
 * Shows the account details handed in by the caller: avatar, nickname and a masked phone number.
 * It offers two actions, opening the password screen and logging out. initData reads the
 * serialized user from the intent extra "user", and addData fills the views from it, so addData
 * depends on both initView's lookups and initData having run first. Logout clears the stored login
 * flag and tokens, posts an EventBus message and closes the screen.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.utils.GlideCircleTransUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.im.immine.been.MsgToSend;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.been.Relogin;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.UserInforM;

import org.greenrobot.eventbus.EventBus;

/**
 * 账户设置:显示个人中心传来的用户资料(头像、昵称、手机号),可修改密码、退出登录
 */
public class Accountsetting extends BaseActivity implements View.OnClickListener {

    private ImageView ivHead;
    private TextView tvNickname;
    private TextView tvPhone;
    /**
     * User passed in by the caller. It stays null when the extra is absent.
     */
    private Relogin.UserBean user;

    @Override
    public void initView() {
        setContentView(R.layout.activity_accountsetting);
        ivHead = (ImageView) findViewById(R.id.iv_head);
        tvNickname = (TextView) findViewById(R.id.tv_nickname);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        findViewById(R.id.tv_change_psw).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
    }

    @Override
    public void initData() {
        user = (Relogin.UserBean) getIntent().getSerializableExtra("user");
    }

    @Override
    public void addData() {
        // Without a user the views keep whatever the layout shows by default.
        if (user == null) {
            return;
        }
        tvNickname.setText(user.getUserListNickname());
        String phone = user.getUserListPhone();
        //手机号中间四位用*号代替
        if (phone != null && phone.length() > 10) {
            phone = TextsUtils.instertChart(3, 7, phone, "****");
        }
        tvPhone.setText(phone);
        // The stored avatar is a path appended to a fixed host. When it is empty, the default
        // member icon is set directly and Glide is not called.
        if (!TextsUtils.isEmpty(user.getUserHeadimg())) {
            // The avatar is cropped to a circle, and the default icon serves as placeholder and
            // error image. DiskCacheStrategy.ALL caches both the source and the transformed
            // bitmap.
            Glide.with(this).load("https://www.shop-portal.example" + user.getUserHeadimg())
                    .transform(new GlideCircleTransUtils(this))
                    .placeholder(R.mipmap.iv_menber_center02).error(R.mipmap.iv_menber_center02)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead);
        } else {
            ivHead.setImageResource(R.mipmap.iv_menber_center02);
        }
    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText(getString(R.string.account_setting));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_change_psw:
                //修改密码(不带 login 标记,标题为修改密码)
                startActivity(new Intent(this, ForgetPswActivity.class));
                break;
            case R.id.tv_logout:
                //退出登录,清掉存的 token,通知个人中心刷新
                SPutils.setBoolean(this, "isLogin", false);
                SPutils.setString(this, "imAppToken", "");
                Relogin relogin = UserInforM.getUserInfo(this);
                // If the saved record or its user is missing, only the two preference values are
                // cleared.
                if (relogin != null && relogin.getUser() != null) {
                    relogin.getUser().setUserToken(null);
                    UserInforM.saveUserInfor(this, relogin);
                }
                EventBus.getDefault().post(new MsgToSend(3));
                finish();
                break;
        }
    }
}
