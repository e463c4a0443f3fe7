/*
 * Shows one search page of goods for a category as a grid sorted by the sort key at index 0 of
 * ConstantStr, and loads more pages on pull-up. onCreateView binds the views, initData wires the
 * adapter, listeners and EventBus, and addData sets one or two columns. Becoming visible or
 * pulling down calls onRefresh, which resets to page 1 and calls posthttp. posthttp reads
 * category, keywords, sort and price range from the hosting ClassTotalActivity, so the fragment
 * must live in that activity. The callbacks share data, page and the request counter, and a
 * StickyEvent re-applies the column layout.
 */
package cn.lanmeria.shangchaitong.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.activity.GoodsDetails;
import cn.lanmeria.shangchaitong.bean.RpHealthTypeSearch;
import cn.lanmeria.shangchaitong.eventbus.StickyEvent;
import cn.lanmeria.shangchaitong.fenlei.ClassTotalActivity;
import cn.lanmeria.shangchaitong.fenlei.FenLeiListBAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norvivex.common.constant.ConstantStr;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.wight.ViewPagerFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我是综合排序Fragment
 */
public class TypeMultipleFragmnet extends ViewPagerFragment implements FenLeiListBAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.fl_zh_list)
    RecyclerView flZhList;
    @BindView(R.id.fl_zh_fresh)
    SmartRefreshLayout flZhFresh;
    public GridLayoutManager gridLayoutManager;
    FenLeiListBAdapter fenLeiListBAdapter;
    /**
     * Items shown by the adapter: onRefresh clears it, each accepted response appends one page,
     * and every item carries a line flag of 0 for two columns or 1 for one column.
     */
    List<RpHealthTypeSearch.SpuListBean> data;

    /**
     * Sent as pageNum; starts at 1, rises on each load-more and drops back one when a later page
     * returns a failing code.
     */
    private int page = 1;
    /**
     * Sent as sortStr; this index is the only part of the request that differs from the price
     * page.
     */
    private String sortStr = ConstantStr.getName(0);
    // 最后一次请求的序号, 先发的请求晚回来的应答丢掉
    private int request;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.classfragment1, null);
        // Binding must come before initData and addData, which use flZhFresh and flZhList.
        ButterKnife.bind(this, view);
        initData();
        // Runs after initData because it needs gridLayoutManager and data to be non-null.
        addData();
        return view;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Each time the page becomes visible it reloads from page 1; the null argument is
            // never read by onRefresh.
            onRefresh(null);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page and clearing data first makes the next response rebuild the list from the
        // first page.
        page = 1;
        if (data != null) {
            data.clear();
        }
        posthttp();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; a failing response lowers it again, but if posthttp returns
        // early the raised value stays.
        page++;
        posthttp();
    }

    @Override
    public void onClick(int position) {
        // Only an empty list is guarded; position indexes data directly, the same list handed to
        // the adapter.
        if (data != null && data.size() > 0) {
            String spuid = data.get(position).getSpuId() + "";
            Intent intent = new Intent(getActivity(), GoodsDetails.class);
            intent.putExtra("spuId", spuid);
            // Same zoneId "3" that posthttp sends in its query.
            intent.putExtra("zoneId", "3");
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void typeMultiple(StickyEvent stickyEvent) {
        addData();
    }

    private void initData() {
        // The check keeps a recreated view from registering this subscriber twice; onDestroy
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        data = new ArrayList<>();
        fenLeiListBAdapter = new FenLeiListBAdapter(getActivity());
        fenLeiListBAdapter.setOnItemClickListener(this);
        flZhFresh.setOnRefreshListener(this);
        flZhFresh.setOnLoadMoreListener(this);
        flZhList.setAdapter(fenLeiListBAdapter);

        /**
         * 网格布局管理器
         */
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // The span count of 2 given above is replaced by addData right after initData.
        gridLayoutManager.setReverseLayout(false);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
    }

    private void addData() {

        /**
         * 获得跳转到此界面的监听,如果是true则为双列布局,当前
         * 是单列布局,则进行刷新adapter,重新添加数据
         */
        ClassTotalActivity classTotalActivity = (ClassTotalActivity) getActivity();
        if (classTotalActivity.isLine()) {//双列布局
            gridLayoutManager.setSpanCount(2);
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setLine(0);
            }
        } else {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setLine(1);
            }
            //单列
            gridLayoutManager.setSpanCount(1);
        }
        // Set only after the span count is chosen, then the list is handed to the adapter again.
        flZhList.setLayoutManager(gridLayoutManager);
        fenLeiListBAdapter.setDateBeen(data);
    }


    //搜索分类
    private void posthttp() {
        ClassTotalActivity classTotalActivity = (ClassTotalActivity) getActivity();
        // Read at request time, so changes made in the activity take effect on the next refresh or
        // load.
        String cateGorysId = classTotalActivity.getCateGorysId();
        String keyWords = classTotalActivity.getKeyWords();
        // Only the keywords are URL-encoded; category id, sort and prices are appended as
        // returned.
        keyWords = Uri.encode(keyWords);
        // When isEmptyRequest returns true nothing is sent, and neither spinner is finished here.
        if (TextsUtils.isEmptyRequest(getActivity(), cateGorysId)) {
            return;
        }
        // Clears a no-more-data state left by an earlier last page so loading more works again.
        flZhFresh.setNoMoreData(false);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("/commontbspu/selectSpuBycateGorysId?");
        stringBuilder.append("pageNum=");
        stringBuilder.append(page);
        stringBuilder.append("&pageSize=");
        stringBuilder.append("10");
        stringBuilder.append("&cateGorysId=");
        stringBuilder.append(cateGorysId);
        stringBuilder.append("&zoneId=");
        stringBuilder.append("3");
        stringBuilder.append("&sortStr=");
        stringBuilder.append(sortStr);
        stringBuilder.append("&sort=");
        stringBuilder.append(classTotalActivity.getSort());
        stringBuilder.append("&keyWords=");
        stringBuilder.append(keyWords);
        stringBuilder.append("&spuMinPrice=");
        stringBuilder.append(classTotalActivity.getMinPrice());
        stringBuilder.append("&spuMaxPrice=");
        stringBuilder.append(classTotalActivity.getMaxPrice());

        // Example: a refresh sends request 1, then a quick load-more sends 2; when response 1
        // arrives request is 2, so its items are ignored.
        final int current = ++request;
        HttpUtils.useGet(getActivity(), stringBuilder.toString(), true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // Spinners stop for every response, including ones the check below drops.
                flZhFresh.finishRefresh();
                flZhFresh.finishLoadMore();
                if (current != request) {
                    return;
                }
                RpHealthTypeSearch bean = JsonParseUtil.jsonToBeen(json, RpHealthTypeSearch.class);
                if (bean.getCode() == 1) {
                    List<RpHealthTypeSearch.SpuListBean> spuList = bean.getSpuList();
                    if (spuList != null && spuList.size() > 0) {
                        data.addAll(spuList);
                        // Pages hold 10: a page of 7 marks the end, while exactly 10 keeps loading
                        // on, and a following empty page ends it in the else branch.
                        if (spuList.size() != 10) {
                            flZhFresh.setNoMoreData(true);
                            flZhFresh.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        flZhFresh.setNoMoreData(true);
                        flZhFresh.finishLoadMoreWithNoMoreData();
                    }
                    //判断布局的类型
                    for (int i = 0; i < data.size(); i++) {
                        if (gridLayoutManager.getSpanCount() == 2) {
                            data.get(i).setLine(0);
                        } else {
                            data.get(i).setLine(1);
                        }
                    }
                    // An empty result only notifies the adapter; otherwise the whole list is
                    // passed to it again.
                    if (data != null && data.size() > 0) {
                        fenLeiListBAdapter.setDateBeen(data);
                    } else {
                        fenLeiListBAdapter.notifyDataSetChanged();
                    }
                } else if (page > 1) {
                    // 下一页没取到: 页码退回, 下次加载还取这一页
                    page--;
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
