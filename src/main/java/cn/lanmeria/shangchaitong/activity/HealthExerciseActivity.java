/*
 * Shows a two-column grid of goods for one activity, fetched page by page from a search endpoint
 * and filtered by keyword, sort tab and a price range held by ScreenLogic. initView binds the
 * views and creates ScreenLogic, initData wires the toolbar, list, tabs and filter panel, and
 * addData starts the first fetch. Refresh, load-more, tab changes and ScreenLogic item callbacks
 * all lead into getGoodData. The page number, sort fields, list data and request counter are
 * shared between these callbacks and the asynchronous response handler. Tapping a grid item opens
 * GoodsDetails for that item's spuId.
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
import cn.lanmeria.shangchaitong.adapter.HealthExerciseAdapter;
import cn.lanmeria.shangchaitong.bean.RpHealthExercise;
import cn.lanmeria.shangchaitong.utils.SpaceItemDecoration;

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
import com.norvivex.common.utils.Uiutils;

import java.util.ArrayList;
import java.util.List;

public class HealthExerciseActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, TextView.OnEditorActionListener, HealthExerciseAdapter.OnItemClickListener, ScreenLogic.ItemClick {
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

    private HealthExerciseAdapter exerciseAdapter;
    /**
     * The one list handed to the adapter: refresh clears it in place and each successful page is
     * appended, so addSet must create it before any fetch.
     */
    private List<RpHealthExercise.SpuListBean> data;
    /**
     * The default sort name (index 0) and the sort value 1 below are the same defaults that
     * onEditorAction restores.
     */
    private String sortStr = ConstantStr.getName(0);
    private int sort = 1;
    private String activityId;

    /**
     * One-based page index sent as pageNum. It is reset to 1 on refresh, incremented on load-more,
     * and stepped back when a later page fails.
     */
    private int page = 1;
    private ScreenLogic screenLogic;
    // 最后一次请求的序号, 先发的请求晚回来的应答丢掉
    private int request;

    @Override
    public void initView() {
        setContentView(R.layout.activity_health_exercise);
        ButterKnife.bind(this);
        screenLogic = new ScreenLogic(this);

        screenLogic.setClick(this);
    }

    /**
     * Order matters: topSet and addSet use views bound in initView, and addSet creates the data
     * list and adapter that getGoodData writes to.
     */
    @Override
    public void initData() {
        topSet();
        addSet();
        tabSet();
        screenLogic.screenSet();
    }

    /**
     * Starts from page 1; onRefresh ignores its refreshLayout argument, so null is passed here and
     * by the other internal callers.
     */
    @Override
    public void addData() {
        onRefresh(null);
    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorForDrawerLayout(this, (DrawerLayout) findViewById(R.id.drawer_layout), ContextCompat.getColor(this, R.color.color63d017), 0);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // The list is emptied when the request is sent, not when it answers, so the response
        // appends to a fresh list.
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

    @OnClick({R.id.tv_search_left})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_search_left) {
            finish();
        }
    }

    /**
     * Item click from the adapter. The position indexes data, and zoneId is fixed at "1", matching
     * the zoneId query parameter in getGoodData.
     */
    @Override
    public void onClick(int position) {
        if (data != null && data.size() > 0) {
            String spuid = data.get(position).getSpuId() + "";
            Intent intent = new Intent(HealthExerciseActivity.this, GoodsDetails.class);
            intent.putExtra("spuId", spuid);
            intent.putExtra("zoneId", "1");
            HealthExerciseActivity.this.startActivity(intent);
        }
    }

    /**
     * Builds the query from the page number, a fixed page size of 10, activityId, the sort fields,
     * the search text and ScreenLogic's price bounds. It then issues a GET whose callback appends
     * the results.
     */
    private void getGoodData() {

        srFresh.setNoMoreData(false);
        // Only the keyword text is URL-encoded; the other values go into the query as they are.
        String keywords = Uri.encode(TextsUtils.getTexts(flAutoSearch));
        String url = "/commontbspu/searchGoodsForActivity?zoneId=1&pageNum=" + page + "&pageSize=10&activityId=" + activityId + "&sort=" + sort + "&sortStr=" + sortStr + "&keywords=" + keywords + "&spuMinPrice=" + screenLogic.getMinPrice() + "&spuMaxPrice=" + screenLogic.getMaxPrice();
        // Each call takes the next sequence number and the callback compares against the latest.
        // For example, if fetch 3 and then fetch 4 are sent and 3 answers last, the answer to 3 is
        // ignored.
        final int current = ++request;
        HttpUtils.useGet(this, url, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // The spinners are stopped before the staleness check, so even a dropped response
                // ends the refresh or load-more animation.
                srFresh.finishLoadMore();
                srFresh.finishRefresh();
                if (current != request) {
                    return;
                }
                RpHealthExercise shop = JsonParseUtil.jsonToBeen(json, RpHealthExercise.class);
                tvSearchLeft.setText(shop.getActivityName());
                // Only code 1 touches the list; other codes leave it unchanged.
                if (shop.getCode() == 1) {
                    List<RpHealthExercise.SpuListBean> spuList = shop.getSpuList();
                    if (spuList != null && spuList.size() > 0) {
                        data.addAll(spuList);
                        // A short page is taken as the end of the list. With a page size of 10, a
                        // page of 7 items turns load-more off. A page of exactly 10 leaves it on,
                        // and the next try may then return an empty list, which also turns it off.
                        if (spuList.size() != 10) {
                            srFresh.setNoMoreData(true);
                            srFresh.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        srFresh.setNoMoreData(true);
                        srFresh.finishLoadMoreWithNoMoreData();
                    }
                    // setDateBeen receives the whole accumulated list; when the list is empty the
                    // adapter is only told to redraw.
                    if (data != null && data.size() > 0) {
                        exerciseAdapter.setDateBeen(data);
                    } else {
                        exerciseAdapter.notifyDataSetChanged();
                    }
                } else if (page > 1) {
                    // 下一页没取到: 页码退回, 下次加载还取这一页
                    page--;
                }
            }
        });

    }

    /**
     * Adds one tab per entry of R.array.type_tab, and makes selecting or reselecting any tab
     * change the sort and reload from page 1.
     */
    private void tabSet() {
        try {
            String[] titles = this.getResources().getStringArray(R.array.type_tab);
            for (int i = 0; i < titles.length; i++) {
                flTab.addTab(flTab.newTab());
                flTab.getTabAt(i).setText(titles[i]);
            }
            flTab.setTabTextColors(ContextCompat.getColor(this, R.color.color000000), ContextCompat.getColor(this, R.color.color63d017));

            flTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The tab position picks the sort name, and sort goes through
                    // TextsUtils.sortChange on every call, so reselecting the same tab reapplies
                    // it with the changed sort value.
                    sortStr = ConstantStr.getName(tab.getPosition());
                    sort = TextsUtils.sortChange(sort);
                    onRefresh(null);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    sortStr = ConstantStr.getName(tab.getPosition());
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
     * Reads activityId from the launching intent, then builds the empty list, the adapter and a
     * two-column vertical grid with 3dp spacing. It also registers this activity for refresh,
     * load-more and item clicks.
     */
    private void addSet() {
        activityId = getIntent().getStringExtra("activityId");
        //创建适配器
        data = new ArrayList<>();
        exerciseAdapter = new HealthExerciseAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseContext(), 2);
        gridLayoutManager.setReverseLayout(false);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rlData.addItemDecoration(new SpaceItemDecoration(Uiutils.dp2px(this, 3.0F)));
        rlData.setLayoutManager(gridLayoutManager);
        exerciseAdapter.setOnItemClickListener(this);
        rlData.setAdapter(exerciseAdapter);
        srFresh.setOnRefreshListener(this);
        srFresh.setOnLoadMoreListener(this);
    }

    /**
     * Hides llTop, colors the search bar, and gives the back text a white arrow and the search box
     * a search icon on its right.
     */
    private void topSet() {
        llTop.setVisibility(View.GONE);
        llSearchTop.setBackgroundColor(ContextCompat.getColor(this, R.color.color63d017));
        flAutoSearch.setOnEditorActionListener(this);
        tvSearchLeft.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        Drawable drawable = getResources().getDrawable(R.mipmap.iv_back_white);
        // setBounds is needed because setCompoundDrawables, unlike the intrinsic-bounds variant,
        // uses the drawable's own bounds to draw it.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvSearchLeft.setCompoundDrawables(drawable, null, null, null);
        Drawable drawables = getResources().getDrawable(R.drawable.iv_health_home_search);
        drawables.setBounds(0, 0, drawables.getMinimumWidth(), drawables.getMinimumHeight());
        flAutoSearch.setCompoundDrawables(null, null, drawables, null);
    }

    /**
     * The search key resets the sort state to its defaults, selects the first tab and hands off to
     * ScreenLogic. It does not call getGoodData directly, and it returns true to consume the
     * action.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        sort = 1;
        sortStr = ConstantStr.getName(0);
        flTab.getTabAt(0).select();
        screenLogic.onEditor();
        return true;
    }


    /**
     * ScreenLogic callback: any index other than 1 reloads from page 1.
     */
    @Override
    public void onItem(int i) {
        if (i != 1) {
            onRefresh(null);
        }
    }
}
