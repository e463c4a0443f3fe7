/*
 * Shows one shop's header and a paged grid or list of its goods, and lets a logged-in user follow
 * or unfollow the shop. Every goods fetch goes through dianpugo, which builds its query from the
 * shared page, sort, type, search text and ScreenLogic price range. Pull-to-refresh, tab taps and
 * ScreenLogic callbacks go through onRefresh, which resets page to 1 and clears data, while
 * load-more only bumps page. topSet must run before any fetch because it creates data, the adapter
 * and gridLayoutManager. shopData rereads the header on each onResume, and follow and cancelFollow
 * then adjust it locally.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanmeria.shangchaitong.CommonLogic.ScreenLogic;
import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.adapter.DianpuAdapter;
import cn.lanmeria.shangchaitong.bean.ALLBean;
import cn.lanmeria.shangchaitong.bean.RpHealthShop;
import cn.lanmeria.shangchaitong.bean.RpShopInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.constant.ConstantStr;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.TextsUtils;

import java.util.ArrayList;
import java.util.List;

public class Shop_Activity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, DianpuAdapter.OnItemClickListener, TextView.OnEditorActionListener, ScreenLogic.ItemClick  {
    @BindView(R.id.fl_auto_search)
    EditText flAutoSearch;
    /**
     * Its span count decides the layout mode: 2 means grid and 1 means list. dianpugo reads it to
     * flag newly loaded items.
     */
    private GridLayoutManager gridLayoutManager;
    private DianpuAdapter dianpuAdapter;

    @BindView(R.id.rl_data)
    RecyclerView rlData;
    @BindView(R.id.sr_fresh)
    SmartRefreshLayout srFresh;
    /**
     * Goods from every loaded page, in order. It is created in topSet, emptied by onRefresh,
     * appended to by dianpugo and handed to the adapter.
     */
    private List<RpHealthShop.SpuListBean> data;
    /**
     * 1-based page number sent as pageNum; each request asks for 10 items.
     */
    private int page = 1;
    @BindView(R.id.fl_tab)
    TabLayout flTab;
    @BindView(R.id.iv_search_right)
    ImageView ivSearchRight;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_gap)
    TextView tvGap;
    @BindView(R.id.tv_bt_follow)
    TextView tvBtFollow;
    /**
     * Sent as the sort parameter. It is reset to 1 on search and replaced through
     * TextsUtils.sortChange on each tab selection or reselection.
     */
    private int sort = 1;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.tv_search_left)
    TextView tvSearchLeft;
    /**
     * Sent as sortStr; a tap on tab n sets it to ConstantStr.getName(n + 3).
     */
    private String type = "multiple";
    /**
     * True while the one-column list layout is shown; only setManager flips it.
     */
    private boolean isLine = false;
    private ScreenLogic screenLogic;
    /**
     * The shopId intent extra, concatenated into every request URL.
     */
    private String shopid;
    @BindView(R.id.tv_search_title_framelayout)
    FrameLayout titleFrameLayout;
    /**
     * Follower count shown in tvFollow. follow and cancelFollow change it by one without
     * refetching.
     */
    private int shopFocus;
    /**
     * Follow state read from the server: 0 is shown as not followed and any other value as
     * followed. onClick acts only on 0 or 1.
     */
    private int shopInt1;

    @Override
    public void setChangeTitle(TextView tv_left, TextView tv_title, TextView tv_right, ImageView iv_right, ImageView iv_title) {
    }

    /**
     * Builds the view, binds the annotated fields and registers this activity for ScreenLogic item
     * callbacks. The title frame gets layout weight 0.5 inside its LinearLayout parent.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_shop_);
        ButterKnife.bind(this);
        screenLogic = new ScreenLogic(this);
        screenLogic.setClick(this);
        titleFrameLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f));
    }

    @Override
    public void initData() {
        // topSet goes first because any refresh started by the tabs or filters needs the list,
        // adapter and layout manager that topSet creates.
        topSet();
        tabSet();
        screenLogic.screenSet();
    }

    @Override
    public void addData() {
        // Initial load. onRefresh never reads its argument, so null is passed here and from the
        // other internal callers.
        onRefresh(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The shop header and follow state are reread from the server each time the activity
        // resumes.
        shopData();
    }

    @Override
    protected void setStatusBar() {
        screenLogic.setStatus();
    }

    @OnClick({R.id.tv_search_left, R.id.iv_search_right, R.id.tv_bt_follow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_left:
                finish();
                break;
            case R.id.iv_search_right:
                setManager();
                break;
            case R.id.tv_bt_follow:
                // If the login flag is missing, it counts as logged out and the user is sent to
                // ReLoginActivity.
                boolean isLogin = SPutils.getBoolean(this, "isLogin", false);
                if (isLogin) {
                    // Values other than 0 and 1 make the follow button do nothing.
                    if (shopInt1 == 0) {
                        //关注
                        follow();
                    } else if (shopInt1 == 1) {
                        //取消关注
                        cancelFollow();
                    }
                } else {
                    startActivity(new Intent(this, ReLoginActivity.class));
                }

                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts from page 1 and drops old items, so the new results replace the list instead of
        // being appended to it.
        page = 1;
        if (data != null && data.size() > 0) {
            data.clear();
        }
        dianpugo();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Advances the page before fetching; dianpugo appends the next page to data.
        page = page + 1;
        dianpugo();
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        sort = 1;
        type = ConstantStr.getName(3);
        flTab.getTabAt(0).select();
        screenLogic.onEditor();
        return true;
    }

    @Override
    public void onClick(int position) {
        // A tap from DianpuAdapter opens GoodsDetails with the item's spuId as a string and zoneId
        // 3. It does nothing while no goods are loaded.
        if (data != null && data.size() > 0) {
            String spuid = data.get(position).getSpuId() + "";
            Intent intent = new Intent(this, GoodsDetails.class);
            intent.putExtra("spuId", spuid);
            intent.putExtra("zoneId", "3");
            startActivity(intent);
        }
    }

    private void dianpugo() {
        // Load-more is switched back on before each request, because an earlier short page may
        // have switched it off.
        srFresh.setNoMoreData(false);
        // For page 2 with sort 1, the query carries pageNum=2&pageSize=10&sort=1 plus the shop id,
        // type, the search box text and ScreenLogic's price bounds.
        String url = "/shop/searchGoodsInShop?zoneId=3&pageNum=" + page + "&pageSize=10" + "&shopId=" + shopid + "&sortStr=" + type + "&sort=" + sort + "&keywords=" + TextsUtils.getTexts(flAutoSearch) + "&spuMinPrice=" + screenLogic.getMinPrice() + "&spuMaxPrice=" + screenLogic.getMaxPrice();
        HttpUtils.useGet(this, url, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                RpHealthShop bean = JsonParseUtil.jsonToBeen(json, RpHealthShop.class);
                // Both indicators stop whatever the response code, so neither the refresh nor the
                // load-more spinner is left running.
                srFresh.finishRefresh();
                srFresh.finishLoadMore();
                if (bean.getCode() == 1) {
                    bean.getShop().getShopName();
                    List<RpHealthShop.SpuListBean> spuList = bean.getSpuList();
                    if (spuList != null && spuList.size() > 0) {
                        data.addAll(spuList);
                        // A page shorter than 10 is treated as the last one; for example, 7 items
                        // on page 3 closes load-more. If the total is a multiple of 10, the next
                        // request comes back empty and the else branch closes it.
                        if (spuList.size() != 10) {
                            srFresh.setNoMoreData(true);
                            srFresh.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        srFresh.setNoMoreData(true);
                        srFresh.finishLoadMoreWithNoMoreData();
                    }
                    // Every item, old and new, gets the flag for the current layout: span 2 sets 0
                    // (grid), otherwise 1 (list), so the adapter draws them all the same way.
                    for (int i = 0; i < data.size(); i++) {
                        if (gridLayoutManager.getSpanCount() == 2) {
                            data.get(i).setLine(0);
                        } else {
                            data.get(i).setLine(1);
                        }
                    }
                    // With no items, such as a refresh that found nothing, the adapter is only
                    // told to redraw.
                    if (data != null && data.size() > 0) {
                        dianpuAdapter.setDateBeen(data);
                    } else {
                        dianpuAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Adds one tab per entry of the type_tab string array before attaching the listener, so
     * creating the tabs starts no refresh. Selecting or reselecting tab n sets type to
     * ConstantStr.getName(n + 3), changes sort and refreshes from page 1. Any exception is logged
     * and swallowed, and the remaining tabs or the listener stay unset.
     */
    private void tabSet() {
        try {
            String[] typearrray = getResources().getStringArray(R.array.type_tab);
            for (int i = 0; i < typearrray.length; i++) {
                flTab.addTab(flTab.newTab());
                flTab.getTabAt(i).setText(typearrray[i]);
            }
            flTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    type = ConstantStr.getName(tab.getPosition() + 3);
                    sort = TextsUtils.sortChange(sort);
                    onRefresh(null);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    type = ConstantStr.getName(tab.getPosition() + 3);
                    sort = TextsUtils.sortChange(sort);
                    onRefresh(null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(e.toString() + getString(R.string.try_error));
        }
    }

    /**
     * Sets up the title bar, reads shopId, and creates the list, the adapter and a two-column
     * vertical GridLayoutManager. The closing setManager call flips isLine from false to true, so
     * the screen opens as a one-column list; the recycler gets its layout manager in that call.
     */
    private void topSet() {
        ivSearchRight.setVisibility(View.VISIBLE);
        tvGap.setVisibility(View.VISIBLE);
        ivSearchRight.setBackgroundResource(R.mipmap.sort_sortlist);
        llTop.setVisibility(View.GONE);

        shopid = getIntent().getStringExtra("shopId");
        data = new ArrayList<>();
        dianpuAdapter = new DianpuAdapter(this);
        gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setReverseLayout(false);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        dianpuAdapter.setOnItemClickListener(this);
        rlData.setAdapter(dianpuAdapter);
        srFresh.setOnRefreshListener(this);
        srFresh.setOnLoadMoreListener(this);
        flAutoSearch.setOnEditorActionListener(this);
        setManager();
    }

    @Override
    public void onItem(int i) {
        if (i != 1) {
            onRefresh(null);
        }
    }


    /**
     * Loads the shop header. On code 1 it fills in the name and a line made of the store_score
     * text, a fixed 5, spaces, the store_concern text and the follower count. It sets the follow
     * button from shopInt1 and loads the shop image by prefixing its path with a fixed host, using
     * one drawable as both placeholder and error image.
     */
    private void shopData() {
        String url = "/shop/getShopInfo?shopId=" + shopid + "&zoneId=3";
        HttpUtils.useGet(Shop_Activity.this, url, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                RpShopInfo shopInfo = JsonParseUtil.jsonToBeen(json, RpShopInfo.class);
                if (1 == shopInfo.getCode()) {
                    tvShopName.setText(shopInfo.getShop().getShopName());
                    shopFocus = shopInfo.getShop().getShopFocus();
                    tvFollow.setText(getString(R.string.store_score) + "5        " + getString(R.string.store_concern) + shopFocus);
                    shopInt1 = shopInfo.getShop().getShopInt1();
                    if (shopInt1 == 0) {
                        //未关注过
                        tvBtFollow.setText(getString(R.string.follow));
                    } else {
                        //已关注过
                        tvBtFollow.setText(getString(R.string.already_follow));
                    }
                    Glide.with(Shop_Activity.this).load("https://www.mall.example" + shopInfo.getShop().getShopImage()).placeholder(R.drawable.putumoren).error(R.drawable.putumoren).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivShop);
                }
            }
        });

    }


    /**
     * Toggles between two columns with items flagged 0 and one column with items flagged 1. For
     * example, with isLine false it switches to span 1 and marks the items 1; the next call goes
     * back to span 2 and 0. Setting the layout manager again makes the recycler lay out anew, and
     * the adapter then gets the reflagged list.
     */
    private void setManager() {
        if (isLine) {
            gridLayoutManager.setSpanCount(2);
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setLine(0);
            }
            isLine = false;
        } else {
            isLine = true;
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setLine(1);
            }
            gridLayoutManager.setSpanCount(1);
        }
        rlData.setLayoutManager(gridLayoutManager);
        dianpuAdapter.setDateBeen(data);
    }

    /**
     * Calls addShopCollect. On code 1 it marks the shop as followed and adds one to the shown
     * count locally instead of refetching shopData.
     */
    private void follow() {
        String url = "/appcollection/addShopCollect?zoneId=3&shopId=" + shopid;
        HttpUtils.useGet(Shop_Activity.this, url, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                ALLBean allBean = JsonParseUtil.jsonToBeen(json, ALLBean.class);
                if (1 == allBean.getCode()) {
                    shopInt1 = 1;
                    shopFocus = shopFocus + 1;
                    tvFollow.setText(getString(R.string.store_score) + "5        " + getString(R.string.store_concern) + shopFocus);
                    //关注过
                    tvBtFollow.setText(getString(R.string.already_follow));
                }
            }
        });
    }

    /**
     * Calls deleteCollectShop. On code 1 it marks the shop as not followed and lowers the shown
     * count by one, never below 0: a count of 0 stays 0.
     */
    private void cancelFollow() {
        String url = "/appcollection/deleteCollectShop?shopId=" + shopid + "&zoneId=3";
        HttpUtils.useGet(Shop_Activity.this, url, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                ALLBean bean = JsonParseUtil.jsonToBeen(json, ALLBean.class);
                if (bean.getCode() == 1) {
                    if (bean.getCode() == 1) {
                        shopInt1 = 0;
                        if (shopFocus > 0) {
                            shopFocus = shopFocus - 1;
                        }
                        tvFollow.setText(getString(R.string.store_score) + "5        " + getString(R.string.store_concern) + shopFocus);
                        //取消关注
                        tvBtFollow.setText(getString(R.string.follow));
                    }
                }
            }
        });
    }

}
