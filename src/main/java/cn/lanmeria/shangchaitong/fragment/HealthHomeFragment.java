/*
 * Drives a health-zone home screen shown in a view pager: a banner, a navigation grid, two
 * featured activity blocks with a grid of further activities, and a paged two-column list of
 * recommended goods. getHomeData fills the banner and activity sections, while likeIt fetches
 * ten-item pages of recommendations and appends them to selectData. onRefresh resets page to 1,
 * bumps refreshNo and clears selectData before both requests, whereas onLoadMore only advances
 * page. Taps on the banner, grids, blocks and list open shop, goods or activity screens, passing
 * ids as strings together with zone id "1".
 */
package cn.lanmeria.shangchaitong.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanmeria.shangchaitong.CommonLogic.ShareLogic;
import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.activity.GoodsDetails;
import cn.lanmeria.shangchaitong.activity.HealthExerciseActivity;
import cn.lanmeria.shangchaitong.activity.HealthShopActivity;
import cn.lanmeria.shangchaitong.activity.SearchActivity;
import cn.lanmeria.shangchaitong.adapter.HealthHomeActivity01FragmentAdapter;
import cn.lanmeria.shangchaitong.adapter.HealthHomeActivity02FragmentAdapter;
import cn.lanmeria.shangchaitong.adapter.HealthHomeLikeAdapter;
import cn.lanmeria.shangchaitong.bean.RpHealthHome;
import cn.lanmeria.shangchaitong.bean.RpHealthHomeLike;
import cn.lanmeria.shangchaitong.utils.GlideImageLoader;
import cn.lanmeria.shangchaitong.utils.MyScrollView1;
import cn.lanmeria.shangchaitong.utils.SpaceItemDecoration;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.im.immine.StartChatSet;
import com.im.immine.been.RongMsg;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvivex.common.interfaces.ILvItemClick;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.Uiutils;
import com.norvivex.common.wight.MyGridView;
import com.norvivex.common.wight.ViewPagerFragment;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the scroll listener for the header colours, as refresh and load-more listener for
 * srFresh, and as the item-click callback of both activity adapters.
 */
public class HealthHomeFragment extends ViewPagerFragment implements MyScrollView1.OnScrollistener, OnRefreshListener, OnLoadMoreListener, ILvItemClick {
    /**
     * Kept across view recreation so the layout is inflated once per fragment instance, while
     * binding and initData still run on every onCreateView.
     */
    private View view;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_home_search)
    LinearLayout llHomeSearch;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_activity01)
    LinearLayout llActivity01;
    @BindView(R.id.lv_activity01)
    MyGridView lvActivity01;
    @BindView(R.id.iv_activity01_01)
    ImageView ivActivity0101;
    @BindView(R.id.iv_activity01_02)
    ImageView ivActivity0102;
    @BindView(R.id.tv_activit01_title)
    TextView tvActivit01Title;
    @BindView(R.id.tv_activit01_title01)
    TextView tvActivit01Title01;
    @BindView(R.id.iv_activity01_03)
    ImageView ivActivity0103;
    @BindView(R.id.tv_activit01_title03)
    TextView tvActivit01Title03;
    @BindView(R.id.tv_activit01_title04)
    TextView tvActivit01Title04;
    @BindView(R.id.iv_activity01_04)
    ImageView ivActivity0104;
    @BindView(R.id.gr_activity01)
    MyGridView grActivity01;
    @BindView(R.id.rl_activity01)
    RelativeLayout rlActivity01;
    @BindView(R.id.sc)
    MyScrollView1 sc;
    @BindView(R.id.ll_home_top)
    LinearLayout llHomeTop;
    @BindView(R.id.tv_home_top_name)
    TextView tvHomeTopName;
    @BindView(R.id.rl_chose)
    RecyclerView rlChose;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.tv_msg_red)
    TextView tvMsgRed;
    @BindView(R.id.sr_fresh)
    SmartRefreshLayout srFresh;
    private HealthHomeActivity01FragmentAdapter healthAdapter;
    private HealthHomeActivity02FragmentAdapter activityAdapter;
    /**
     * Starts empty in initData and is replaced by each successful home response. onClick checks
     * its size, so the two activity blocks ignore taps until data has arrived.
     */
    private List<RpHealthHome.AvViewListBean> avViewList;
    private StartChatSet startChat;
    private ShareLogic shareLogic;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_health_home, null);
        }
        // Binding and initData run on every call, so the adapters, listeners and avViewList are
        // rebuilt whenever the view is recreated.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // isHttp becomes true only after a likeIt reply is accepted, so resuming before any reply
        // has arrived does not start a refresh.
        if (isHttp) {
            onRefresh(null);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // The stored unread count under "MSGNUM", or 0 when none is stored, sets the red badge
            // each time the page becomes visible.
            int msgNum = SPutils.getInt(getActivity(), "MSGNUM", 0);
            startChat.msgRead(msgNum, tvMsgRed);
            // Becoming visible and resuming can both refresh. Each call bumps refreshNo, so only
            // the latest likeIt reply is used: visible gives refreshNo 1, resume gives 2, and the
            // reply tagged 1 is dropped.
            onRefresh(null);
        }

    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The first page is requested again, and the cleared list receives that page's reply.
        page = 1;
        refreshNo++;
        // Clearing before the requests makes the accepted reply fill an empty list rather than
        // append to the old one.
        if (selectData != null && selectData.size() > 0) {
            selectData.clear();
        }
        likeIt();
        getHomeData();

    }

    private boolean isHttp = false;
    //第几次刷新, 之前刷新发出的应答到了就丢掉
    private int refreshNo = 0;

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // refreshNo is left unchanged, so this page's reply is accepted unless a refresh starts
        // before it arrives.
        page++;
        likeIt();
    }

    @OnClick({R.id.iv_msg, R.id.iv_share, R.id.ll_home_search, R.id.ll_activity01, R.id.rl_activity01, R.id.ll_back})
    public void onClick(View view) {
        // Only the two activity blocks wait for the home data to return the entry they open
        // (ll_activity01 entry 1, rl_activity01 entry 0); back, messages, share and search always work.
        int need = view.getId() == R.id.ll_activity01 ? 2 : view.getId() == R.id.rl_activity01 ? 1 : 0;
        if (need == 0 || avViewList != null && avViewList.size() >= need) {
            switch (view.getId()) {
                case R.id.ll_back:
                    getActivity().finish();
                    break;
                case R.id.iv_msg:
                    startChat.chatSet("1");
                    break;
                case R.id.iv_share:
                    // From API 23 permissions are requested at run time, and sharing then starts
                    // from the permission callback. Older versions share directly.
                    if (Build.VERSION.SDK_INT >= 23) {
                        requestRxPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE");
                    } else {
                        if (shareLogic != null) {
                            shareLogic.umShare();
                        }
                    }
                    break;
                case R.id.ll_home_search:
                    Intent in = new Intent(getActivity(), SearchActivity.class);
                    // The zone id is always passed as the string "1", matching the zone used in
                    // the requests.
                    in.putExtra("zoneId", "1");
                    startActivity(in);
                    break;
                case R.id.ll_activity01:
                    // Entry 1 is the activity shown in the second block (title03, title04 and
                    // image 04).
                    startIntent("" + avViewList.get(1).getActivityId());
                    break;
                case R.id.rl_activity01:
                    // Entry 0 is the activity shown in the first block with up to two images.
                    startIntent("" + avViewList.get(0).getActivityId());
                    break;

            }
        }
    }

    @Override
    public void click(View v, int i) {
        // The adapters report the item root's id and the position within their own data. For
        // ll_item02 that data is avViewList without its first two entries, so position 0 is
        // avViewList entry 2.
        switch (v.getId()) {
            case R.id.ll_item01:
                List<RpHealthHome.NavigationListBean> data = healthAdapter.getData();
                if (data != null && data.size() > 0) {
                    String id = "" + data.get(i).getActivityId();
                    startIntent(id);
                }
                break;
            case R.id.ll_item02:
                List<RpHealthHome.AvViewListBean> data1 = activityAdapter.getData();
                if (data1 != null && data1.size() > 0) {
                    startIntent("" + data1.get(i).getActivityId());
                }
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the handler can update tvMsgRed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rongMsg(RongMsg rongMsg) {
        LogUtil.e("rongMsg.getCode()= h" + rongMsg.getCode());
        // The event's code is used as the unread count for the badge.
        startChat.msgRead(rongMsg.getCode(), tvMsgRed);
    }

    private void initData() {
        // This registration is balanced by the unregister in onDestroy. initData runs again when
        // the view is recreated, so an existing registration is kept.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        startChat = new StartChatSet(getActivity(), "1");
        shareLogic = new ShareLogic(getActivity());
        sc.setOnScrollistener(this);
        srFresh.setOnRefreshListener(this);
        srFresh.setOnLoadMoreListener(this);
        // A fresh empty list makes onClick ignore the activity blocks until getHomeData replaces
        // it.
        avViewList = new ArrayList<>();
        healthAdapter = new HealthHomeActivity01FragmentAdapter(getActivity());
        activityAdapter = new HealthHomeActivity02FragmentAdapter(getActivity());
        lvActivity01.setAdapter(healthAdapter);
        grActivity01.setAdapter(activityAdapter);
        healthAdapter.setLvItemClick(this);
        activityAdapter.setLvItemClick(this);
        // Creates selectData and likeAdapter, which likeIt depends on, so it must run before any
        // refresh.
        selectChose();
    }

    private void startIntent(String id) {
        // Every activity entry point opens the same screen, which receives only the activity id as
        // a string.
        Intent intent = new Intent(getActivity(), HealthExerciseActivity.class);
        intent.putExtra("activityId", id);
        startActivity(intent);
    }

    //首页精品推荐上拉加载、下拉刷新 标签
    private int page = 1;
    private List<RpHealthHomeLike.TbSpusViewBean> selectData;
    private HealthHomeLikeAdapter likeAdapter;

    //首页精品推荐
    private void likeIt() {
        // Re-enables load more, because a previous short page may have switched the footer to its
        // no-more-data state.
        srFresh.setNoMoreData(false);
        // The request's refresh number is captured so the reply can be matched against the current
        // refreshNo.
        final int no = refreshNo;
        // Requests page `page` of size 10 for zone 1 and activity 25. The page size must match the
        // 10 checked below.
        HttpUtils.useGet(getActivity(), "/health/selcompanyculling?pageNum=" + page + "&pageSize=10&zoneId=1&activityId=25", true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // 发出后又刷新过: 这是旧列表的应答, 丢掉
                if (no != refreshNo) {
                    return;
                }
                //请求过网络, 回到本页(onResume)时刷新
                isHttp = true;
                RpHealthHomeLike bean = JsonParseUtil.jsonToBeen(json, RpHealthHomeLike.class);
                // The same callback serves both pull-to-refresh and load more, so both indicators
                // are stopped.
                srFresh.finishLoadMore();
                srFresh.finishRefresh();
                if (bean.getCode() == 1) {
                    List<RpHealthHomeLike.TbSpusViewBean> tbSpus = bean.getTbSpusView();
                    if (tbSpus != null && tbSpus.size() > 0) {
                        selectData.addAll(tbSpus);
                        // A short page marks the end. For example, 7 items means no more data. A
                        // last page of exactly 10 leaves one more request, which comes back empty
                        // and reaches the else branch.
                        if (tbSpus.size() != 10) {
                            srFresh.setNoMoreData(true);
                            srFresh.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        //设置 Footer 为 没有更多数据 状态
                        srFresh.setNoMoreData(true);
                        srFresh.finishLoadMoreWithNoMoreData();
                    }
                    // The whole accumulated list is handed to the adapter, and the list-click
                    // handler indexes the same list.
                    likeAdapter.setDateBeen(selectData);

                }

            }
        });
    }

    private void getHomeData() {
        // Unlike likeIt, replies carry no refresh number, so whichever reply arrives last sets the
        // sections.
        HttpUtils.useGet(getActivity(), "/health/homepagedate?zoneId=1", true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                RpHealthHome healthHome = JsonParseUtil.jsonToBeen(json, RpHealthHome.class);
                // Only code 1 updates the screen; any other reply leaves the previous content in
                // place.
                if (healthHome.getCode() == 1) {
                    //轮播图
                    List<RpHealthHome.ImagesBean> images = healthHome.getImages();
                    //活动精选
                    avViewList = healthHome.getAvViewList();
                    //今日活动
                    List<RpHealthHome.NavigationListBean> navigationList = healthHome.getNavigationList();
                    bannerSet(images);
                    activity01Set(navigationList);
                    activity02Set(avViewList);
                }

            }
        });
    }

    private void bannerSet(final List<RpHealthHome.ImagesBean> images) {
        if (images != null && images.size() > 0) {
            List<String> img = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                // Image paths from the server are relative and are prefixed with the fixed image
                // host before loading.
                img.add("https://www.mall.example" + images.get(i).getImageUrl());
            }
            //设置加载图片的类
            banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            banner.setImages(img);
            banner.start();
            // The listener captures this call's images list, so positions always refer to the list
            // currently shown.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    int shopId = images.get(position).getShopId();
                    int spuId = images.get(position).getSpuId();
                    int skuId = images.get(position).getSkuId();
                    int activityId = images.get(position).getActivityId();

                    Intent intent = null;
                    // Ids are tried in order shop, spu, sku, activity, and 0 means absent. For
                    // example, shopId 0 and spuId 12 opens GoodsDetails with spuId "12" even when
                    // skuId is set. If every id is 0, the tap does nothing.
                    if (shopId != 0) {
                        intent = new Intent(getActivity(), HealthShopActivity.class);
                        intent.putExtra("shopId", "" + shopId);
                    } else if (spuId != 0) {
                        intent = new Intent(getActivity(), GoodsDetails.class);
                        intent.putExtra("spuId", "" + spuId);
                    } else if (skuId != 0) {
                        intent = new Intent(getActivity(), GoodsDetails.class);
                        // GoodsDetails reads every id as a string.
                        intent.putExtra("skuId", "" + skuId);
                        // flashId "0" is sent only on the sku path.
                        intent.putExtra("flashId", "0");
                    } else if (activityId != 0) {
                        intent = new Intent(getActivity(), HealthExerciseActivity.class);
                        intent.putExtra("activityId", "" + activityId);
                        intent.putExtra("activityName", images.get(position).getActivityName());
                    }
                    if (intent != null) {
                        // The zone id is added for every target screen.
                        intent.putExtra("zoneId", "1");
                        startActivity(intent);
                    }
                }
            });


        }

    }

    private void selectChose() {
        selectData = new ArrayList<>();
        likeAdapter = new HealthHomeLikeAdapter(getActivity());
        // The two-column grid set up here is replaced below by the non-scrolling one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setReverseLayout(false);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rlChose.setLayoutManager(gridLayoutManager);
        rlChose.setAdapter(likeAdapter);
        //设置等距间隔(视图重用时已有间隔, 不再加)
        if (rlChose.getItemDecorationCount() == 0) {
            // Spacing is 3dp converted to pixels for the current screen.
            rlChose.addItemDecoration(new SpaceItemDecoration(Uiutils.dp2px(getActivity(), 3.0F)));
        }
        likeAdapter.setOnItemClickListener(new HealthHomeLikeAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // position indexes selectData, the same list last given to likeAdapter.
                if (selectData != null && selectData.size() > 0) {
                    String spuid = "" + selectData.get(position).getSpuId();
                    Intent intent = new Intent(getActivity(), GoodsDetails.class);
                    intent.putExtra("spuId", spuid);
                    intent.putExtra("zoneId", "1");
                    startActivity(intent);
                }
            }
        });
        // Vertical scrolling is disabled here and nested scrolling is turned off below. The list
        // therefore lays out inside the outer MyScrollView1 and scrolls with it, not on its own.
        rlChose.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                // 直接禁止垂直滑动
                return false;
            }
        });
        rlChose.setNestedScrollingEnabled(false);
        // Item changes do not alter the RecyclerView's own size, which lets it skip relayout of
        // its parent.
        rlChose.setHasFixedSize(true);
        rlChose.setFocusable(false);
    }

    private void activity01Set(List<RpHealthHome.NavigationListBean> navigationList) {
        // A null or empty list leaves the grid showing its previous data.
        if (navigationList != null && navigationList.size() > 0) {

            healthAdapter.setData(navigationList);
            lvActivity01.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                }
            });
        }


    }

    private void activity02Set(List<RpHealthHome.AvViewListBean> avViewList) {
        // The first two entries fill the fixed blocks and the rest go to the grid. A null or empty
        // list leaves every view as it was.
        if (avViewList != null && avViewList.size() > 0) {

            tvActivit01Title.setText(avViewList.get(0).getActivityName());
            tvActivit01Title01.setText(avViewList.get(0).getActivitySubhead());
            // Entry 0 shows up to two images, and entry 1, when there is one, uses its single
            // random image instead.
            List<String> allImage = avViewList.get(0).getAllImage();
            if (allImage != null && allImage.size() > 0) {
                Glide.with(getActivity()).load("https://www.mall.example" + allImage.get(0)).placeholder(R.drawable.putumoren).error(R.drawable.putumoren).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivActivity0101);
            }
            if (allImage != null && allImage.size() > 1) {
                Glide.with(getActivity()).load("https://www.mall.example" + allImage.get(1)).placeholder(R.drawable.putumoren).error(R.drawable.putumoren).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivActivity0102);
            }

            // With a single entry, the second block keeps whatever it showed before.
            if (avViewList.size() > 1) {
                tvActivit01Title03.setText(avViewList.get(1).getActivityName());
                tvActivit01Title04.setText(avViewList.get(1).getActivitySubhead());
                Glide.with(getActivity()).load("https://www.mall.example" + avViewList.get(1).getRandomImage()).placeholder(R.drawable.putumoren).error(R.drawable.putumoren).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivActivity0104);
            }

            // Entries from index 2 onward feed the grid. For example, 5 entries give the grid
            // entries 2, 3 and 4, and 2 or fewer give an empty grid.
            List<RpHealthHome.AvViewListBean> avViewListNew = new ArrayList<>();
            for (int i = 2; i < avViewList.size(); i++) {
                avViewListNew.add(avViewList.get(i));
            }

            activityAdapter.setData(avViewListNew);
            grActivity01.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                }
            });
        }

    }


    @Override
    public void onScroll(int startY, int endY) {
        // At the very top the header uses color1a000000 with color63d017 text. Past 20 px it
        // switches to solid color63d017 with white text. Between 1 and 20 px nothing changes, so
        // the last colours remain.
        if (endY == 0) {
            llHomeTop.setBackgroundResource(R.color.color1a000000);
            tvHomeTopName.setTextColor(ContextCompat.getColor(getActivity(), R.color.color63d017));
        }
        if (endY > 20) {
            llHomeTop.setBackgroundResource(R.color.color63d017);
            tvHomeTopName.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
        }
    }

    private void requestRxPermissions(String... permissions) {
        // The RxPermissions instance is tied to this fragment, and request emits a single result
        // for the whole permission set.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        // The result is true only when every requested permission is granted, so
                        // denying any one of the four blocks sharing.
                        if (granted) {
                            // 已经同意该权限
                            if (shareLogic != null) {
                                shareLogic.umShare();
                            }
                        } else {
                            // Shows a toast saying that one or more permissions were refused.
                            Uiutils.showToast("已拒绝一个或以上权限");
                        }
                    }
                });

    }
}
