/*
 * Shows the customer-service contact card from the locally stored user info: avatar, nickname,
 * rating, specialty, years and a count. It reloads that info on every onResume, so changes made
 * elsewhere appear when the user returns. The phone button dials the stored admin phone, and the
 * chat button opens a chat for the zone taken from the intent. Zone "1" applies the green health
 * theme to the header and phone button.
 */
package cn.lanmeria.shangchaitong.activity;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanmeria.shangchaitong.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.im.immine.StartChatSet;
import com.jaeger.library.StatusBarUtil;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.been.Relogin;
import com.norvivex.common.utils.CallPhoneUtil;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.UserInforM;

public class KeFuInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.kefuinfoimage)
    ImageView kefuinfoimage;
    @BindView(R.id.adname)
    TextView adname;
    @BindView(R.id.pingfen)
    TextView pingfen;
    @BindView(R.id.adshanchang)
    TextView adshanchang;
    @BindView(R.id.years)
    TextView years;
    @BindView(R.id.inforenshu)
    TextView inforenshu;
    @BindView(R.id.playphone)
    TextView playphone;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    private String zoneId;

    @Override
    public void initView() {
        setContentView(R.layout.activity_ke_fu_info);
        ButterKnife.bind(this);

    }

    @Override
    public void initData() {
        // Used for the theme check here and passed on to StartChatSet when chat is tapped.
        zoneId = getIntent().getStringExtra("zoneId");
        if (TextUtils.equals(zoneId, "1")) {
            llTop.setBackgroundColor(ContextCompat.getColor(this, R.color.color63d017));
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color63d017), 0);
            Drawable drawables = getResources().getDrawable(R.mipmap.iv_back_white);
            drawables.setBounds(0, 0, drawables.getMinimumWidth(), drawables.getMinimumHeight());
            // Bounds are set first because setCompoundDrawables uses the drawable's bounds rather
            // than its intrinsic size.
            tvLeft.setCompoundDrawables(drawables, null, null, null);
            tvTitle.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
            playphone.setBackgroundResource(R.drawable.shape_item_normal_bg_health);

        }
    }

    @Override
    public void addData() {

    }

    /**
     * Refreshed in each onResume and read by onClick. If it is null, the card stays empty and the
     * phone button does nothing.
     */
    private Relogin userInfo;

    @Override
    protected void onResume() {
        super.onResume();
        userInfo = UserInforM.getUserInfo(KeFuInfoActivity.this);
        if (userInfo != null) {

            // A non-empty image path is loaded from the server with a placeholder and error image.
            // An empty path loads the placeholder resource itself.
            if (!TextsUtils.isEmpty(userInfo.getAdmin().getAdminImage())) {
                Glide.with(KeFuInfoActivity.this).load("https://www.mall.example" + userInfo.getAdmin().getAdminImage())
                        .placeholder(R.mipmap.iv_menber_center02).error(R.mipmap.iv_menber_center02)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(kefuinfoimage);
            } else {
                Glide.with(KeFuInfoActivity.this).load(R.mipmap.iv_menber_center02)
                        .placeholder(R.mipmap.iv_menber_center02).error(R.mipmap.iv_menber_center02)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(kefuinfoimage);
            }
            adname.setText(userInfo.getAdmin().getAdminNickname());
            // The rating value sits between two string resources, and the count below is followed
            // by a suffix resource.
            pingfen.setText(getString(R.string.member07) + userInfo.getAdmin().getAdminStr8() + getString(R.string.member04));
            adshanchang.setText(userInfo.getAdmin().getAdminStr3());
            years.setText(userInfo.getAdmin().getAdminStr4());
            inforenshu.setText(userInfo.getAdmin().getAdminInt2() + getString(R.string.member03));
        }
    }


    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText(getString(R.string.customer_msg02));
    }

    @Override
    @OnClick({R.id.playphone, R.id.tv_chat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.playphone:
                // Dials only when user info exists and its admin phone is non-empty; otherwise the
                // tap is ignored.
                if (userInfo != null && !TextsUtils.isEmpty(userInfo.getAdmin().getAdminPhone())) {
                    CallPhoneUtil.callPhone(this, userInfo.getAdmin().getAdminPhone());
                }

                break;
            case R.id.tv_chat:

                // Passes the zone from the intent to the chat starter.
                new StartChatSet(this, zoneId).chatSet("1");
                break;
        }
    }
}
