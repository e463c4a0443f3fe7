/*
 * Shows a paged product list for one category taken from the launching intent, with a search box,
 * sort tabs, a ScreenLogic filter panel and a button that switches between one and two columns.
 * Each reload path goes through onRefresh: the first load in addData, tab taps, the search key and
 * filter callbacks. onRefresh resets page to 1 and empties the shared data list, then getGoodData
 * builds the query from page, sort, sortStr, keyword and price bounds. Replies append to data and
 * pass it to the adapter, and a request counter drops replies that are no longer the latest.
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
import android.support.v7.widget.OrientationHelper;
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
import cn.lanmeria.shangchaitong.adapter.HealthTypeSearchAdapter;
import cn.lanmeria.shangchaitong.bean.RpHealthTypeSearch;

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
import com.norvivex.common.utils.TextsUtils;

import java.util.ArrayList;
import java.util.List;

public class HealthTypeSearchActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, TextView.OnEditorActionListener, HealthTypeSearchAdapter.OnItemClickListener, ScreenLogic.ItemClick {
    @BindView(R.id.tv_search_left)
    TextView tvSearchLeft;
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
    @BindView(R.id.tv_search_title_framelayout)
    FrameLayout titleFrameLayout;
    private HealthTypeSearchAdapter shopAdapter;
    /**
     * Shared list of loaded products: refresh empties it, each good reply appends to it, and
     * setManager and the reply handler rewrite its line flags.
     */
    private List<RpHealthTypeSearch.SpuListBean> data;
    private GridLayoutManager gridLayoutManager;
    private String cateGorysId;
    /**
     * sortStr and sort start at tab 0's name and 1, the same values onEditorAction restores.
     */
    private String sortStr = ConstantStr.getName(0);
    private int sort = 1;
    /**
     * 1-based page sent as pageNum; load-more raises it, and a reply with a code other than 1
     * lowers it again.
     */
    private int page = 1;
    // 最后一次请求的序号, 先发的请求晚回来的应答丢掉
    private int request;
    /**
     * True while the single-column layout is shown; setManager flips it, so after its first call
     * in addSet it is already true.
     */
    private boolean isLine = false;
    private ScreenLogic screenLogic;

    @Override
    public void initView() {
        setContentView(R.layout.activity_health_type_search);
        ButterKnife.bind(this);
        screenLogic = new ScreenLogic(this);
        screenLogic.setClick(this);
        // Replaces the title frame's params with wrap-content size and a layout weight of 0.5.
        titleFrameLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,0.5f));
    }

    @Override
    public void initData() {
        // topSet must run first so cateGorysId is read before any request; addSet then creates the
        // list, adapter and layout manager that later fetches and tab listeners use.
        topSet();
        addSet();
        tabSet();
        screenLogic.screenSet();
    }

    @Override
    public void addData() {
        ivSearchRight.setVisibility(View.VISIBLE);
        ivSearchRight.setBackgroundResource(R.mipmap.sort_sortlist);
        // First fetch of page 1; null is fine because onRefresh never reads its argument.
        onRefresh(null);
    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {

    }

    @Override
    protected void setStatusBar() {
        // Colors the status bar over the drawer_layout view, with a status-bar alpha of 0.
        StatusBarUtil.setColorForDrawerLayout(this, (DrawerLayout) findViewById(R.id.drawer_layout), ContextCompat.getColor(this, R.color.color63d017), 0);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // The list stays empty until the reply arrives; data is null only before addSet has run.
        if (data != null && data.size() > 0) {
            data.clear();
        }
        getGoodData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getGoodData();
    }

    @OnClick({R.id.tv_search_left, R.id.iv_search_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_left:
                finish();
                break;
            case R.id.iv_search_right:
                setManager();
                break;
        }
    }

    @Override
    public void onClick(int position) {
        // Position indexes data directly, and the guard skips an empty list. The product id is
        // sent as a string and the zone is fixed at "1", the same zoneId as in the list query.
        if (data != null && data.size() > 0) {
            String spuid = data.get(position).getSpuId() + "";
            Intent intent = new Intent(this, GoodsDetails.class);
            intent.putExtra("spuId", spuid);
            intent.putExtra("zoneId", "1");
            startActivity(intent);
        }
    }

    private void getGoodData() {
        String url = "";
        // Re-enables load-more before each request; the reply turns it off again when a short page
        // shows the end.
        srFresh.setNoMoreData(false);
        // Only the keyword is URL-encoded; the other values are added as they are.
        String keywords = Uri.encode(TextsUtils.getTexts(flAutoSearch));
        url = "/commontbspu/selectSpuBycateGorysId" + "?pageNum=" + page +
                "&pageSize=10&cateGorysId=" + cateGorysId +
                "&zoneId=1&sort=" + sort +
                "&sortStr=" + sortStr +
                "&keyWords=" + keywords +
                "&spuMinPrice=" + screenLogic.getMinPrice() +
                "&spuMaxPrice=" + screenLogic.getMaxPrice();
        // Tags this request with the next number. Example: one tab tap sends request 4 and a quick
        // second tap sends 5. When 4's reply arrives, current is 4 but request is 5, so that reply
        // is dropped.
        final int current = ++request;
        HttpUtils.useGet(this, url, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // Spinners stop before the staleness check, so a dropped reply still ends the
                // refresh or load-more animation.
                srFresh.finishLoadMore();
                srFresh.finishRefresh();
                if (current != request) {
                    return;
                }
                RpHealthTypeSearch shop = JsonParseUtil.jsonToBeen(json, RpHealthTypeSearch.class);
                switch (shop.getCode()) {
                    case 1:
                        List<RpHealthTypeSearch.SpuListBean> shopDatas = shop.getSpuList();
                        if (shopDatas != null && shopDatas.size() > 0) {
                            data.addAll(shopDatas);
                            // Page size is 10, so a reply of, say, 7 items marks the last page and
                            // closes load-more.
                            if (shopDatas.size() != 10) {
                                srFresh.setNoMoreData(true);
                                srFresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            srFresh.setNoMoreData(true);
                            srFresh.finishLoadMoreWithNoMoreData();
                        }
                        // Stamps every item, old and new, with the flag for the current span
                        // count: 0 for two columns, 1 for one, so appended items match the layout.
                        for (int i = 0; i < data.size(); i++) {
                            if (gridLayoutManager.getSpanCount() == 2) {
                                data.get(i).setLine(0);
                            } else {
                                data.get(i).setLine(1);
                            }
                        }
                        // An empty list only needs a redraw so the view clears; otherwise the
                        // adapter gets the list itself.
                        if (data != null && data.size() > 0) {
                            shopAdapter.setDateBeen(data);
                        } else {
                            shopAdapter.notifyDataSetChanged();
                        }
                        break;
                    default:
                        // 下一页没取到: 页码退回, 下次加载还取这一页
                        if (page > 1) {
                            page--;
                        }
                        break;
                }
            }
        });
    }

    /**
     * 设置选中事件
     */
    private void tabSet() {
        try {
            // One tab per entry of the type_tab array, in order; the tab position is what
            // ConstantStr.getName turns into sortStr.
            String[] stringArray = getResources().getStringArray(R.array.type_tab);
            for (int i = 0; i < stringArray.length; i++) {
                flTab.addTab(flTab.newTab());
                flTab.getTabAt(i).setText(stringArray[i]);
            }
            // First color is the unselected text color, second the selected one.
            flTab.setTabTextColors(ContextCompat.getColor(this, R.color.color000000), ContextCompat.getColor(this, R.color.color63d017));
            flTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Each selection passes sort through TextsUtils.sortChange and reloads from
                    // page 1.
                    sortStr = ConstantStr.getName(tab.getPosition());
                    sort = TextsUtils.sortChange(sort);
                    onRefresh(null);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // Tapping the current tab again does the same, so it also reloads with sort
                    // changed.
                    sortStr = ConstantStr.getName(tab.getPosition());
                    sort = TextsUtils.sortChange(sort);
                    onRefresh(null);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // Failures are only logged; if one happens before addOnTabSelectedListener, the tabs
            // have no listener.
            LogUtil.e(e.toString() + getString(R.string.try_error));
        }

    }

    /**
     * 设置设配器
     */
    private void addSet() {
        // Order matters: data and the adapter must exist before setManager, which reads both.
        data = new ArrayList<>();
        shopAdapter = new HealthTypeSearchAdapter(this);
        // Made with 2 spans, but setManager below switches it to 1 at once, because isLine starts
        // false.
        gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setReverseLayout(false);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        shopAdapter.setOnItemClickListener(this);
        rlData.setAdapter(shopAdapter);
        srFresh.setOnRefreshListener(this);
        srFresh.setOnLoadMoreListener(this);
        setManager();
    }

    /**
     * 设置布局选择
     */
    private void setManager() {
        // Each call flips the mode: true moves to 2 spans with line flag 0, false moves to 1 span
        // with flag 1. Existing items get the new flag so the adapter draws them in the new form.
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
        shopAdapter.setDateBeen(data);
    }

    /**
     * 设置导航头
     */
    private void topSet() {
        tvGap.setVisibility(View.VISIBLE);
        // Category id and left title come from the intent's "id" and "name" extras; cateGorysId
        // goes into each query unencoded.
        cateGorysId = getIntent().getStringExtra("id");
        tvSearchLeft.setText(getIntent().getStringExtra("name"));
        // llTop is inherited from BaseActivity; hiding it leaves this screen's own search bar as
        // the header.
        llTop.setVisibility(View.GONE);
        llSearchTop.setBackgroundColor(ContextCompat.getColor(this, R.color.color63d017));
        flAutoSearch.setOnEditorActionListener(this);
        tvSearchLeft.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        Drawable drawable = getResources().getDrawable(R.mipmap.iv_back_white);
        // setCompoundDrawables uses the drawable's bounds, so each icon is sized to its minimum
        // width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvSearchLeft.setCompoundDrawables(drawable, null, null, null);
        Drawable drawable2 = getResources().getDrawable(R.drawable.iv_health_home_search);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        flAutoSearch.setCompoundDrawables(null, null, drawable2, null);
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Resets sorting and selects tab 0. That fires onTabSelected, or onTabReselected if tab 0
        // is already current, and both run sort through sortChange and reload with the typed
        // keyword.
        sort = 1;
        sortStr = ConstantStr.getName(0);
        flTab.getTabAt(0).select();
        screenLogic.onEditor();
        // Returning true consumes every editor action, whatever actionId is.
        return true;
    }

    @Override
    public void onItem(int position) {
        // Any filter callback except position 1 reloads from page 1; position 1 leaves the list as
        // it is.
        if (position != 1) {
            onRefresh(null);
        }
    }
}
