/*
 * Shows one shop's goods as a paged, sortable, filterable grid or list, under a header with the
 * shop's name, image, follower count and a follow button. The shop id comes from the launching
 * intent. getGoodData builds a search URL from the page, the tab's sort fields, the search text
 * and ScreenLogic's price range, then appends the results to the shared data list that the adapter
 * renders. Refresh, tab taps, searches and filter picks all restart at page 1, while load-more
 * advances the page. The shop header and follow state reload on every onResume, and
 * follow/cancelFollow change the local counter and label only when the server answers with code 1.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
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
import cn.lanmeria.shangchaitong.adapter.HealthShopAdapter;
import cn.lanmeria.shangchaitong.bean.ALLBean;
import cn.lanmeria.shangchaitong.bean.RpHealthShop;
import cn.lanmeria.shangchaitong.bean.RpShopInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jaeger.library.StatusBarUtil;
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

/**
 * 健康购物 - 排序
 */

public class HealthShopActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, TextView.OnEditorActionListener, HealthShopAdapter.OnItemClickListener, ScreenLogic.ItemClick {
    @BindView(R.id.fl_auto_search)
    EditText flAutoSearch;
    @BindView(R.id.ll_center_top)
    LinearLayout llCenterTop;
    @BindView(R.id.tv_search_right)
    TextView tvSearchRight;
    @BindView(R.id.iv_search_right)
    ImageView ivSearchRight;
    @BindView(R.id.fl_search_right)
    FrameLayout flSearchRight;
    @BindView(R.id.fl_tab)
    TabLayout flTab;
    @BindView(R.id.rl_data)
    RecyclerView rlData;
    @BindView(R.id.sr_fresh)
    SmartRefreshLayout srFresh;
    @BindView(R.id.ll_search_top)
    LinearLayout llSearchTop;
    @BindView(R.id.tv_gap)
    TextView tvGap;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_bt_follow)
    TextView tvBtFollow;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.tv_search_title_framelayout)
    FrameLayout titleFrameLayout;

    @BindView(R.id.tv_search_left)
    TextView tvSearchLeft;
    private GridLayoutManager gridLayoutManager;
    private List<RpHealthShop.SpuListBean> data;
    private HealthShopAdapter shopAdapter;
    /**
     * Starts with the same value the first tab produces in tabSet (tab position 0 + 3), so the
     * first load matches the tab shown as selected.
     */
    private String sortStr = ConstantStr.getName(3);
    /**
     * Passed through TextsUtils.sortChange on every tab tap and reset to 1 by a search; it is sent
     * unchanged as the sort query parameter.
     */
    private int sort = 1;
    /**
     * 1-based page number sent as pageNum: onRefresh resets it to 1, onLoadMore increments it, and
     * a failed later page decrements it again.
     */
    private int page = 1;
    // 最后一次请求的序号, 先发的请求晚回来的应答丢掉
    private int request;
    private String shopId;
    /**
     * Kept locally so follow and cancelFollow can adjust the shown count without reloading the
     * shop.
     */
    private int shopFocus;// 关注量
    private int shopInt1;//是否关注 0-未关注 1-已关注
    private ScreenLogic screenLogic;
    /**
     * True while the list is in single-column mode; it starts false, but the setManager call
     * inside addSet flips it, so the screen opens as a one-column list.
     */
    private boolean isLine = false;

    @Override
    public void initView() {
        setContentView(R.layout.activity_health_shop);
        ButterKnife.bind(this);
        // Registers this activity as ScreenLogic's ItemClick, so filter choices come back through
        // onItem.
        screenLogic = new ScreenLogic(this);
        screenLogic.setClick(this);
        // Gives the title container a 0.5 weight inside its LinearLayout parent, with wrap_content
        // as its base size.
        titleFrameLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f));
    }

    @Override
    public void initData() {
        // addSet must run before tabSet and screenSet, because it creates data, the adapter and
        // the layout manager that every later load depends on.
        topSet();
        addSet();
        tabSet();
        screenLogic.screenSet();
    }

    @Override
    public void addData() {
        // The first load goes through onRefresh with a null layout; onRefresh never reads its
        // argument, so null is harmless here.
        onRefresh(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning from the login screen reloads the
        // follow state and the follower count.
        shopData();
    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorForDrawerLayout(this, (DrawerLayout) findViewById(R.id.drawer_layout), ContextCompat.getColor(this, R.color.color63d017), 0);
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Emptying the list before the request makes the new first page replace the old results;
        // the adapter only hears of the change when the response arrives.
        if (data != null && data.size() > 0) {
            data.clear();
        }
        getGoodData();
    }

    /**
     * 加载
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // No bound check here: the refresh layout's no-more-data flag, set in getGoodData, is what
        // stops further load-more calls.
        page++;
        getGoodData();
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
                // Following needs a login; without the stored flag the user is sent to the login
                // screen, and onResume then reloads the shop state.
                boolean isLogin = SPutils.getBoolean(this, "isLogin", false);
                if (isLogin) {
                    // shopInt1 comes from shopData; any value other than 0 or 1 makes the tap do
                    // nothing.
                    if (shopInt1 == 0) {
                        follow();
                    } else if (shopInt1 == 1) {
                        cancelFollow();
                    }
                } else {
                    startActivity(new Intent(this, ReLoginActivity.class));
                }
                break;
        }
    }


    /**
     * item被点击，跳转到详情
     *
     * @param position
     */
    @Override
    public void onClick(int position) {
        // The guard only checks that the list is non-empty; position is used directly as an index
        // into data.
        if (data != null && data.size() > 0) {
            // Concatenating with an empty string turns the numeric id into the String extra that
            // the detail screen receives.
            String spuid = data.get(position).getSpuId() + "";
            Intent intent = new Intent(this, GoodsDetails.class);
            intent.putExtra("spuId", spuid);
            intent.putExtra("zoneId", "1");
            startActivity(intent);
        }
    }

    private void getGoodData() {
        // Clears any earlier no-more-data state before each request, so load-more works again
        // after a refresh reaches a new list.
        srFresh.setNoMoreData(false);
        // Encodes the search text so spaces and non-ASCII characters fit safely in the query
        // string.
        String keywords = Uri.encode(TextsUtils.getTexts(flAutoSearch));
        // The page size 10 written here must stay equal to the 10 used below to detect the last
        // page.
        String url = "/shop/searchGoodsInShop?pageNum=" + page + "&pageSize=" + 10
                + "&shopId=" + shopId
                + "&zoneId=" + 1
                + "&sort=" + sort
                + "&sortStr=" + sortStr
                + "&keywords=" + keywords
                + "&spuMinPrice=" + screenLogic.getMinPrice()
                + "&spuMaxPrice=" + screenLogic.getMaxPrice()
        ;
        // Stamps this request; a response counts only if no newer request has started since.
        final int current = ++request;
        HttpUtils.useGet(this, url, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // Both indicators are stopped before the staleness check, so a spinner never stays
                // stuck even when the response is thrown away.
                srFresh.finishLoadMore();
                srFresh.finishRefresh();
                // Example: a refresh sends request 1, then a tab tap sends request 2; if response
                // 1 arrives afterwards, current is 1 and request is 2, so it is ignored.
                if (current != request) {
                    return;
                }

                RpHealthShop rpHealthShop = JsonParseUtil.jsonToBeen(json, RpHealthShop.class);
                //数据源
                if (rpHealthShop.getCode() == 1) {//成功
                    List<RpHealthShop.SpuListBean> spuList = rpHealthShop.getSpuList();
                    if (spuList != null && spuList.size() > 0) {
                        data.addAll(spuList);

                        // A short page means the server has run out. For example, page 3 returning
                        // 4 items ends loading; if the last page holds exactly 10, the next empty
                        // page ends it instead.
                        if (spuList.size() != 10) {
                            //不够页数，没有更多数据
                            srFresh.setNoMoreData(true);
                            srFresh.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        srFresh.setNoMoreData(true);
                        srFresh.finishLoadMoreWithNoMoreData();
                    }

                    // Marks every item, including the ones just appended, with the current layout
                    // mode: 0 for the two-column grid, 1 for the one-column list.
                    for (int i = 0; i < data.size(); i++) {
                        if (gridLayoutManager.getSpanCount() == 2) {
                            data.get(i).setLine(0);
                        } else {
                            data.get(i).setLine(1);
                        }
                    }
                    //刷新
                    if (data != null && data.size() > 0) {
                        // setDateBeen passes the whole list to the adapter; when the list is
                        // empty, a plain notify clears the rows that are still shown.
                        shopAdapter.setDateBeen(data);
                    } else {
                        shopAdapter.notifyDataSetChanged();
                    }
                } else if (page > 1) {
                    // 下一页没取到: 页码退回, 下次加载还取这一页
                    page--;
                }
            }
        });
    }

    /**
     * tab - 排序
     */
    private void tabSet() {
        try {
            // One tab is created for each entry in the type_tab string array, in array order.
            String[] titles = getResources().getStringArray(R.array.type_tab);
            for (int i = 0; i < titles.length; i++) {
                flTab.addTab(flTab.newTab());
                flTab.getTabAt(i).setText(titles[i]);
            }
            flTab.setTabTextColors(ContextCompat.getColor(this, R.color.color000000), ContextCompat.getColor(this, R.color.color63d017));

            // The listener is added only after the tabs exist, so the automatic selection of the
            // first tab while tabs are added does not start an extra load.
            flTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The tab position is offset by 3 into ConstantStr's names; tab 0 gives
                    // getName(3), the initial sortStr.
                    sortStr = ConstantStr.getName(tab.getPosition() + 3);
                    sort = TextsUtils.sortChange(sort);
                    onRefresh(null);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // Tapping the tab that is already selected also runs sortChange and reloads,
                    // just like picking a new tab.
                    sortStr = ConstantStr.getName(tab.getPosition() + 3);
                    sort = TextsUtils.sortChange(sort);
                    onRefresh(null);
                }
            });
        } catch (Exception e) {
            // Any failure while building the tabs is only logged, so the screen can carry on with
            // some tabs or none.
            e.printStackTrace();
            LogUtil.e(e.toString() + getString(R.string.try_error));
        }
    }

    private void addSet() {
        //shopId
        shopId = getIntent().getStringExtra("shopId");
        //list
        data = new ArrayList<>();

        //适配器
        shopAdapter = new HealthShopAdapter(this);
        // Starts at two columns, but the setManager call below switches it to one column before
        // anything is shown.
        gridLayoutManager = new GridLayoutManager(getBaseContext(), 2);
        gridLayoutManager.setReverseLayout(false);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // The layout manager is not set here; setManager attaches it after choosing the span
        // count.
        rlData.setAdapter(shopAdapter);
        //点击事件
        shopAdapter.setOnItemClickListener(this);
        //刷新，加载
        srFresh.setOnRefreshListener(this);
        // The activity itself handles pull-to-refresh and load-more, which share the paging state
        // in page and request.
        srFresh.setOnLoadMoreListener(this);
        //分布
        setManager();
    }

    /**
     * top设置
     */
    private void topSet() {
        //显示排序按钮
        ivSearchRight.setVisibility(View.VISIBLE);
        tvGap.setVisibility(View.VISIBLE);
        // The right-hand icon is shown with the sort image, but a tap on it calls setManager and
        // toggles between grid and list.
        ivSearchRight.setBackgroundResource(R.mipmap.sort_sortlist);
        //隐藏顶部搜索
        llTop.setVisibility(View.GONE);
        // Tints the top bar with the same colour that setStatusBar gives the status bar.
        llSearchTop.setBackgroundColor(ContextCompat.getColor(this, R.color.color63d017));
        //监听搜索
        flAutoSearch.setOnEditorActionListener(this);

        //图片位置
        tvSearchLeft.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        Drawable backDrawable = getResources().getDrawable(R.mipmap.iv_back_white);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its intrinsic size first.
        backDrawable.setBounds(0, 0, backDrawable.getMinimumWidth(), backDrawable.getMinimumHeight());
        tvSearchLeft.setCompoundDrawables(backDrawable, null, null, null);

        Drawable searchDrawable = getResources().getDrawable(R.drawable.iv_health_home_search);
        searchDrawable.setBounds(0, 0, searchDrawable.getMinimumWidth(), searchDrawable.getMinimumHeight());
        flAutoSearch.setCompoundDrawables(null, null, searchDrawable, null);
    }

    /**
     * 搜索
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A search starts from the first sort option and page 1.
        sort = 1;
        sortStr = ConstantStr.getName(0);
        // Selecting tab 0 fires the tab listener, as a select or a reselect, which runs sortStr
        // and sortChange again and calls onRefresh, so the load for the new keywords happens
        // there.
        flTab.getTabAt(0).select();
        screenLogic.onEditor();
        // Returning true consumes the editor action, so the keyboard's own default handling for it
        // does not run.
        return true;
    }

    @Override
    public void onItem(int position) {
        // Every ScreenLogic item position reloads the list except position 1.
        if (position != 1) {
            onRefresh(null);
        }
    }

    private void shopData() {
        // The shop header request uses zoneId 3, while the goods search in getGoodData uses zoneId
        // 1.
        String address = "/shop/getShopInfo?shopId=" + shopId + "&zoneId=3";
        HttpUtils.useGet(this, address, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                RpShopInfo shopInfo = JsonParseUtil.jsonToBeen(json, RpShopInfo.class);
                if (1 == shopInfo.getCode()) {
                    tvShopName.setText(shopInfo.getShop().getShopName());

                    //关注量
                    shopFocus = shopInfo.getShop().getShopFocus();
                    // The score shown is the fixed literal 5, followed by the follower count.
                    tvFollow.setText(getString(R.string.store_score) + "5        " + getString(R.string.store_concern) + shopFocus);
                    shopInt1 = shopInfo.getShop().getShopInt1();
                    if (shopInt1 == 0) {
                        tvBtFollow.setText(getString(R.string.follow));
                    } else {
                        tvBtFollow.setText(getString(R.string.already_follow));
                    }

                    // The shop image path from the response is appended to a fixed host to form
                    // the full URL; the placeholder image shows while loading and on error.
                    String photo = "https://www.market.example" + shopInfo.getShop().getShopImage();
                    Glide.with(HealthShopActivity.this).load(photo).placeholder(R.drawable.putumoren).error(R.drawable.putumoren).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivShop);
                }
            }
        });
    }

    private void setManager() {
        // Toggle: in list mode it switches to two columns and line flag 0; otherwise to one column
        // and line flag 1, so each call flips the layout.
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

        //适配器
        rlData.setLayoutManager(gridLayoutManager);
        shopAdapter.setDateBeen(data);
    }



    private void follow() {
        String address = "/appcollection/addShopCollect?zoneId=3&shopId=" + shopId;
        HttpUtils.useGet(this, address, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                ALLBean allBean = JsonParseUtil.jsonToBeen(json, ALLBean.class);
                if (1 == allBean.getCode()) {
                    shopInt1 = 1;
                    // The count rises locally by one rather than being reloaded; the next onResume
                    // replaces it with the server's value.
                    shopFocus++;
                    tvFollow.setText(getString(R.string.store_score) + "5        " + getString(R.string.store_concern) + shopFocus);
                    tvBtFollow.setText(getString(R.string.already_follow));
                }
            }
        });
    }

    private void cancelFollow() {
        String address = "/appcollection/deleteCollectShop?shopId=" + shopId + "&zoneId=3";
        HttpUtils.useGet(this, address, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                ALLBean allBean = JsonParseUtil.jsonToBeen(json, ALLBean.class);
                if (allBean.getCode() == 1) {
                    if (allBean.getCode() == 1) {
                        shopInt1 = 0;
                        // Never lets the shown count drop below zero.
                        if (shopFocus > 0) {
                            shopFocus--;
                        }
                        tvFollow.setText(getString(R.string.store_score) + "5        " + getString(R.string.store_concern) + shopFocus);
                        tvBtFollow.setText(getString(R.string.follow));
                    }
                }

            }
        });
    }

}
