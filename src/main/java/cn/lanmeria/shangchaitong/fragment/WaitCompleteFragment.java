/*
 * Shows the user's completed orders as an expandable list, loaded ten rows a page, using the same
 * adapter class with type 4. onRefresh resets page and data, and onLoadMore raises page; both then
 * call consummation. The reply from consummation is appended to data, replaces the deniedDuplicate
 * token and re-expands the groups. Tapping a child opens the detail screen, and the two item
 * buttons open the after-sales or logistics screen. isHttp is set before leaving for the
 * after-sales or detail screen, and while it is set, onResume reloads page 1.
 */
package cn.lanmeria.shangchaitong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.activity.AfterMarketActivity;
import cn.lanmeria.shangchaitong.activity.LookLogisticsActivity;
import cn.lanmeria.shangchaitong.activity.OrderDetailActivity;
import cn.lanmeria.shangchaitong.adapter.OrderListEViewAdapter;
import cn.lanmeria.shangchaitong.bean.RpOrderList;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norvivex.common.interfaces.IELvItemClick;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.wight.CustomExpandableListView;
import com.norvivex.common.wight.ViewPagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 已完成
 */

public class WaitCompleteFragment extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener, ExpandableListView.OnChildClickListener, IELvItemClick {

    private View view;
    private OrderListEViewAdapter goodFragmentAdapter;

    private List<RpOrderList.ListBean> data;
    @BindView(R.id.daifuhuo)
    CustomExpandableListView daifuhuo;
    /**
     * Page number starting at 1. onRefresh resets it and onLoadMore raises it before consummation
     * reads it.
     */
    private int page = 1;
    /**
     * Replaced by every list reply and passed to the detail screen.
     */
    private String deniedDuplicate;
    @BindView(R.id.ship_fresh)
    SmartRefreshLayout shipFresh;
    private boolean isHttp = false;

    //加载布局
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the inflation is skipped on later calls. Binding and initData still run every time,
        // so the list and adapter are created again.
        if (view == null) {
            view = inflater.inflate(R.layout.orderfragment3_layout, null);
        }
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    //初始化数据
    private void initData() {
        data = new ArrayList<>();
        goodFragmentAdapter = new OrderListEViewAdapter(getActivity(), 4);
        daifuhuo.setAdapter(goodFragmentAdapter);
        goodFragmentAdapter.setItemClick(this);
        shipFresh.setOnRefreshListener(this);
        shipFresh.setOnLoadMoreListener(this);
        elListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        //重新网络请求
        if (isHttp) {
            // onRefresh never reads its parameter, so passing null is enough.
            onRefresh(null);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible){
            onRefresh(null);
        }
    }

    //跳转到订单详情页面
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // INTENT_TYPE is always "60" here, whatever the child's status.
        if (data != null && data.size() > 0) {
            String orderid = String.valueOf(data.get(groupPosition).getVbOrderShopSku().get(childPosition).getOrderId());
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            intent.putExtra("orderid", orderid);
            intent.putExtra("INTENT_TYPE", "60");
            intent.putExtra("deniedDuplicate", deniedDuplicate);
            isHttp = true;
            startActivity(intent);
        }
        return true;
    }


    //下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing data first means the page-1 reply fills an empty list.
        page = 1;
        if (data != null) {
            data.clear();
        }
        goodFragmentAdapter.setType(4);
        consummation();
    }


    //上拉加载
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        consummation();
    }


    //点击事件
    @Override
    public void click(View v, int groupPosition, int childPosition) {
        // intent stays null when data is empty or when the id matches neither button, and then no
        // screen is started.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.tv_aftermarket:  //申请售后
                if (data != null && data.size() > 0) {
                    RpOrderList.ListBean.VbOrderShopSkuBean vbOrderShopSkuBean = data.get(groupPosition).getVbOrderShopSku().get(childPosition);
                    intent = new Intent(getActivity(), AfterMarketActivity.class);
                    intent.putExtra("vbOrderShopSkuBean", vbOrderShopSkuBean);
                    isHttp = true;
                }
                break;

            case R.id.tv_look_up:  //订单物流
                if (data != null && data.size() > 0) {
                    String detailid = String.valueOf(data.get(groupPosition).getVbOrderShopSku().get(childPosition).getDetailid());
                    intent = new Intent(getActivity(), LookLogisticsActivity.class);
                    intent.putExtra("detailid", detailid);
                    intent.putExtra("img",data.get(groupPosition).getVbOrderShopSku().get(childPosition).getProductImage());
                    intent.putExtra("orderId",data.get(groupPosition).getOrderId()+"");
                    isHttp = false;

                }
                break;

        }
        if (intent != null) {
            startActivity(intent);
        }

    }


    /**
     * 已完成
     */
    private void consummation() {
        // Load-more is switched back on before each request. A reply with fewer than 10 rows, such
        // as 4, switches it off, and an exactly full last page stops on the next, empty load.
        shipFresh.setNoMoreData(false);
        HttpUtils.useGet(getActivity(), "/newOrder/showAllOrder?showPage=orderDone&pageNum=" + page + "&pageSize=10", true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                RpOrderList daiFaHuoBean = JsonParseUtil.jsonToBeen(json, RpOrderList.class);
                shipFresh.finishRefresh();
                shipFresh.finishLoadMore();
                // The token is taken from every reply, before its code is checked.
                deniedDuplicate = daiFaHuoBean.getDeniedDuplicate();
                // A code other than 1 leaves data and the adapter unchanged.
                if (daiFaHuoBean.getCode() == 1) {
                    List<RpOrderList.ListBean> list = daiFaHuoBean.getList();
                    if (list != null && list.size() > 0) {
                        data.addAll(list);
                        if (list.size() != 10){
                            shipFresh.setNoMoreData(true);
                            shipFresh.finishLoadMoreWithNoMoreData();
                        }
                    }else {
                        shipFresh.setNoMoreData(true);
                        shipFresh.finishLoadMoreWithNoMoreData();
                    }

                    // The full list is passed to the adapter again, and elListener expands any new
                    // groups.
                    goodFragmentAdapter.setContentBeans(data);
                    elListener();
                }
            }
        });

    }

    //展开所有分组并屏蔽分组点击
    private void elListener() {
        // Expands every group the adapter holds and consumes group clicks, so the groups cannot be
        // collapsed.
        int count1 = goodFragmentAdapter.getGroupCount();
        for (int i = 0; i < count1; i++) {
            daifuhuo.expandGroup(i);
        }
        daifuhuo.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {//此监听可以屏蔽掉所有item的监听事件
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

        daifuhuo.setOnChildClickListener(this);
    }

}
