/*
 * Runs a product search for one zone. The screen has a search box, a panel of hot keywords and
 * saved-history chips, and a paged two-column result grid with sort tabs and a price filter from
 * ScreenLogic. Chip taps, tab changes, pull-to-refresh, the keyboard action and filter callbacks
 * all go through onRefresh, which resets to page 1 and calls searchPost; onLoadMore advances the
 * page instead. searchPost builds the query from the shared page, sort, sortStr, zoneId and filter
 * prices, then appends each returned page to data and passes it to the adapter. Typing only swaps
 * panels and never requests results by itself.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import cn.lanmeria.shangchaitong.adapter.HomeSearchAdapter;
import cn.lanmeria.shangchaitong.base.ZFlowLayout;
import cn.lanmeria.shangchaitong.bean.RpHomeSearch;
import cn.lanmeria.shangchaitong.bean.RpHomeSearchAll;
import cn.lanmeria.shangchaitong.utils.SPUtils;
import cn.lanmeria.shangchaitong.utils.SpaceItemDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.constant.ConstantStr;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.InputMethodUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements TextWatcher, OnRefreshListener, OnLoadMoreListener, HomeSearchAdapter.OnItemClickListener, TextView.OnEditorActionListener, ScreenLogic.ItemClick {

    @BindView(R.id.tv_search_left)
    TextView tvSearchLeft;
    @BindView(R.id.fl_auto_search)
    EditText flAutoSearch;
    @BindView(R.id.iv_deletes)
    ImageView ivDeletes;
    @BindView(R.id.ll_center_top)
    LinearLayout llCenterTop;
    @BindView(R.id.tv_search_right)
    TextView tvSearchRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_search_right)
    ImageView ivSearchRight;
    @BindView(R.id.fl_search_right)
    FrameLayout flSearchRight;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.keyword_fl)
    ZFlowLayout keywordFl;
    @BindView(R.id.history_fl)
    ZFlowLayout historyFl;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ss_list)
    RecyclerView ssList;
    @BindView(R.id.ss_fresh)
    SmartRefreshLayout ssFresh;
    @BindView(R.id.fl_tab)
    TabLayout flTab;
    @BindView(R.id.ll_search_sr)
    LinearLayout llSearchSr;
    @BindView(R.id.ll_search_all)
    LinearLayout llSearchAll;
    /**
     * Result list shared with the adapter. dataSet creates it, onRefresh and onTextChanged empty
     * it, and each searchPost response appends to it.
     */
    private List<RpHomeSearch.SpuListBean> data;
    private HomeSearchAdapter searchAdapter;
    /**
     * One-based page number sent as pageNum. onRefresh resets it to 1 and onLoadMore increments
     * it.
     */
    private int page = 1;
    /**
     * Sort value sent with each query. The keyboard action resets it to 1, and every tab tap
     * passes it through TextsUtils.sortChange.
     */
    private int sort = 1;
    /**
     * Sort field name for the selected tab, looked up by tab position; the initial index 0 matches
     * the first tab.
     */
    private String sortStr = ConstantStr.getName(0);
    /**
     * Zone id from the launching intent. It is sent with every request, and when it equals "1" it
     * switches the top bar and tab colors.
     */
    private String zoneId;
    private ScreenLogic screenLogic;


    @Override
    public void initView() {
        setContentView(R.layout.activity_secher);
        ButterKnife.bind(this);
        zoneId = getIntent().getStringExtra("zoneId");
        // ScreenLogic reports filter changes back through onItem, so it must exist before initData
        // calls screenSet.
        screenLogic = new ScreenLogic(this);
        screenLogic.setClick(this);

    }

    @Override
    public void initData() {
        // Order matters here. topSet attaches the text watcher, and dataSet must create data and
        // the adapter before any chip or tab tap can reach searchPost.
        topSet();
        initKeyword();
        initHistory();
        dataSet();
        tabSet();
        screenLogic.screenSet();
    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {

    }

    @Override
    protected void setStatusBar() {
        // Status bar styling is delegated to ScreenLogic and depends on zoneId, which initView
        // sets.
        screenLogic.setStatus(zoneId);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarting at page 1 and clearing the list keeps a new search from appending to old
        // results. The refreshLayout argument is unused, so internal callers pass null.
        page = 1;
        if (data != null && data.size() > 0) {
            data.clear();
        }
        searchPost();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the next page; searchPost appends it to data rather than replacing it.
        page++;
        searchPost();
    }

    @OnClick({R.id.tv_search_left, R.id.iv_deletes, R.id.tv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_left:
                finish();
                break;
            case R.id.iv_deletes:
                // Empty text triggers onTextChanged, which brings the history panel back.
                flAutoSearch.setText("");
                break;
            case R.id.tv_clear:
                // Wipes stored history, then rebuilds the chip panel so it shows empty.
                SPUtils.getInstance(this).cleanHistory();
                initHistory();
                break;
        }
    }

    @Override
    public void onClick(int position) {
        // position indexes data, so taps are ignored while data is empty. The spuId is passed on
        // as a string.
        if (data != null && data.size() > 0) {
            String spuid = data.get(position).getSpuId() + "";
            Intent intent = new Intent(this, GoodsDetails.class);
            intent.putExtra("spuId", spuid);
            intent.putExtra("zoneId", zoneId);
            startActivity(intent);
        }
    }

    private void initHistory() {
        // Rebuilds the history chips from the list stored by SPUtils. The flow layout is emptied
        // first so repeat calls don't duplicate chips.
        final String[] data = SPUtils.getInstance(this).getHistoryList();
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixel values, not dp.
        layoutParams.setMargins(10, 10, 10, 10);
        historyFl.removeAllViews();
        for (int i = 0; i < data.length; i++) {
            // The loop stops at the first empty entry, so nothing after it is shown; for ["a", "",
            // "b"] only "a" appears.
            if (TextsUtils.isEmpty(data[i])) {
                return;
            }
            final int j = i;
            View paramItemView = getLayoutInflater().inflate
                    (R.layout.adapter_search_keyword, null);
            TextView keyWordTv = paramItemView.findViewById(R.id.tv_content);
            keyWordTv.setText(data[i]);
            keyWordTv.setBackgroundResource(R.drawable.bg_gay_r2);
            historyFl.addView(paramItemView, layoutParams);
            keyWordTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting the text fires onTextChanged, which shows the results panel and
                    // clears old results before onRefresh searches for this entry.
                    flAutoSearch.setText(data[j]);
                    onRefresh(null);
                }
            });
        }

    }

    private void initKeyword() {
        // Fetches hot keywords for the zone. Only the first group is used: its parent name becomes
        // the heading and its child names become chips.
        HttpUtils.useGet(this, "/appsearchHot?zoneId=" + zoneId, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                RpHomeSearchAll searchAll = JsonParseUtil.jsonToBeen(json, RpHomeSearchAll.class);
                // Any code other than 1 leaves the keyword panel unchanged.
                if (searchAll.getCode() == 1) {
                    List<RpHomeSearchAll.DataBean> data = searchAll.getData();
                    if (data.size() > 0) {
                        tvName.setText(data.get(0).getParentName());
                        final List<String> childName = data.get(0).getChildName();
                        if (childName != null && childName.size() > 0) {
                            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.setMargins(10, 10, 10, 10);
                            // Emptied before filling, so a repeat response replaces the chips
                            // instead of adding to them.
                            keywordFl.removeAllViews();
                            for (int i = 0; i < childName.size(); i++) {
                                final int finalI = i;
                                View paramItemView = getLayoutInflater().inflate
                                        (R.layout.adapter_search_keyword, null);
                                TextView keyWordTv = (TextView) paramItemView.findViewById(R.id.tv_content);
                                keyWordTv.setText(childName.get(i));
                                keyWordTv.setBackgroundResource(R.drawable.bg_gay_r2);
                                keywordFl.addView(paramItemView, layoutParams);
                                keyWordTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Follows the same path as a history chip: fill the box,
                                        // then restart the search at page 1.
                                        flAutoSearch.setText(childName.get(finalI));
                                        onRefresh(null);
                                    }
                                });
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Non-empty text shows the results panel and empties the previous results. The search
        // itself waits for a chip, tab, refresh or keyboard action.
        if (!TextsUtils.isEmpty(s.toString())) {
            ivDeletes.setVisibility(View.VISIBLE);
            llSearch.setVisibility(View.GONE);
            llSearchSr.setVisibility(View.VISIBLE);
            if (data != null) {
                data.clear();
                // Pushes the now-empty list so the grid clears at once.
                searchAdapter.setDateBeen(data);
            }
        } else {
            // With empty text, the keyboard is hidden and history is redrawn, which picks up
            // keywords saved by earlier searches.
            ivDeletes.setVisibility(View.GONE);
            llSearch.setVisibility(View.VISIBLE);
            llSearchSr.setVisibility(View.GONE);
            InputMethodUtils.hintKbTwo(this, flAutoSearch);
            initHistory();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void searchPost() {
        // The raw keyword is stored in history before encoding, so the chips show readable text.
        SPUtils.getInstance(this).save(TextsUtils.getTexts(flAutoSearch));
        // Re-enables load-more, which an earlier short page may have switched off.
        ssFresh.setNoMoreData(false);
        // the keyword is user input and must not alter the query string
        String keyword = TextsUtils.getTexts(flAutoSearch);
        if (keyword != null) {
            try {
                // UTF-8 URL encoding keeps spaces, & or = inside the keyword parameter; for
                // example, "a&b" is sent as "a%26b".
                keyword = URLEncoder.encode(keyword, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // pageSize is fixed at 10, and the end-of-list check below relies on that value.
        String url = "/spuSearch/spuSearchText?pageNum=" + page + "&pageSize=10&sortStr=" + sortStr + "&sort=" + sort + "&zoneId=" + zoneId + "&keyword=" + keyword +
                "&spuMinPrice=" + screenLogic.getMinPrice() +
                "&spuMaxPrice=" + screenLogic.getMaxPrice();

        HttpUtils.useGet(this, url, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                RpHomeSearch homeSearch = JsonParseUtil.jsonToBeen(json, RpHomeSearch.class);

                // Both loading indicators are closed whatever the result, since the call may come
                // from either refresh or load-more.
                ssFresh.finishRefresh();
                ssFresh.finishLoadMore();
                if (homeSearch.getCode() == 1) {
                    List<RpHomeSearch.SpuListBean> list = homeSearch.getSpuList();
                    if (list != null && list.size() > 0) {
                        data.addAll(list);
                        // A page shorter than pageSize 10 is treated as the last. With 23 results,
                        // page 3 returns 3 items and load-more stops.
                        if (list.size() != 10) {
                            ssFresh.setNoMoreData(true);
                            ssFresh.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        ssFresh.setNoMoreData(true);
                        ssFresh.finishLoadMoreWithNoMoreData();
                    }
                    // With results, the list goes to the adapter; otherwise the adapter just
                    // redraws what it already holds.
                    if (data != null && data.size() > 0) {
                        searchAdapter.setDateBeen(data);
                    } else {
                        searchAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void topSet() {
        llTop.setVisibility(View.GONE);
        // Registered here so that onTextChanged drives the panel switching.
        flAutoSearch.addTextChangedListener(this);
        // Zone "1" gets a different background color and different back and search icons.
        // setBounds is needed because setCompoundDrawables uses each drawable's bounds as they
        // are.
        if (TextUtils.equals("1", zoneId)) {
            llSearchAll.setBackgroundColor(ContextCompat.getColor(this, R.color.color63d017));
            Drawable drawable = getResources().getDrawable(R.mipmap.iv_back_white);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSearchLeft.setCompoundDrawables(drawable, null, null, null);
            Drawable drawables = getResources().getDrawable(R.drawable.iv_health_home_search);
            drawables.setBounds(0, 0, drawables.getMinimumWidth(), drawables.getMinimumHeight());
            flAutoSearch.setCompoundDrawables(drawables, null, null, null);
        }
    }

    private void dataSet() {
        // Created once; later code clears and refills this same instance, which the adapter
        // receives through setDateBeen.
        data = new ArrayList<>();
        searchAdapter = new HomeSearchAdapter(this);
        // Two-column vertical grid with 3dp spacing between items.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseContext(), 2);
        gridLayoutManager.setReverseLayout(false);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        ssList.addItemDecoration(new SpaceItemDecoration(Uiutils.dp2px(this, 3.0f)));
        ssList.setLayoutManager(gridLayoutManager);
        ssList.setAdapter(searchAdapter);
        searchAdapter.setZoneId(zoneId);
        ssFresh.setOnRefreshListener(this);
        ssFresh.setOnLoadMoreListener(this);
        // The keyboard action on the search box is routed to onEditorAction.
        flAutoSearch.setOnEditorActionListener(this);
        searchAdapter.setOnItemClickListener(this);

    }

    private void tabSet() {
        try {
            // One tab is added per entry in the type_tab array.
            String[] titles = getResources().getStringArray(R.array.type_tab);
            for (int i = 0; i < titles.length; i++) {
                flTab.addTab(flTab.newTab());
                flTab.getTabAt(i).setText(titles[i]);
            }
            if (TextUtils.equals("1", zoneId)) {
                flTab.setTabTextColors(ContextCompat.getColor(this, R.color.color000000), ContextCompat.getColor(this, R.color.color63d017));
            }
            // The listener is attached after the tabs are added, so the first tab's automatic
            // selection does not start a search.
            flTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Selecting and reselecting a tab both set sortStr from its position, pass
                    // sort through sortChange and restart the search. Tapping the current tab
                    // again therefore also re-sorts.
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
            // A failure while building the tabs is logged rather than thrown.
            LogUtil.e(e.toString() + getString(R.string.try_error));
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Resets to the first tab's sort before the search starts.
        sort = 1;
        sortStr = ConstantStr.getName(0);
        // Selecting tab 0 fires onTabSelected, or onTabReselected if tab 0 is already current.
        // Either one passes sort through sortChange and calls onRefresh, so this line is where the
        // keyboard action actually starts the search.
        flTab.getTabAt(0).select();
        screenLogic.onEditor();
        // Returning true consumes the editor action.
        return true;
    }

    @Override
    public void onItem(int i) {
        // ScreenLogic callback: every index except 1 restarts the search, using the current filter
        // prices.
        if (i != 1) {
            onRefresh(null);
        }
    }
}
