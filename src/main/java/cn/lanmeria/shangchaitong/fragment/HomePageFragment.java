/*
 * Builds the home tab: a two-column RecyclerView of featured goods whose single header view holds
 * the banner, an ad image, a navigation grid, a partition grid and three activity tiles, all
 * filled from server requests scoped to zone "3". onCreateView binds views, initData creates
 * adapters and listeners, and addData runs onRefresh, which resets page and the shared lists and
 * fires the four requests; onLoadMore raises page and fetches only the next featured page.
 * Responses append to or replace fields (selectData, adImages, navigationList, prefectureData)
 * that the click handlers later read to choose an Intent target. prefectureData is shared: entries
 * 0 to 3 feed the header grid and entries 4 to 6 the tiles. The unread badge is reloaded from the
 * stored "MSGNUM" count on resume, on reshow and on each RongMsg event from EventBus.
 */
package cn.lanmeria.shangchaitong.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import cn.lanmeria.shangchaitong.activity.HealthZoneActivity;
import cn.lanmeria.shangchaitong.activity.PartitionActivity;
import cn.lanmeria.shangchaitong.activity.SearchActivity;
import cn.lanmeria.shangchaitong.activity.Shop_Activity;
import cn.lanmeria.shangchaitong.adapter.HomeActivityAdapter;
import cn.lanmeria.shangchaitong.adapter.HomeRecycleViewGridAdapter;
import cn.lanmeria.shangchaitong.adapter.RecyclerViewGridAdapter;
import cn.lanmeria.shangchaitong.adapter.SelectChoseAdapter;
import cn.lanmeria.shangchaitong.bean.JIngxuan;
import cn.lanmeria.shangchaitong.bean.RpAdvert;
import cn.lanmeria.shangchaitong.bean.RpBanner;
import cn.lanmeria.shangchaitong.bean.RpHomActivity;
import cn.lanmeria.shangchaitong.utils.GlideImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.im.immine.StartChatSet;
import com.im.immine.been.MsgToSend;
import com.im.immine.been.RongMsg;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.Uiutils;
import com.norvivex.common.utils.UserInfoUtil;
import com.norvivex.common.wight.MyGridView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as srFresh's refresh and load-more listener and as the click listener for the header
 * views looked up in selectChose; the four title-bar views bound with ButterKnife go through
 * onClicks instead.
 */
public class HomePageFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.sr_fresh)
    SmartRefreshLayout srFresh;
    @BindView(R.id.ll_home_search)
    LinearLayout llHomeSearch;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.rl_chose)
    RecyclerView rlChose;
    @BindView(R.id.ll_home_top)
    LinearLayout llHomeTop;
    @BindView(R.id.tv_msg_red)
    TextView tvMsgRed;
    private RecyclerViewGridAdapter rlPrefectureGridAdapter;
    private HomeActivityAdapter activityAdapter;
    private HomeRecycleViewGridAdapter gridAdapter;
    /**
     * 1-based page number sent as pageNum to the featured-goods request; reset to 1 on refresh and
     * raised by one on each load-more.
     */
    private int page = 1;
    private Banner banner;
    /**
     * Navigation entries from the server followed by one local health-zone entry appended last;
     * activitySet's click handler relies on that entry sitting at the final position.
     */
    private List<RpHomActivity.NavigationListBean> navigationList;
    private MyGridView gvActivity;
    private ShareLogic shareLogic;
    /**
     * Replaced wholesale by each ad response; advertSet reads only its first entry.
     */
    private List<RpAdvert.AdImagesBean> adImages;
    /**
     * Partition entries in server order; indexes 0 to 3 are shown in the header grid and 4 to 6 in
     * the three activity tiles.
     */
    private List<RpHomActivity.AvViewListBean> prefectureData;
    private StartChatSet startChatSet;
    /**
     * Running sum of the negated vertical scroll deltas of rlChose: 0 at the top, negative once
     * the list has moved down.
     */
    private int totalDy = 0;
    private ImageView ivBanner;
    /**
     * Featured goods accumulated across pages; adapter position p maps to index p - 1 because the
     * header takes position 0.
     */
    private List<JIngxuan.TbSpusBean> selectData;
    private TextView tvName02;
    private TextView tvTitle02;
    private TextView tvName03;
    private TextView tvTitle03;
    private TextView tvName04;
    private TextView tvTitle04;
    private ImageView iv03;
    private ImageView iv04;
    private ImageView iv05;
    private ImageView iv06;
    private RecyclerView rlPrefecture;
    private RelativeLayout rlActivity02;
    private RelativeLayout rlActivity03;
    private RelativeLayout rlActivity04;
    private RelativeLayout rlSelect;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        ButterKnife.bind(this, view);
        // initData needs the views bound just above, and addData needs the adapters and header
        // views initData creates, so these three steps must stay in this order.
        initData();
        addData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // isHidden is true when the fragment was hidden with a transaction; in that case the badge
        // and login refresh are left to onHiddenChanged when the tab is shown again.
        if (!isHidden()) {
            int msgNum = SPutils.getInt(getActivity(), "MSGNUM", 0);
            startChatSet.msgRead(msgNum, tvMsgRed);
            gridAdapter.setIsLogin();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Runs each time the tab is shown again: re-enables load-more, repeats the onResume
            // badge and login refresh, and resets the status bar to translucent with alpha 0.
            srFresh.setEnableLoadMore(true);
            int msgNum = SPutils.getInt(getActivity(), "MSGNUM", 0);
            startChatSet.msgRead(msgNum, tvMsgRed);
            gridAdapter.setIsLogin();
            StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, null);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // refreshLayout is never read, which lets addData call this with null. The lists are
        // emptied before the requests because activityGet and jingxuan append to them with addAll;
        // without the clear a pull-to-refresh would show every entry twice.
        page = 1;
        if (selectData != null && selectData.size() > 0) {
            selectData.clear();
        }

        if (adImages != null && adImages.size() > 0) {
            adImages.clear();
        }

        if (prefectureData != null && prefectureData.size() > 0) {
            prefectureData.clear();
        }

        if (navigationList != null && navigationList.size() > 0) {
            navigationList.clear();
        }

        srFresh.setEnableLoadMore(true);
        // Only jingxuan's response calls finishRefresh, so the refresh indicator stops when the
        // featured list answers, whatever the state of the other three requests.
        jingxuan();
        guanggao();
        GetDate();
        activityGet();

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Only the featured list is paged, and jingxuan appends its result to selectData, so page
        // must be raised before the request. Example: after the first load page is 1, so the first
        // load-more asks for pageNum=2.
        page++;
        jingxuan();
    }

    @OnClick({R.id.iv_msg, R.id.iv_share, R.id.ll_home_search, R.id.ll_login})
    public void onClicks(View v) {
        switch (v.getId()) {
            case R.id.iv_msg:
                startChatSet.chatSet("1");
                break;
            case R.id.ll_login:
                //跳转到登录界面
                EventBus.getDefault().post(new MsgToSend(2));
                break;
            case R.id.iv_share:
                // From API 23 the storage, location and phone-state permissions are granted at
                // runtime, so sharing waits for requestRxPermissions; older versions share at
                // once.
                if (Build.VERSION.SDK_INT >= 23) {
                    requestRxPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
                } else {
                    if (shareLogic != null) {
                        shareLogic.umShare();
                    }
                }
                break;
            case R.id.ll_home_search:
                Intent in = new Intent(getActivity(), SearchActivity.class);
                // Search opens scoped to zone "3", the same zone the requests in this fragment
                // use.
                in.putExtra("zoneId", "3");
                startActivity(in);
                break;
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_banner:
                advertSet();
                break;
            case R.id.rl_activity02:
                // The tiles only get content when activityGet received more than six entries, so
                // with six or fewer a tap does nothing; tile 02 maps to entry 4, 03 to 5 and 04 to
                // 6.
                if (prefectureData.size() > 6) {
                    intenActivity(4);
                }
                break;
            case R.id.rl_activity03:
                if (prefectureData.size() > 6) {
                    intenActivity(5);
                }
                break;
            case R.id.rl_activity04:
                if (prefectureData.size() > 6) {
                    intenActivity(6);
                }
                break;
            case R.id.rl_select:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, which runs from onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for every RongMsg posted to EventBus; the event itself is not read,
     * only the stored count is reloaded into the badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rongMsg(RongMsg rongMsg) {
        //更新消息列表
        int msgNum = SPutils.getInt(getActivity(), "MSGNUM", 0);
        startChatSet.msgRead(msgNum, tvMsgRed);
    }

    private void initData() {
        // Registered before startChatSet is assigned; rongMsg is delivered on the main thread, the
        // same thread running this method, so no event is handled before the next line has run.
        EventBus.getDefault().register(this);
        startChatSet = new StartChatSet(getActivity(), "3");
        shareLogic = new ShareLogic(getActivity());
        adImages = new ArrayList<>();
        srFresh.setOnRefreshListener(this);
        srFresh.setOnLoadMoreListener(this);
        // selectChose must run first: it inflates the header and assigns rlPrefecture and
        // gvActivity, which prefectureSet and activitySet use right after.
        selectChose();
        prefectureSet();
        activitySet();

    }

    private void addData() {
        // The first load reuses the refresh path with a null layout, which onRefresh ignores.
        onRefresh(null);
    }

    /**
     * 广告跳转
     */
    private void advertSet() {
        // Checks target ids in fixed priority shop, spu, sku, activity, a zero id meaning the
        // entry has no such target. Example: shopId 0, spuId 15 and skuId 8 open GoodsDetails with
        // spuId "15" only. If all four are 0 no Intent is built and nothing opens.
        if (adImages != null && adImages.size() > 0) {
            int shopId = adImages.get(0).getShopId();
            int spuId = adImages.get(0).getSpuId();
            int skuId = adImages.get(0).getSkuId();
            int activityId = adImages.get(0).getActivityId();
            Intent intent = null;
            if (shopId != 0) {
                //跳入商店
                intent = new Intent(getActivity(), Shop_Activity.class);
                intent.putExtra("shopId", shopId + "");
            } else if (spuId != 0) {
                //跳入spu详情
                intent = new Intent(getActivity(), GoodsDetails.class);
                intent.putExtra("spuId", spuId + "");
            } else if (skuId != 0) {
                //跳入sku详情
                intent = new Intent(getActivity(), GoodsDetails.class);
                intent.putExtra("skuId", skuId + "");
                intent.putExtra("flashId", "0");
            } else if (activityId != 0) {
                //跳入分区活动
                intent = new Intent(getActivity(), PartitionActivity.class);
                intent.putExtra("activityId", activityId + "");
            }
            if (intent != null) {
                // zoneId is added after the branch, so whichever target was chosen receives it.
                intent.putExtra("zoneId", "3");
                startActivity(intent);
            }
        }
    }

    /**
     * 获取广告图片
     */
    private void guanggao() {
        // The response replaces adImages instead of appending, so the clear in onRefresh has no
        // effect on what this request shows.
        HttpUtils.useGet(getActivity(), "/addIndexadImages?locationFlag=1&statusFlag=1", true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                RpAdvert rpAdvert = JsonParseUtil.jsonToBeen(json, RpAdvert.class);
                // Code 1 is treated as success; any other code leaves ivBanner as it was.
                if (rpAdvert.getCode() == 1) {
                    adImages = rpAdvert.getAdImages();
                    if (adImages != null && adImages.size() > 0) {
                        // Every entry is loaded into the same ivBanner; Glide cancels an earlier
                        // request on a view when a new one targets it, so the last entry's image
                        // is the one that ends up shown. Relative paths become absolute URLs by
                        // prefixing the host.
                        for (int i = 0; i < adImages.size(); i++) {
                            Glide.with(getActivity()).load("https://www.mall-app.example" + adImages.get(i).getAdImage()).placeholder(R.drawable.putumoren).error(R.drawable.putumoren).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivBanner);
                        }
                    }
                }
            }
        });
    }

    /**
     * 广告获取
     */
    private void GetDate() {
        // Uses the same host prefixing as guanggao; the banner is only restarted when at least one
        // image arrives, otherwise it keeps its earlier pages.
        HttpUtils.useGet(getActivity(), "/addIndexBanner?locationFlag=1&statusFlag=1&zoneId=3", true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                RpBanner rpBanner = JsonParseUtil.jsonToBeen(json, RpBanner.class);
                if (rpBanner.getCode() == 1) {
                    List<RpBanner.ImagesBean> images = rpBanner.getImages();
                    final List<String> image = new ArrayList<>();
                    if (images != null && images.size() > 0) {
                        for (int i = 0; i < images.size(); i++) {
                            image.add("https://www.mall-app.example" + images.get(i).getImageUrl());
                        }
                        // The loader and image list are set before start, which builds the pages
                        // from them.
                        banner.setImageLoader(new GlideImageLoader());
                        banner.setImages(image);
                        banner.start();
                        banner.setOnBannerListener(new OnBannerListener() {
                            // position indexes images, the list the URL list was built from in the
                            // same order, so page n maps to images entry n. Target priority and
                            // zero meaning "absent" match advertSet.
                            @Override
                            public void OnBannerClick(int position) {
                                //查询图片跳转哪儿
                                int shopId = images.get(position).getShopId();
                                int spuId = images.get(position).getSpuId();
                                int skuId = images.get(position).getSkuId();
                                int activityId = images.get(position).getActivityId();

                                Intent intent = null;

                                if (shopId != 0) {
                                    //跳入商店
                                    intent = new Intent(getActivity(), Shop_Activity.class);
                                    intent.putExtra("shopId", shopId + "");

                                } else if (spuId != 0) {
                                    //跳入商品详情
                                    intent = new Intent(getActivity(), GoodsDetails.class);
                                    intent.putExtra("spuId", spuId + "");
                                } else if (skuId != 0) {
                                    //跳入sku详情
                                    intent = new Intent(getActivity(), GoodsDetails.class);
                                    intent.putExtra("skuId", skuId + "");
                                    intent.putExtra("flashId", "0");

                                } else if (activityId != 0) {
                                    //跳入分区活动
                                    intent = new Intent(getActivity(), PartitionActivity.class);
                                    intent.putExtra("activityId", activityId + "");
                                }
                                if (intent != null) {
                                    intent.putExtra("zoneId", "3");
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 商品档口
     */

    private void prefectureSet() {
        // Created here and only appended to by activityGet; onRefresh clears it.
        prefectureData = new ArrayList<>();
        rlPrefectureGridAdapter = new RecyclerViewGridAdapter(getActivity());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setReverseLayout(false);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rlPrefecture.setLayoutManager(gridLayoutManager);
        rlPrefecture.setAdapter(rlPrefectureGridAdapter);

        // This non-scrolling layout manager replaces the one set above; together with nested
        // scrolling turned off, the header grid leaves vertical scrolling to the outer rlChose.
        rlPrefecture.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rlPrefecture.setNestedScrollingEnabled(false);
        rlPrefecture.setHasFixedSize(true);
        rlPrefecture.setFocusable(false);
        // Grid positions 0 to 3 are also prefectureData indexes, since the grid is fed the list's
        // first four entries.
        rlPrefectureGridAdapter.setOnItemClickListener(new RecyclerViewGridAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                if (prefectureData != null && prefectureData.size() > 0) {
                    intenActivity(position);
                }
            }
        });
    }

    private void intenActivity(int position) {
        // The header grid and the activity tiles share one list. Grid clicks pass 0 to 3 and tile
        // clicks 4 to 6, so only the tapped entry has to exist.
        if (prefectureData != null && prefectureData.size() > position) {
            Intent in = new Intent(getActivity(), PartitionActivity.class);
            in.putExtra("activityId", prefectureData.get(position).getActivityId() + "");
            startActivity(in);
        }
    }

    /**
     * 活动图
     */
    private void activityGet() {
        // One response feeds both the navigation grid and the partition views.
        HttpUtils.useGet(getActivity(), "/queryactivityforqc?zoneId=3", true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                final RpHomActivity bean = JsonParseUtil.jsonToBeen(json, RpHomActivity.class);
                if (bean.getCode() == 1) {
                    //导航
                    navigationList.addAll(bean.getNavigationList());
                    RpHomActivity.NavigationListBean bean1 = new RpHomActivity.NavigationListBean();
                    bean1.setActivityName(getString(R.string.health_zone));
                    navigationList.add(bean1);
                    if (navigationList != null && navigationList.size() > 0) {
                        activityAdapter.setData(navigationList);
                    }
                    //分区档口
                    prefectureData.addAll(bean.getAvViewList());
                    List<RpHomActivity.AvViewListBean> avViewList = new ArrayList<>();
                    // Copies at most the first four entries for the grid. Example: 7 entries give
                    // a grid of entries 0 to 3 and tiles from 4 to 6; 3 entries give a three-item
                    // grid and no tiles.
                    for (int i = 0; i < 4 && i < prefectureData.size(); i++) {
                        avViewList.add(prefectureData.get(i));
                    }
                    if (avViewList != null && avViewList.size() > 0) {
                        rlPrefectureGridAdapter.setDateBeen(avViewList);
                    }

                    // The tiles read indexes 4, 5 and 6, so they need at least seven entries; with
                    // fewer they keep their layout defaults.
                    if (prefectureData.size() > 6) {
                        //活动图1
                        tvName02.setTextColor(ContextCompat.getColor(getActivity(), R.color.coloref1ac52));
                        tvName02.setText(prefectureData.get(4).getActivityName());
                        tvTitle02.setText(prefectureData.get(4).getActivitySubhead());

                        List<String> allImage = prefectureData.get(4).getAllImage();
                        if (allImage != null && allImage.size() > 0) {
                            // Two random images from entry 4 go to iv03 and iv04. If both picks
                            // are the same, i is moved so the two tiles differ as long as there
                            // are at least two images. For example, with 3 images: both 2 gives i
                            // = 1, both 0 gives i = 2, and both 1 gives i = 2. With one image both
                            // tiles show it.
                            Random random = new Random();
                            int i = random.nextInt(allImage.size());
                            int i1 = random.nextInt(allImage.size());
                            if (i == i1 && allImage.size() > 1) {
                                if (i == allImage.size() - 1) {
                                    i = i - 1;
                                } else if (i == 0) {
                                    i = allImage.size() - 1;
                                } else {
                                    i = i + 1;
                                }
                            }
                            Glide.with(getActivity()).load("https://www.mall-app.example" + prefectureData.get(4).getAllImage().get(i)).placeholder(R.drawable.putumoren).error(R.drawable.putumoren).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv03);
                            Glide.with(getActivity()).load("https://www.mall-app.example" + prefectureData.get(4).getAllImage().get(i1)).placeholder(R.drawable.putumoren).error(R.drawable.putumoren).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv04);
                        }
                        // Tiles 03 and 04 show one image each, taken from getRandomImage of
                        // entries 5 and 6.
                        tvName03.setTextColor(ContextCompat.getColor(getActivity(), R.color.colore9af17));
                        tvName03.setText(prefectureData.get(5).getActivityName());
                        tvTitle03.setText(prefectureData.get(5).getActivitySubhead());
                        Glide.with(getActivity()).load("https://www.mall-app.example" + prefectureData.get(5).getRandomImage()).placeholder(R.drawable.putumoren).error(R.drawable.putumoren).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv05);

                        tvName04.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorefa5e28));
                        tvName04.setText(prefectureData.get(6).getActivityName());
                        tvTitle04.setText(prefectureData.get(6).getActivitySubhead());
                        Glide.with(getActivity()).load("https://www.mall-app.example" + prefectureData.get(6).getRandomImage()).placeholder(R.drawable.putumoren).error(R.drawable.putumoren).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv06);
                    }

                }
            }
        });
    }

    /**
     * 精选商品列表及头部
     */
    private void selectChose() {
        // Created before the adapter and listener that read it; jingxuan appends to it and
        // onRefresh clears it.
        selectData = new ArrayList<>();
        gridAdapter = new HomeRecycleViewGridAdapter(getActivity());
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setReverseLayout(false);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

        //点击监听
        gridAdapter.setOnItemClickListener(new SelectChoseAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {

                // Adapter positions count the header as 0, so position p maps to selectData index
                // p - 1 and p may equal the list size. Example: with 10 items, tapping position 1
                // opens the first item and position 10 the last.
                if (selectData != null && selectData.size() > 0) {
                    if (position <= selectData.size()) {
                        String spuid = selectData.get(position - 1).getSpuId() + "";

                        Intent intent = new Intent(getActivity(), GoodsDetails.class);
                        intent.putExtra("spuId", spuid);
                        intent.putExtra("zoneId", "3");
                        startActivity(intent);
                    }
                }
            }
        });

        //滑动监听
        rlChose.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when the user scrolls down, so totalDy goes negative. At exactly
                // 0, back at the top, the title bar gets color1a000000; more than 20 pixels down
                // it gets color1573fb; between 0 and -20 it keeps its current colour. Example:
                // down 30 then up 15 leaves totalDy at -15, still color1573fb.
                totalDy = totalDy - dy;
                if (totalDy == 0) {
                    llHomeTop.setBackgroundResource(R.color.color1a000000);

                }
                if (totalDy < -20) {
                    llHomeTop.setBackgroundResource(R.color.color1573fb);

                }
            }
        });

        // Inflated with no parent and added as the adapter's head view; every findViewById below
        // searches this header, not the fragment layout.
        View mHeaderView = getLayoutInflater().inflate(R.layout.home_fragment_header, null);
        gridAdapter.addHeadView(mHeaderView);

        banner = (Banner) mHeaderView.findViewById(R.id.banner);
        rlPrefecture = (RecyclerView) mHeaderView.findViewById(R.id.rl_prefecture);
        gvActivity = (MyGridView) mHeaderView.findViewById(R.id.gv_activity);
        rlSelect = (RelativeLayout) mHeaderView.findViewById(R.id.rl_select);


        ivBanner = (ImageView) mHeaderView.findViewById(R.id.iv_banner);
        tvName02 = (TextView) mHeaderView.findViewById(R.id.tv_name02);
        tvTitle02 = (TextView) mHeaderView.findViewById(R.id.tv_title02);

        iv03 = (ImageView) mHeaderView.findViewById(R.id.iv03);
        iv04 = (ImageView) mHeaderView.findViewById(R.id.iv04);
        rlActivity02 = (RelativeLayout) mHeaderView.findViewById(R.id.rl_activity02);

        tvName03 = (TextView) mHeaderView.findViewById(R.id.tv_name03);
        tvTitle03 = (TextView) mHeaderView.findViewById(R.id.tv_title03);

        iv05 = (ImageView) mHeaderView.findViewById(R.id.iv05);
        rlActivity03 = (RelativeLayout) mHeaderView.findViewById(R.id.rl_activity03);

        tvName04 = (TextView) mHeaderView.findViewById(R.id.tv_name04);
        tvTitle04 = (TextView) mHeaderView.findViewById(R.id.tv_title04);

        iv06 = (ImageView) mHeaderView.findViewById(R.id.iv06);

        rlActivity04 = (RelativeLayout) mHeaderView.findViewById(R.id.rl_activity04);

        // All five header click targets route to this fragment's onClick.
        rlSelect.setOnClickListener(this);
        ivBanner.setOnClickListener(this);
        rlActivity02.setOnClickListener(this);
        rlActivity03.setOnClickListener(this);
        rlActivity04.setOnClickListener(this);


        //头部占两个
        gridAdapter.setChangeGridLayoutManager(new HomeRecycleViewGridAdapter.ChangeGridLayoutManagerSpance() {
            @Override
            public void change(int size, boolean isAddHead, boolean isAddFoot) {
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int size = 1;
                        if (isAddHead && position == 0) {
                            size = gridLayoutManager.getSpanCount();
                        }
                        return size;
                    }
                });
            }
        });
        // The span lookup is not set here; it is installed later through the adapter callback
        // above.
        rlChose.setLayoutManager(gridLayoutManager);
        rlChose.setAdapter(gridAdapter);


    }

    /**
     * 活动图标
     */
    private void activitySet() {
        activityAdapter = new HomeActivityAdapter(getActivity());
        navigationList = new ArrayList<>();
        gvActivity.setAdapter(activityAdapter);

        // The grid shows navigationList in order, so position p is entry p.
        gvActivity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转页面
                if (navigationList != null && navigationList.size() > 0) {
                    // The last position is the local health-zone entry added in activityGet. It
                    // opens only for a logged-in user whose stored level is "2"; otherwise a toast
                    // is shown. Other positions pass the whole list plus the tapped index as a
                    // string.
                    if (position == navigationList.size() - 1) {
                        String userLevel = UserInfoUtil.getUserLevel(getActivity());

                        boolean isLogin = SPutils.getBoolean(getActivity(), "isLogin", false);
                        if (isLogin) {
                            if (TextUtils.equals(userLevel,"2")) {
                                startActivity(new Intent(getActivity(), HealthZoneActivity.class));
                            } else {
                                Uiutils.showToast(getString(R.string.no_level));
                            }
                        } else {
                            Uiutils.showToast(getString(R.string.no_login_msg));
                        }
                    } else {
                        Intent in = new Intent(getActivity(), PartitionActivity.class);
                        in.putExtra("navigationList", (Serializable) navigationList);
                        in.putExtra("position", position + "");
                        startActivity(in);
                    }
                }

            }
        });
    }

    /**
     * 精选
     */
    private void jingxuan() {
        // Cleared before each request so a no-more flag left by an earlier last page does not
        // block this fetch.
        srFresh.setNoMoreData(false);
        HttpUtils.useGet(getActivity(), "/commontbspu/selcompanyculling?pageNum=" + page + "&pageSize=10&zoneId=3&activityId=4", true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                Log.e("msg=====", json + "=====getSpuImage====");
                JIngxuan bean = JsonParseUtil.jsonToBeen(json, JIngxuan.class);
                // Both finish calls run on every response, before the code check, so the refresh
                // or load-more indicator stops even when the server reports failure.
                srFresh.finishLoadMore();
                srFresh.finishRefresh();
                if (bean.getCode() == 1) {
                    List<JIngxuan.TbSpusBean> tbSpus = bean.getTbSpus();
                    if (tbSpus != null && tbSpus.size() > 0) {
                        selectData.addAll(tbSpus);
                        // pageSize is 10, so a shorter page is read as the last one. Example: page
                        // 3 returning 4 items adds them and marks no more data; a full page of 10
                        // keeps load-more open.
                        if (tbSpus.size() != 10) {
                            srFresh.setNoMoreData(true);
                            srFresh.finishLoadMoreWithNoMoreData();
                        } else {
                            srFresh.setNoMoreData(false);
                            srFresh.setEnableLoadMore(true);
                        }
                    } else {
                        // An empty page also ends paging, while load-more stays enabled.
                        srFresh.setNoMoreData(true);
                        srFresh.finishLoadMoreWithNoMoreData();
                        srFresh.setEnableLoadMore(true);
                    }

                    // The adapter always receives the whole accumulated list, not just the new
                    // page.
                    gridAdapter.setDatas(selectData);
                }
            }
        });
    }


    /**
     * Rx动态权限申请
     *
     * @param permissions
     */
    private void requestRxPermissions(String... permissions) {
        // RxPermissions emits one Boolean for the combined request: true only when every listed
        // permission is granted; any denial shows a toast and skips the share.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        if (granted) {
                            if (shareLogic != null) {
                                shareLogic.umShare();
                            }
                        } else {
                            Uiutils.showToast("已拒绝一个或以上权限");
                        }
                    }
                });
    }
}
