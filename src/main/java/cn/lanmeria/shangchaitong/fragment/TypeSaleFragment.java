/*
 * Shows a paged product list in a pull-to-refresh grid, fetched with the filters held by the
 * hosting ClassTotalActivity: category id, keywords, sort and price range. Becoming visible or
 * pulling down resets to page 1 and clears the shared data list; pulling up asks for the next
 * page, and each reply is appended only if it answers the latest request. The host's isLine flag
 * picks two columns or one, and any StickyEvent re-applies that choice. Each item's line flag is
 * kept in step with the column count for the adapter. Tapping an item opens GoodsDetails with its
 * spuId.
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
 * ================================================
 * 销量
 * ================================================
 */
public class TypeSaleFragment extends ViewPagerFragment implements FenLeiListBAdapter.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.fl_xl_list)
    RecyclerView flXlList;
    @BindView(R.id.fl_xl_fresh)
    SmartRefreshLayout flXlFresh;
    private FenLeiListBAdapter fenLeiListBAdapter;

    /**
     * Created in initData, cleared on refresh, appended to by each accepted reply and handed to
     * the adapter; every item's line flag is rewritten whenever the layout changes or a page
     * arrives.
     */
    private List<RpHealthTypeSearch.SpuListBean> data;
    /**
     * One-based page sent as pageNum; each page holds 10 items, so page 3 asks for items 21 to 30.
     */
    private int page = 1;
    /**
     * Fixed when the fragment is created and sent unchanged as sortStr in every request; the
     * changeable sort comes from the host's getSort.
     */
    private String sortStr = ConstantStr.getName(1);
    /**
     * Its span count, 2 or 1, is set in addData and read again in each reply to choose the items'
     * line flag.
     */
    public GridLayoutManager gridLayoutManager;
    // 最后一次请求的序号, 先发的请求晚回来的应答丢掉
    private int request;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.classfragment2, null);
        ButterKnife.bind(this, view);
        // initData must run first, because addData uses the data list, adapter and layout manager
        // created there.
        initData();
        addData();
        return view;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if(isVisible){
            // onRefresh never reads its argument, so null is accepted here.
            onRefresh(null);  //打开默认现在第一页
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        if (data != null)
            data.clear();
        posthttp();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; if the reply's code is not 1, posthttp lowers it again.
        page++;
        posthttp();
    }

    @Override
    public void onClick(int position) {
        // An empty list ignores the tap; position is taken to index data directly.
        if (data != null && data.size() > 0) {
            String spuid = data.get(position).getSpuId() + "";//商品ID
            Intent intent = new Intent(getActivity(), GoodsDetails.class);
            intent.putExtra("spuId", spuid);// 商品id
            // Same zoneId value that posthttp puts in its query.
            intent.putExtra("zoneId", "3");// 商品专区
            startActivity(intent);
        }
    }

    /**
     * Runs on the main thread because it changes the layout manager and adapter; the event's
     * contents are not read, only its arrival.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//线程选择
    public void typeMultiple(StickyEvent stickyEvent) {
        addData(); //布局刷新
    }

    //初始化一些事件和变量
    private void initData() {
        // Checked first because onCreateView can run again for the same fragment, and EventBus
        // refuses to register a subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {//注册
            EventBus.getDefault().register(this);
        }
        data = new ArrayList<>();
        fenLeiListBAdapter = new FenLeiListBAdapter(getActivity());
        fenLeiListBAdapter.setOnItemClickListener(this);
        flXlFresh.setOnRefreshListener(this);
        flXlFresh.setOnLoadMoreListener(this);// 监听
        flXlList.setAdapter(fenLeiListBAdapter);
        // Starts at two spans; addData sets the real count from the host.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setReverseLayout(false);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);//显示从上至下

    }

    private void addData() {
        ClassTotalActivity activity = (ClassTotalActivity) getActivity();
        if (activity.isLine()) {
            gridLayoutManager.setSpanCount(2);
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setLine(0);
            }

        } else {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setLine(1);
            }
            gridLayoutManager.setSpanCount(1);
        }
        flXlList.setLayoutManager(gridLayoutManager);
        fenLeiListBAdapter.setDateBeen(data);
    }

    //请求网络
    private void posthttp() {
        // Assumes the host is ClassTotalActivity; any other activity makes this cast throw.
        ClassTotalActivity activity = (ClassTotalActivity) getActivity();

        String cate = activity.getCateGorysId();
        String keyWords=activity.getKeyWords();
        // Percent-encodes the keywords so spaces or '&' cannot split the query string.
        keyWords = Uri.encode(keyWords);
        // With no usable category id nothing is sent, and the method returns before the refresh
        // layout is reset or the sequence number advances.
        boolean isEmpty = TextsUtils.isEmptyRequest(getActivity(), cate);
        if (isEmpty) {
            return;
        }
        // pageSize is fixed at 10, which is why a reply holding fewer than 10 items marks the last
        // page below.
        String url = "/commontbspu/selectSpuBycateGorysId" + "?" +
                "pageNum=" + page + "&" +
                "pageSize=10" + "&" +
                "cateGorysId=" + cate + "&" +
                "zoneId=" + 3 + "&" +
                "sortStr=" + sortStr + "&" +
                "sort=" + activity.getSort()+"&"+
                "keyWords="+keyWords+"&"+
                "spuMinPrice="+activity.getMinPrice()+"&"+
                "spuMaxPrice="+activity.getMaxPrice();
        // Re-enables loading more before each request; a short or empty reply turns it off again.
        flXlFresh.setNoMoreData(false);
        // Example: requests 3 and 4 are sent and reply 3 arrives last; current 3 differs from
        // request 4, so that reply is dropped.
        final int current = ++request;
        HttpUtils.useGet(getActivity(), url, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // Done before the staleness check, so even a dropped reply stops the spinners.
                flXlFresh.finishRefresh();
                flXlFresh.finishLoadMore();
                if (current != request) {
                    return;
                }
                RpHealthTypeSearch bean = JsonParseUtil.jsonToBeen(json, RpHealthTypeSearch.class);
                if (bean.getCode() == 1) {//成功
                    List<RpHealthTypeSearch.SpuListBean> s = bean.getSpuList();
                    if (s != null && s.size() > 0) {
                        data.addAll(s);
                        // A partial page, for example 7 items, is the last one, so further
                        // load-more is shut off.
                        if (s.size() != 10) {
                            flXlFresh.setNoMoreData(true);
                            flXlFresh.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        flXlFresh.setNoMoreData(true);
                        flXlFresh.finishLoadMoreWithNoMoreData();


                    }
                    // Re-applies the line flag to old and new items alike: 2 spans gives 0, any
                    // other count gives 1.
                    for (int i = 0; i < data.size(); i++) {
                        if (gridLayoutManager.getSpanCount() == 2) {
                            data.get(i).setLine(0);
                        } else {
                            data.get(i).setLine(1);
                        }
                    }
                    // A non-empty list is handed to the adapter; an empty one, as after a refresh
                    // that found nothing, only triggers notifyDataSetChanged.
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
        // Pairs with the registration in initData; the check covers a fragment destroyed without
        // ever being registered.
        if (EventBus.getDefault().isRegistered(this)) {//注销
            EventBus.getDefault().unregister(this);
        }
    }


}
