/*
 * Shows one search page of goods for a category sorted by the sort key at index 2 of ConstantStr,
 * with pull-down refresh and pull-up paging. onCreateView binds views, initData sets adapter,
 * listeners and EventBus, and addData picks one or two columns. Becoming visible or refreshing
 * resets to page 1 and calls posthttp, which builds the query from values held by the hosting
 * ClassTotalActivity. data, page and request are shared by these callbacks, and a StickyEvent
 * re-applies the layout choice.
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
 * 我是按价格页面
 */
public class TypePriceFragment extends ViewPagerFragment implements FenLeiListBAdapter.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {


    @BindView(R.id.fl_jg_list)
    RecyclerView flJgList;
    @BindView(R.id.fl_jg_fresh)
    SmartRefreshLayout flJgFresh;
    public GridLayoutManager gridLayoutManager;
    private FenLeiListBAdapter fenLeiListBAdapter;
    private List<RpHealthTypeSearch.SpuListBean> data;

    /**
     * Sent as pageNum; 1 after refresh, plus one per load-more, minus one when a later page
     * returns a failing code.
     */
    private int page = 1;
    /**
     * Sent as sortStr; index 2 here against index 0 in the multiple-sort page, the only difference
     * in the query.
     */
    private String sortStr = ConstantStr.getName(2);
    // 最后一次请求的序号, 先发的请求晚回来的应答丢掉
    private int request;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.classfragment3, null);
        // Views must be bound before initData and addData touch flJgFresh and flJgList.
        ButterKnife.bind(this, view);
        initData();
        // Needs gridLayoutManager and data from initData, so the order matters.
        addData();
        return view;
    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Reloads from page 1 on every visible switch; onRefresh ignores the null argument.
            onRefresh(null);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starting from page 1 with an empty list makes the response rebuild the whole list.
        page = 1;
        if (data != null) {
            data.clear();
        }
        posthttp();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised first; a failing later page lowers it again, but an early return in posthttp
        // leaves it raised.
        page++;
        posthttp();
    }

    @Override
    public void onClick(int position) {
        // Guards only an empty list; position indexes data, the list the adapter holds.
        if (data != null && data.size() > 0) {
            String spuid = data.get(position).getSpuId() + "";
            Intent intent = new Intent(getActivity(), GoodsDetails.class);
            intent.putExtra("spuId", spuid);
            // Matches zoneId 3 in the search query.
            intent.putExtra("zoneId", "3");
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void typeMultiple(StickyEvent stickyEvent) {
        addData();
    }

    private void initData() {
        // Avoids a duplicate registration when the view is created again; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        data = new ArrayList<>();
        fenLeiListBAdapter = new FenLeiListBAdapter(getActivity());
        fenLeiListBAdapter.setOnItemClickListener(this);
        flJgFresh.setOnRefreshListener(this);
        flJgFresh.setOnLoadMoreListener(this);
        flJgList.setAdapter(fenLeiListBAdapter);

        /**
         * 网格布局管理器
         */

        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // The initial span count of 2 is overwritten by addData after initData.
        gridLayoutManager.setReverseLayout(false);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);

    }


    private void addData() {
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
        // Set after the span count so the list lays out with the chosen column count.
        flJgList.setLayoutManager(gridLayoutManager);
        fenLeiListBAdapter.setDateBeen(data);

    }


    private void posthttp() {
        ClassTotalActivity classTotalActivity = (ClassTotalActivity) getActivity();
        // Category and keywords come from the activity each time, so its latest filters are sent.
        String cateGorysId = classTotalActivity.getCateGorysId();
        String keyWords = classTotalActivity.getKeyWords();
        // Keywords are URL-encoded; the category id and prices are not.
        keyWords = Uri.encode(keyWords);
        // A true result from isEmptyRequest skips the request, and neither spinner is finished
        // here.
        if (TextsUtils.isEmptyRequest(getActivity(), cateGorysId)) {
            return;
        }
        // Lifts an earlier no-more-data state so this request may load again.
        flJgFresh.setNoMoreData(false);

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

        // Example: refresh sends 1, load-more sends 2; response 1 then sees request at 2 and is
        // dropped.
        final int current = ++request;
        HttpUtils.useGet(getActivity(), stringBuilder.toString(), true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // Both spinners stop before the staleness check, so dropped responses still end
                // them.
                flJgFresh.finishRefresh();
                flJgFresh.finishLoadMore();
                if (current != request) {
                    return;
                }
                RpHealthTypeSearch bean = JsonParseUtil.jsonToBeen(json, RpHealthTypeSearch.class);
                if (bean.getCode() == 1) {
                    List<RpHealthTypeSearch.SpuListBean> spuList = bean.getSpuList();
                    if (spuList != null && spuList.size() > 0) {
                        data.addAll(spuList);
                        // Page size 10: fewer than 10 ends loading, exactly 10 keeps it on until
                        // an empty page ends it below.
                        if (spuList.size() != 10) {
                            flJgFresh.setNoMoreData(true);
                            flJgFresh.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        flJgFresh.setNoMoreData(true);
                        flJgFresh.finishLoadMoreWithNoMoreData();
                    }
                    //判断布局的类型
                    for (int i = 0; i < data.size(); i++) {
                        if (gridLayoutManager.getSpanCount() == 2) {
                            data.get(i).setLine(0);
                        } else {
                            data.get(i).setLine(1);
                        }
                    }
                    // Empty results only notify; otherwise the full list is passed to the adapter
                    // again.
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
