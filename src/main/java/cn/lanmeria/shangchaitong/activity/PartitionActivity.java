/*
 * Shows the goods of one activity as a two-column grid and loads them from a search endpoint ten
 * at a time. The query combines a keyword, a sort field chosen by tab, a sort direction and a
 * price range read from ScreenLogic. initView binds the views and creates ScreenLogic, initData
 * wires the list, tabs and filters, and addData starts the first load. Every reload goes through
 * onRefresh, which resets paging and clears the list before changyong sends the request. Each
 * request carries a sequence number, so only the newest response updates the list.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanmeria.shangchaitong.CommonLogic.ScreenLogic;
import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.adapter.DayNewAdapter;
import cn.lanmeria.shangchaitong.bean.RpHealthExercise;
import cn.lanmeria.shangchaitong.bean.RpHomActivity;
import cn.lanmeria.shangchaitong.utils.SpaceItemDecoration;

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

public class PartitionActivity extends BaseActivity implements DayNewAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener, TextView.OnEditorActionListener, ScreenLogic.ItemClick {
    /**
     * Activity id sent as activityId. It is set once in topSet, from the navigation list when one
     * is passed, otherwise from the "activityId" extra, defaulting to 0.
     */
    private int acid;
    @BindView(R.id.tv_search_left)
    TextView tvSearchLeft;
    @BindView(R.id.fl_auto_search)
    EditText flAutoSearch;
    /**
     * One-based page number. onRefresh resets it, onLoadMore advances it, and a failed later page
     * steps it back.
     */
    private int page = 1;
    // 最后一次请求的序号, 先发的请求晚回来的应答丢掉
    private int request;
    /**
     * Items from all pages loaded so far, in adapter order. onClick indexes it by position, so it
     * must stay the same list the adapter shows.
     */
    private List<RpHealthExercise.SpuListBean> data;
    @BindView(R.id.cylb)
    RecyclerView cylb;
    private DayNewAdapter dayNewAdapter;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srlFresh;
    @BindView(R.id.fl_tab)
    TabLayout flTab;
    @BindView(R.id.fl_search_right)
    FrameLayout flSearchRight;
    /**
     * Value sent as sortStr. It starts at the name for tab 0 and is then taken from the selected
     * tab's position.
     */
    private String type = ConstantStr.getName(0);
    /**
     * Value sent as sort. Every tab selection or reselection passes it through
     * TextsUtils.sortChange, and a keyboard search resets it to 1.
     */
    private int sort = 1;
    private List<RpHomActivity.NavigationListBean> navigationList;
    private ScreenLogic screenLogic;
    @BindView(R.id.iv_search_right)
    ImageView ivSearchRight;

    @Override
    public void initView() {
        setContentView(R.layout.activity_fenqu1);
        ButterKnife.bind(this);
        screenLogic = new ScreenLogic(this);
        screenLogic.setClick(this);
    }

    @Override
    public void initData() {
        topSet();
        tabSet();
        screenLogic.screenSet();
    }

    @Override
    public void addData() {
        // The first load reuses the refresh path; onRefresh never reads its argument, so null is
        // accepted.
        onRefresh(null);
    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {

    }

    @Override
    protected void setStatusBar() {
        screenLogic.setStatus();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Going back to page 1 and clearing the list makes the new result replace the old items
        // instead of being appended to them.
        page = 1;
        if (data != null && data.size() > 0)
            data.clear();
        changyong();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request. If the response reports failure, changyong
        // steps it back.
        page++;
        changyong();
    }

    @OnClick({R.id.tv_search_left})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_search_left)
            finish();
    }

    @Override
    public void onClick(int position) {
        // The position indexes data, so there is nothing to open while the list is empty.
        if (data != null && data.size() > 0) {
            String spuid = data.get(position).getSpuId() + "";
            Intent intent = new Intent(this, GoodsDetails.class);
            intent.putExtra("spuId", spuid);
            // Zone 3 matches the zoneId hard-wired into the search URL in changyong.
            intent.putExtra("zoneId", "3");
            startActivity(intent);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Selecting tab 0 runs the tab listener, either as a selection or as a reselection. That
        // listener replaces type with ConstantStr.getName(0), updates sort and calls onRefresh, so
        // the values set just above are overwritten.
        sort = 1;
        type = ConstantStr.getName(3);
        flTab.getTabAt(0).select();
        screenLogic.onEditor();
        // Returning true consumes the editor action.
        return true;
    }

    private void changyong() {
        // The no-more-data flag is cleared before every request, so paging can resume after an
        // earlier last page.
        srlFresh.setNoMoreData(false);
        // The keyword is encoded so that spaces or '&' cannot break the query string.
        String keywords = Uri.encode(TextsUtils.getTexts(flAutoSearch));
        // Example: page 2, acid 5, empty search box gives
        // "...pageNum=2&pageSize=10&activityId=5&keywords=&sortStr=" + type + "&sort=" + sort,
        // followed by both price bounds.
        String url = "/commontbspu/searchGoodsForActivity?zoneId=3&pageNum=" + page + "&pageSize=10&activityId=" + acid + "&keywords=" + keywords + "&sortStr=" + type + "&sort=" + sort + "&spuMinPrice=" + screenLogic.getMinPrice() + "&spuMaxPrice=" + screenLogic.getMaxPrice();
        // Each call takes a fresh number. A response whose number no longer equals request belongs
        // to a superseded query.
        final int current = ++request;
        HttpUtils.useGet(this, url, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String res) {
                RpHealthExercise bean = JsonParseUtil.jsonToBeen(res, RpHealthExercise.class);
                // Both indicators are stopped for every response, stale ones included, so the
                // spinner never hangs.
                srlFresh.finishRefresh();
                srlFresh.finishLoadMore();
                if (current != request) {
                    return;
                }
                // The heading shows the activity name returned by the server.
                tvSearchLeft.setText(bean.getActivityName());
                if (bean.getCode() == 1) {
                    List<RpHealthExercise.SpuListBean> list = bean.getSpuList();
                    if (list != null && list.size() > 0) {
                        data.addAll(list);
                        // A page shorter than pageSize 10 is the last one, for example 7 items on
                        // page 3. A full last page leaves paging on until the next page comes back
                        // empty.
                        if (list.size() != 10) {
                            srlFresh.setNoMoreData(true);
                            srlFresh.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        srlFresh.setNoMoreData(true);
                        srlFresh.finishLoadMoreWithNoMoreData();
                    }
                    // setDateBeen receives the whole accumulated list. An empty result still
                    // notifies the adapter, so items cleared by onRefresh disappear.
                    if (data != null && data.size() > 0) {
                        dayNewAdapter.setDateBeen(data);
                    } else {
                        dayNewAdapter.notifyDataSetChanged();
                    }
                } else if (page > 1) {
                    // 下一页没取到: 页码退回, 下次加载还取这一页
                    page--;
                }
            }
        });
    }

    /**
     * Adds one tab per entry of R.array.type_tab. A tab's position is the index passed to
     * ConstantStr.getName for the sort field.
     */
    private void tabSet() {
        try {
            String[] titles = getResources().getStringArray(R.array.type_tab);
            for (int i = 0; i < titles.length; i++) {
                flTab.addTab(flTab.newTab());
                flTab.getTabAt(i).setText(titles[i]);
            }
            flTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    type = ConstantStr.getName(tab.getPosition());
                    sort = TextsUtils.sortChange(sort);
                    onRefresh(null);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                // Tapping the tab that is already selected still updates sort and reloads.
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    type = ConstantStr.getName(tab.getPosition());
                    sort = TextsUtils.sortChange(sort);
                    onRefresh(null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // A failure here is only logged, and the screen continues without working tabs.
            LogUtil.e(e.toString() + getString(R.string.try_error));
        }
    }

    private void topSet() {
        // The "position" extra is a string, defaulting to "0", that picks the entry of the
        // navigation list whose activity id is used.
        navigationList = (List<RpHomActivity.NavigationListBean>) getIntent().getSerializableExtra("navigationList");
        int position = Integer.valueOf(TextsUtils.isEmptys(getIntent().getStringExtra("position"), "0"));
        if (navigationList != null && navigationList.size() > 0) {
            acid = navigationList.get(position).getActivityId();
        } else {
            acid = Integer.valueOf(TextsUtils.isEmptys(getIntent().getStringExtra("activityId"), "0"));
        }
        ivSearchRight.setVisibility(View.INVISIBLE);
        // llTop is the top bar from BaseActivity. It is hidden because this screen uses its own
        // search header.
        llTop.setVisibility(View.GONE);
        // The list is created here, before addData triggers the first refresh that fills it.
        data = new ArrayList<>();
        dayNewAdapter = new DayNewAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setReverseLayout(false);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // Grid of 2 columns with 3dp spacing between items.
        cylb.addItemDecoration(new SpaceItemDecoration(Uiutils.dp2px(this, 3.0F)));
        cylb.setLayoutManager(gridLayoutManager);
        cylb.setAdapter(dayNewAdapter);
        dayNewAdapter.setOnItemClickListener(this);
        srlFresh.setOnRefreshListener(this);
        srlFresh.setOnLoadMoreListener(this);
        flAutoSearch.setOnEditorActionListener(this);
    }

    @Override
    public void onItem(int i) {
        // Any value other than 1 from ScreenLogic triggers a reload with the current filters.
        if (i != 1)
            onRefresh(null);
    }
}
