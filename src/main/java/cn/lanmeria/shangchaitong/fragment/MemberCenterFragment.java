/*
 * Shows the member center screen: login state, member level, avatar, support staff details and
 * per-status order counts, plus entry points to order, favorites, history, qualification, support
 * and account screens. Clicks read the login flag from shared preferences and either build one
 * Intent, started at the end of onClick, or send the user to login. Profile data comes from one
 * POST in Personal, which saves the response and fills the views. Personal runs when the fragment
 * is shown, on resume once isHttpType is set, and on a code-3 event from EventBus. Registration
 * happens in onCreateView and is undone in onDestroy.
 */
package cn.lanmeria.shangchaitong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.activity.Accountsetting;
import cn.lanmeria.shangchaitong.activity.AfterMarketManagerActivity;
import cn.lanmeria.shangchaitong.activity.BrowseActivity;
import cn.lanmeria.shangchaitong.activity.CollectionDPActivity;
import cn.lanmeria.shangchaitong.activity.CollectionSPActivity;
import cn.lanmeria.shangchaitong.activity.ComPanyregisterActivity;
import cn.lanmeria.shangchaitong.activity.GoHealthyActivity;
import cn.lanmeria.shangchaitong.activity.KeFuInfoActivity;
import cn.lanmeria.shangchaitong.activity.OrderAllActivity;
import cn.lanmeria.shangchaitong.activity.ReLoginActivity;
import cn.lanmeria.shangchaitong.activity.SelectServiceActivity;
import cn.lanmeria.shangchaitong.activity.ShenHeActivity;
import cn.lanmeria.shangchaitong.activity.UpdateCompanyActivity;
import cn.lanmeria.shangchaitong.activity.WeitongguoActivity;
import cn.lanmeria.shangchaitong.activity.ZhuanQuResponseActivity;
import cn.lanmeria.shangchaitong.activity.ZhuanquShenheActivity;
import cn.lanmeria.shangchaitong.utils.GlideCircleTransUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.im.immine.been.MsgToSend;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.been.Relogin;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;
import com.norvivex.common.utils.UserInforM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberCenterFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.viplevel)
    TextView viplevel;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.weidenglu)
    TextView weidenglu;
    @BindView(R.id.tv_num_pay)
    TextView tvNumPay;
    @BindView(R.id.tv_wait_pay)
    TextView tvWaitPay;
    @BindView(R.id.tv_num_send)
    TextView tvNumSend;
    @BindView(R.id.tv_good_send)
    TextView tvGoodSend;
    @BindView(R.id.tv_num_after_market)
    TextView tvNumAfterMarket;
    @BindView(R.id.tv_good_after_market)
    TextView tvGoodAfterMarket;
    @BindView(R.id.tv_num_accept)
    TextView tvNumAccept;
    @BindView(R.id.tv_good_accept)
    TextView tvGoodAccept;
    @BindView(R.id.tv_num_complete)
    TextView tvNumComplete;
    @BindView(R.id.tv_good_complete)
    TextView tvGoodComplete;
    @BindView(R.id.tv_order_all)
    TextView tvOrderAll;
    @BindView(R.id.tv_shop_collect)
    TextView tvShopCollect;
    @BindView(R.id.tv_good_collect)
    TextView tvGoodCollect;
    @BindView(R.id.tv_look_history)
    TextView tvLookHistory;
    @BindView(R.id.qiyezhuce)
    LinearLayout qiyezhuce;
    @BindView(R.id.tv_custorm)
    TextView tvCustorm;
    @BindView(R.id.kefuimage)
    ImageView kefuimage;
    @BindView(R.id.kefuname)
    TextView kefuname;
    @BindView(R.id.xingxing)
    AppCompatRatingBar xingxing;
    @BindView(R.id.pingfen)
    TextView pingfen;
    @BindView(R.id.shanchang)
    TextView shanchang;
    @BindView(R.id.nianxian)
    TextView nianxian;
    @BindView(R.id.kefuinfo)
    LinearLayout kefuinfo;
    @BindView(R.id.iv_vip_logo)
    ImageView ivVipLogo;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    /**
     * Copy of the "isLogin" preference, re-read on every click, resume and show. Personal uses it
     * to decide whether to clear the stored token.
     */
    private boolean isLogin = false;
    /**
     * Set when the user leaves for a screen that can change profile data, or when the fragment is
     * shown. onResume then reloads only if it is true. No shown code sets it back to false, so
     * once set, every later visible resume reloads.
     */
    private boolean isHttpType = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_member_center, container, false);
        // Must run before any bound view is used; Personal writes to these fields in its callback.
        ButterKnife.bind(this, view);
        // Registered here so fenlei receives events, and unregistered in onDestroy. Registering
        // twice for the same subscriber makes EventBus throw, so this must stay paired with that
        // single unregister.
        EventBus.getDefault().register(this);
        return view;
    }


    @Override
    @OnClick({R.id.tv_wait_pay, R.id.tv_good_send, R.id.tv_good_after_market, R.id.tv_good_accept
            , R.id.tv_good_complete, R.id.weidenglu, R.id.tv_order_all, R.id.tv_good_collect,
            R.id.tv_shop_collect, R.id.tv_look_history, R.id.qiyezhuce, R.id.tv_custorm, R.id.kefuinfo, R.id.imageView3})
    public void onClick(View view) {
        //判断是否登陆  true 进行操作  false  进入登陆
        isLogin = SPutils.getBoolean(getActivity(), "isLogin", false);

        // Stays null unless a branch below builds a target. A null intent means nothing starts,
        // for example after a toast or the login redirect.
        Intent intent = null;
        // Each order tab opens OrderAllActivity with a string "OrderAllId": "0" all, "1" awaiting
        // payment, "2" awaiting shipment, "3" awaiting receipt, "4" completed. After-sales,
        // favorites and history open their own screens with no extra. Every case but kefuinfo
        // first requires login.
        switch (view.getId()) {
            //待付款
            case R.id.tv_wait_pay:
                if (isLogin) {
                    intent = new Intent(getActivity(), OrderAllActivity.class);
                    intent.putExtra("OrderAllId", "1");
                } else {
                    //当前没有登陆跳转值登陆界面
                    intentLogin();
                }
                break;
            //待发货
            case R.id.tv_good_send:
                if (isLogin) {
                    intent = new Intent(getActivity(), OrderAllActivity.class);
                    intent.putExtra("OrderAllId", "2");
                } else {
                    //当前没有登陆跳转值登陆界面
                    intentLogin();
                }
                break;
            //售后
            case R.id.tv_good_after_market:
                if (isLogin) {
                    intent = new Intent(getActivity(), AfterMarketManagerActivity.class);
                } else {
                    //当前没有登陆跳转值登陆界面
                    intentLogin();
                }
                break;
            //待收货   3
            case R.id.tv_good_accept:
                if (isLogin) {
                    intent = new Intent(getActivity(), OrderAllActivity.class);
                    intent.putExtra("OrderAllId", "3");
                } else {
                    //当前没有登陆跳转值登陆界面
                    intentLogin();
                }
                break;
            //已完成    4
            case R.id.tv_good_complete:
                if (isLogin) {
                    intent = new Intent(getActivity(), OrderAllActivity.class);
                    intent.putExtra("OrderAllId", "4");
                } else {
                    //当前没有登陆跳转值登陆界面
                    intentLogin();
                }
                break;
            //全部订单
            case R.id.tv_order_all:
                if (isLogin) {
                    intent = new Intent(getActivity(), OrderAllActivity.class);
                    intent.putExtra("OrderAllId", "0");
                } else {
                    //当前没有登陆跳转值登陆界面
                    intentLogin();
                }
                break;
            //商品收藏
            case R.id.tv_good_collect:
                if (isLogin) {
                    intent = new Intent(getActivity(), CollectionSPActivity.class);
                } else {
                    //当前没有登陆跳转值登陆界面
                    intentLogin();
                }
                break;
            //店铺收藏
            case R.id.tv_shop_collect:
                if (isLogin) {
                    intent = new Intent(getActivity(), CollectionDPActivity.class);
                } else {
                    //当前没有登陆跳转值登陆界面
                    intentLogin();
                }
                break;
            //浏览历史
            case R.id.tv_look_history:
                if (isLogin) {
                    intent = new Intent(getActivity(), BrowseActivity.class);
                } else {
                    //当前没有登陆跳转值登陆界面
                    intentLogin();
                }
                break;
            //登陆
            case R.id.weidenglu:
            // The name label and the registration block share one route chosen by user level and
            // review status. Examples: level 0 with status 0 opens ComPanyregisterActivity, status
            // 1 opens ShenHeActivity, 99 opens WeitongguoActivity. Level 1 with 100 opens
            // UpdateCompanyActivity, 2 opens ZhuanquShenheActivity, 99 opens
            // ZhuanQuResponseActivity. Level 2 with 100 opens GoHealthyActivity. Any other pair,
            // such as level 2 with status 1, leaves intent null and the click does nothing.
            case R.id.qiyezhuce:
                if (isLogin) {
                    //判断用户是完全普通用户 还是专区用户 还是vip
//                  先判断基本用户level数   0以为普通用户 1为专区用户 2Vip用户
//                           次判断提交的审核状态   普通用户0未提交 1审核中 99不通过    专区用户  2审核中 99不通过 100通过
                    Relogin model = UserInforM.getUserInfo(getActivity());
                    // Reads the cached profile saved by Personal rather than asking the server, so
                    // the route follows the last successful load.
                    int userLevel = model.getUserinfo().getUserLevel();
                    int aptitudeType = model.getUserinfo().getUserInfoInt1();
                    //基本用户手机端  0普通用户 1专区用户 2vip用户
                    if (userLevel == 0) {
                        if (aptitudeType == 0) {
                            //未提交
                            if (intent == null) {
                                intent = new Intent(getActivity(), ComPanyregisterActivity.class);
                            }
                        }
                        //审核中
                        if (aptitudeType == 1) {
                            if (intent == null) {
                                intent = new Intent(getActivity(), ShenHeActivity.class);
                            }
                        }
                        //审核未通过
                        if (aptitudeType == 99) {
                            if (intent == null) {
                                intent = new Intent(getActivity(), WeitongguoActivity.class);
                            }
                        }
                    }
                    //专区用户手机端  0普通用户 1专区用户 2vip用户
                    if (userLevel == 1) {
                        //审核通过
                        if (aptitudeType == 100) {
                            if (intent == null) {
                                intent = new Intent(getActivity(), UpdateCompanyActivity.class);
                            }
                        }
                        //审核中
                        if (aptitudeType == 2) {
                            if (intent == null) {
                                intent = new Intent(getActivity(), ZhuanquShenheActivity.class);
                            }
                        }
                        //审核未通过
                        if (aptitudeType == 99) {
                            if (intent == null) {
                                intent = new Intent(getActivity(), ZhuanQuResponseActivity.class);
                            }
                        }
                    }
                    //vip用户手机端
                    if (userLevel == 2) {
                        //审核通过
                        if (aptitudeType == 100) {
                            if (intent == null) {
                                intent = new Intent(getActivity(), GoHealthyActivity.class);
                            }
                        }
                    }
                } else {
                    //当前没有登陆跳转值登陆界面
                    intentLogin();
                }
                break;
            case R.id.tv_custorm:
                // Online support needs a non-zero level and a service type of 3. Level 0 shows the
                // member05 toast; other service types show member06. Only the accepted path sets
                // isHttpType, so the profile reloads on return.
                if (isLogin) {
                        Relogin userInfo = UserInforM.getUserInfo(getActivity());
                        int userLevel = userInfo.getUserinfo().getUserLevel();
                        int serviceType = userInfo.getAdmin().getServiceType();
                        //用户手机端用户级别  0普通用户 1专区用户 2vip用户  非普通用户才能在线客服
                        if (userLevel != 0) {
                            //在线客服类型 0客服不在线 1厂家 2商城 3专区
                            if (serviceType == 3) {
                                if (intent == null) {
                                    isHttpType = true;
                                    intent = new Intent(getActivity(), SelectServiceActivity.class);
                                }
                            } else {
                                Uiutils.showToast(getString(R.string.member06));
                            }
                        } else {
                            Uiutils.showToast(getString(R.string.member05));
                        }

                    } else {
                    //当前没有登陆跳转值登陆界面
                    intentLogin();
                }
                break;
            //客服信息
            case R.id.kefuinfo:
                // Opens without a login check and always passes zone "3" as a string.
                intent = new Intent(getActivity(), KeFuInfoActivity.class);
                intent.putExtra("zoneId", "3");
                break;
            //头像点击跳转账户设置界面
            case R.id.imageView3:
                // Sets the reload flag before leaving, so changes made in account settings show up
                // on return.
                if (isLogin) {
                    isHttpType = true;
                    intent = new Intent(getActivity(), Accountsetting.class);
                    Relogin userInfo = UserInforM.getUserInfo(getActivity());
                    Relogin.UserBean user = userInfo.getUser();
                    // Passes the cached user bean as an extra. putExtra with an object only
                    // compiles if UserBean is Serializable or Parcelable, and the other screen
                    // receives a copy.
                    intent.putExtra("user", user);
                } else {
                    //当前没有登陆跳转值登陆界面
                    intentLogin();
                }
                break;
        }
        // All branches funnel here, so at most one activity starts per click. The login redirect
        // in intentLogin has already started its own activity.
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads login state on every resume because the login or settings screen may have
        // changed the preference while this fragment was paused.
        isLogin = SPutils.getBoolean(getActivity(), "isLogin", false);
        // A hidden fragment in a show/hide setup still gets onResume, so the visibility check
        // keeps it from loading data nobody sees.
        if (!isHidden()) {
            if (isHttpType) {
                Personal();
            }
        }
    }

    //Fragment 隐藏 显示的生命周期方法
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Switching tabs with show/hide does not call onResume, so this path refreshes login state
        // and data whenever the fragment becomes visible.
        isLogin = SPutils.getBoolean(getActivity(), "isLogin", false);
        if (!hidden) {
            isHttpType = true;
            if (isHttpType) {
                // Redoes the translucent status bar for this screen each time it is shown, with
                // alpha 0 and no offset view.
                StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);
                Personal();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //收到code为3的消息时刷新个人中心
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fenlei(MsgToSend event) {
        // Other events on the same bus type are ignored; only code 3 reloads the profile.
        // ThreadMode.MAIN lets Personal touch views directly.
        if (event.getCode() == 3) {
            Personal();
        }
    }

    /**
     * Loads the profile. When logged out, it first nulls and saves the cached token. The request
     * sends empty params; on a response with code 1 it saves the result and fills the header,
     * support card and badges. Any other code leaves the screen as it was.
     */
    private void Personal() {
        HttpParams httpParams = new HttpParams();
        // Clearing the token while logged out keeps the saved profile from looking signed in. The
        // null checks cover a first run with no saved profile.
        if (!isLogin) {
            //当没有登陆时清空登陆信息
            Relogin userInfo = UserInforM.getUserInfo(getActivity());
            if (userInfo != null) {
                Relogin.UserBean user = userInfo.getUser();
                if (user != null) {
                    user.setUserToken(null);
                }
                UserInforM.saveUserInfor(getActivity(), userInfo);
            }
        }
        HttpUtils.postParams(getActivity(), "/appuser/jumpPersonalCenter", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String s) {
                // The whole reply is stored through UserInforM, so onClick's routing and the
                // account screen read this same snapshot.
                Relogin relogin = JsonParseUtil.jsonToBeen(s, Relogin.class);
                if (relogin.getCode() == 1) {
                    //将从服务器获取的数据存储到全局变量当中
                    UserInforM.saveUserInfor(getActivity(), relogin);
                    //获取账户数据对象
                    Relogin.UserBean user = relogin.getUser();
                    // An empty token in the reply marks the app as logged out in preferences. The
                    // local isLogin field is only updated on the next click, resume or show.
                    if (TextsUtils.isEmpty(user.getUserToken())) {
                        SPutils.setBoolean(getActivity(), "isLogin", false);
                    }
                    if (!TextsUtils.isEmpty(user.getUserListNickname())) {
                        weidenglu.setText(user.getUserListNickname());
                    } else {
                        weidenglu.setText(getString(R.string.no_login));
                    }
                    Relogin.UserinfoBean userinfo = relogin.getUserinfo();
                    int userLevel = userinfo.getUserLevel();
                    // Level 0 shows viplevel01 with logo 03; levels 1 and 2 both show viplevel02
                    // but differ in logo, 04 versus 05. Any other level leaves the label and logo
                    // from the previous load.
                    switch (userLevel) {
                        //普通用户
                        case 0:
                            viplevel.setText(R.string.viplevel01);
                            ivVipLogo.setBackgroundResource(R.mipmap.iv_menber_center03);
                            break;
                        //专区用户
                        case 1:
                            viplevel.setText(R.string.viplevel02);
                            ivVipLogo.setBackgroundResource(R.mipmap.iv_menber_center04);
                            break;
                        //vip用户
                        case 2:
                            viplevel.setText(R.string.viplevel02);
                            ivVipLogo.setBackgroundResource(R.mipmap.iv_menber_center05);
                            break;
                    }
                    //使用glide加载头像并缓存
                    if (!TextsUtils.isEmpty(user.getUserHeadimg())) {
                        Glide.with(getActivity()).
                                load("https://www.shop-portal.example" + user.getUserHeadimg())
                                .transform(new GlideCircleTransUtils(getActivity()))
                                .placeholder(R.mipmap.iv_menber_center02).error(R.mipmap.iv_menber_center02)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                    } else {
                        Glide.with(getActivity()).
                                load(R.mipmap.iv_menber_center02).
                                transform(new GlideCircleTransUtils(getActivity()))
                                .placeholder(R.mipmap.iv_menber_center02).error(R.mipmap.iv_menber_center02)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                    }

                    //在线客服信息赋值

                    Relogin.AdminBean admin = relogin.getAdmin();
                    Glide.with(getActivity())
                            .load("https://www.shop-portal.example" + admin.getAdminImage())
                            .placeholder(R.drawable.putumoren).error(R.drawable.putumoren)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).into(kefuimage);
                    kefuname.setText(admin.getAdminNickname());
                    // An empty rating string becomes "0", so "4.5" gives 4.5 stars and "" gives 0.
                    // Text that is not a number makes Float.valueOf throw NumberFormatException.
                    xingxing.setRating(Float.valueOf(TextsUtils.isEmptys(admin.getAdminStr8(), "0")));
                    pingfen.setText(TextsUtils.isEmptys(admin.getAdminStr8(), "0") + getString(R.string.member04));
                    shanchang.setText(admin.getAdminStr3());
                    // Builds one line from member01, adminStr4, three spaces, member02, adminInt2
                    // and member03.
                    nianxian.setText(getString(R.string.member01) + admin.getAdminStr4() + "   " + getString(R.string.member02) + admin.getAdminInt2() + getString(R.string.member03));

                    //数量不为0时显示角标
                    int pendingNum = relogin.getPendingNum();
                    int dispatchNum = relogin.getDispatchNum();
                    int buyNum = relogin.getBuyNum();
                    int finishNum = relogin.getFinishNum();
                    int afterSaleNum = relogin.getAfterSaleNum();
                    // An int joined with "" is never empty, so only the non-zero test decides
                    // visibility. Example: pendingNum 3 shows "3" on the payment badge; 0 hides it
                    // with GONE, so it takes no space.
                    if (!TextsUtils.isEmpty(pendingNum + "") && pendingNum != 0) {
                        tvNumPay.setVisibility(View.VISIBLE);
                        tvNumPay.setText(pendingNum + "");
                    } else {
                        tvNumPay.setVisibility(View.GONE);
                    }

                    if (!TextsUtils.isEmpty(dispatchNum + "") && dispatchNum != 0) {
                        tvNumSend.setVisibility(View.VISIBLE);
                        tvNumSend.setText(dispatchNum + "");
                    } else {
                        tvNumSend.setVisibility(View.GONE);
                    }

                    if (!TextsUtils.isEmpty(afterSaleNum + "") && afterSaleNum != 0) {
                        tvNumAfterMarket.setVisibility(View.VISIBLE);
                        tvNumAfterMarket.setText(afterSaleNum + "");
                    } else {
                        tvNumAfterMarket.setVisibility(View.GONE);
                    }

                    // buyNum feeds the awaiting-receipt badge and finishNum the completed badge;
                    // dispatchNum above feeds awaiting shipment.
                    if (!TextsUtils.isEmpty(buyNum + "") && buyNum != 0) {
                        tvNumAccept.setVisibility(View.VISIBLE);
                        tvNumAccept.setText(buyNum + "");
                    } else {
                        tvNumAccept.setVisibility(View.GONE);
                    }

                    if (!TextsUtils.isEmpty(finishNum + "") && finishNum != 0) {
                        tvNumComplete.setVisibility(View.VISIBLE);
                        tvNumComplete.setText(finishNum + "");
                    } else {
                        tvNumComplete.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Starts the login screen at once instead of returning an Intent. Setting isHttpType first
     * makes the next onResume reload the profile after the user comes back.
     */
    private void intentLogin() {
        isHttpType = true;
        startActivity(new Intent(getActivity(), ReLoginActivity.class));
    }
}
