/*
 * Shows all of the user's orders as an expandable list, with one group per order and one child per
 * item, loaded ten rows a page through a pull-to-refresh layout. onRefresh and onLoadMore set page
 * and call payment. The reply from payment is appended to data and passed to the adapter, and
 * elListener then expands the groups. The adapter sends item-button taps back to click, which
 * picks an action from the button and the child's status. Each action either posts a request whose
 * reply updates data in place, or opens another screen. data, page, request and the
 * deniedDuplicate token are shared by these calls and by their asynchronous replies.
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
import cn.lanmeria.shangchaitong.activity.KeHuaPayActivity;
import cn.lanmeria.shangchaitong.activity.LookLogisticsActivity;
import cn.lanmeria.shangchaitong.activity.OrderDetailActivity;
import cn.lanmeria.shangchaitong.adapter.OrderListEViewAdapter;
import cn.lanmeria.shangchaitong.bean.ALLBean;
import cn.lanmeria.shangchaitong.bean.RpMergeNum;
import cn.lanmeria.shangchaitong.bean.RpOrderList;

import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norvivex.common.interfaces.IELvItemClick;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;
import com.norvivex.common.wight.CustomExpandableListView;
import com.norvivex.common.wight.ViewPagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部订单
 */

public class WaitAllFragment extends ViewPagerFragment implements IELvItemClick, ExpandableListView.OnChildClickListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * Inflated only once and kept, so onCreateView returns the same view object when the
     * fragment's view is created again.
     */
    private View view;
    /**
     * Adapter created with type 0. onRefresh sets type 0 again before each reload, and
     * setContentBeans passes it data after every change.
     */
    private OrderListEViewAdapter allEViewAdapter;
    /**
     * Groups shown in the list. payment appends each page to it, onRefresh clears it, and the
     * replies to cancel, delete and confirm change or remove its entries.
     */
    private List<RpOrderList.ListBean> data;
    @BindView(R.id.daifuhuo)
    CustomExpandableListView daifuhuo;
    /**
     * Page number starting at 1. onRefresh resets it and onLoadMore advances it before the request
     * goes out; a failed load steps it back.
     */
    private int page = 1;
    /**
     * 列表请求的序号: 只用最近一次请求的应答
     */
    private int request;
    /**
     * This token is replaced by every list response and by every merge response that carries one.
     * It is sent with remind, cancel, delete and merge requests and handed to the pay and detail
     * screens.
     */
    private String deniedDuplicate;
    @BindView(R.id.ship_fresh)
    SmartRefreshLayout shipFresh;
    /**
     * Set true before opening the after-sales, pay or detail screen, and false before opening
     * logistics. While it is true, each onResume reloads from page 1.
     */
    private boolean isHttp = false;

    //加载布局
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the inflation is skipped on later calls. Binding and initData still run every time,
        // so a new list and adapter are created for the reused view.
        if (view == null) {
            view = inflater.inflate(R.layout.orderfragment3_layout, null);
        }
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //重新网络请求
        if (isHttp) {
            // onRefresh never reads its parameter, so passing null here and in
            // onFragmentVisibleChange is enough.
            onRefresh(null);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Each time the page becomes visible, the list is reloaded from page 1.
        if (isVisible) {
            onRefresh(null);
        }
    }

    //下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // page and data are reset before the request is sent, so the page-1 reply fills an empty
        // list.
        page = 1;
        if (data != null) {
            data.clear();
        }
        allEViewAdapter.setType(0);
        payment();
    }

    //上拉加载
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before payment reads it. payment lowers it again if the reply's code is
        // not 1.
        page++;
        payment();
    }

    @Override
    public void click(View v, int groupPosition, int childPosition) {
        // The button id chooses the action. For tv_aftermarket and tv_cancel, the child's
        // detailFinalStatus also decides, and a status not listed in the inner switch does
        // nothing.
        switch (v.getId()) {
            case R.id.tv_aftermarket:  //提醒发货  && 申请售后
                if (data != null && data.size() > 0) {
                    //子状态
                    int detailFinalStatus = data.get(groupPosition).getVbOrderShopSku().get(childPosition).getDetailFinalStatus();
                    // Status 2 sends the remind request. Status 60 opens the after-sales screen
                    // with the child bean as an extra.
                    switch (detailFinalStatus) {
                        case 2:  //提醒发货
                            tixing(groupPosition,childPosition);
                            break;

                        case 60:    //申请售后
                            RpOrderList.ListBean.VbOrderShopSkuBean vbOrderShopSkuBean = data.get(groupPosition).getVbOrderShopSku().get(childPosition);
                            Intent intent = new Intent(getActivity(),AfterMarketActivity.class);
                            intent.putExtra("vbOrderShopSkuBean",vbOrderShopSkuBean);
                            isHttp = true;
                            startActivity(intent);
                            break;
                    }
                }
                break;

            case R.id.tv_cancel:  //删除订单  && 取消订单
                if (data != null && data.size() > 0) {
                    //子状态
                    int detailFinalStatus = data.get(groupPosition).getVbOrderShopSku().get(childPosition).getDetailFinalStatus();
                    // Status 0 cancels the whole order, and status 1 or 70 deletes the whole
                    // group. Status 70 is also the value cancelorder writes after a successful
                    // cancel.
                    switch (detailFinalStatus) {
                        case 0:  //取消订单
                            cancelorder(groupPosition,childPosition);
                            break;
                        case 1:
                        case 70:
                            deleteOrder(groupPosition);
                            break;

                    }
                }
                break;
            case R.id.tv_evaluate: //确认收货
                if (data != null && data.size() > 0) {
                    queren(groupPosition,childPosition);
                }
                break;
            case R.id.tv_look_up:  //订单物流
                if (data != null && data.size() > 0) {
                    String detailid = String.valueOf(data.get(groupPosition).getVbOrderShopSku().get(childPosition).getDetailid());
                    Intent intent = new Intent(getActivity(), LookLogisticsActivity.class);
                    intent.putExtra("detailid", detailid);
                    intent.putExtra("img",data.get(groupPosition).getVbOrderShopSku().get(childPosition).getProductImage());
                    intent.putExtra("orderId",data.get(groupPosition).getOrderId()+"");
                    isHttp = false;
                    startActivity(intent);

                }
                break;
            case R.id.tv_pay:  //去付款
                // The group's order id is sent alone as the merge list. The reply decides whether
                // the pay screen opens.
                String order = data.get(groupPosition).getOrderId()+"";
                mergePost(order);
                break;
        }

    }

    //子布局的点击事件
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Returning true marks the child click as handled.
        intentDetail(groupPosition,childPosition);
        return true;
    }

    //初始化数据
    private void initData() {
        // The listeners, list and adapter are set up before elListener runs. elListener reads the
        // adapter's group count, which is still zero at this point.
        shipFresh.setOnLoadMoreListener(this);
        shipFresh.setOnRefreshListener(this);
        data = new ArrayList<>();
        allEViewAdapter = new OrderListEViewAdapter(getActivity(), 0);
        allEViewAdapter.setItemClick(this);
        daifuhuo.setAdapter(allEViewAdapter);
        elListener();
    }

    //跳转到支付页面
    private void toPayIntent(RpMergeNum rpMergeNum) {
        // Both values are turned into strings; for example, a total of 12.5 becomes "12.5". The
        // token passed on is the one mergePost stored just before this call.
        String order = rpMergeNum.getMergeOrderNum()+"";
        String price = String.valueOf(rpMergeNum.getTotalMoney());
        Intent intent = new Intent(getActivity(), KeHuaPayActivity.class);
        intent.putExtra("ordernum", order);
        intent.putExtra("allprice", price);
        intent.putExtra("deniedDuplicate",deniedDuplicate);
        intent.putExtra("INTENT_TYPE", "WaitPaymentFragment");
        isHttp = true;
        startActivity(intent);
    }

    /**
     * 全部
     */
    public void payment() {
        // Load-more is switched back on for every request. A short or empty page switches it off
        // again in the reply.
        shipFresh.setNoMoreData(false);
        // Each call takes a new number. A reply whose number is no longer the latest returns
        // before it stops the spinner or touches data, so only the newest request updates the
        // list.
        final int current = ++request;
        // page is sent as pageNum with ten rows per page; for example, page 3 asks for rows 21 to
        // 30.
        HttpUtils.useGet(getActivity(), "/newOrder/showAllOrder?showPage=allOrder&pageNum=" + page + "&pageSize=10", true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // 之后又发了列表请求(如可见时和 onResume 都刷新): 这个应答已过时, 不再追加
                if (current != request) return;
                shipFresh.finishRefresh();
                shipFresh.finishLoadMore();
                RpOrderList rpOrderList = JsonParseUtil.jsonToBeen(json, RpOrderList.class);
                // The token is stored from every reply that reaches this line, whatever its code.
                deniedDuplicate = rpOrderList.getDeniedDuplicate();
                if (rpOrderList.getCode() == 1) {
                    //正确返回的数据
                    List<RpOrderList.ListBean> list = rpOrderList.getList();
                    if (list != null && list.size() > 0) {
                        data.addAll(list);
                        // A page with fewer than 10 rows is taken as the last one; for example, 7
                        // rows stop further loading. If the last page holds exactly 10 rows, the
                        // next load returns an empty list and stops in the else branch.
                        if (list.size() != 10) {
                            shipFresh.setNoMoreData(true);
                            shipFresh.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        shipFresh.setNoMoreData(true);
                        shipFresh.finishLoadMoreWithNoMoreData();
                    }

                    // The whole list is passed to the adapter again. elListener then expands the
                    // groups it added, which would otherwise appear collapsed.
                    allEViewAdapter.setContentBeans(data);
                    elListener();
                } else if (page > 1) {
                    // 加载更多没成功: 页码退回, 下次还加载这一页
                    page--;
                }
            }
        });

    }

    //提醒发货
    private void tixing(int group,int child) {
        // The item is identified by the child's detailid, not by the order id.
        int ordernum = data.get(group).getVbOrderShopSku().get(child).getDetailid();
        // If isEmptyRequest reports true for the id or the token, no request is sent.
        boolean emptyRequest = TextsUtils.isEmptyRequest(getActivity(), ordernum + "", deniedDuplicate);
        if (emptyRequest) return;
        HttpParams httpParams = new HttpParams();
        httpParams.put("detailId", ordernum);
        httpParams.put("deniedDuplicate",deniedDuplicate);
        HttpUtils.postParams(getActivity(), "/apptbmallorder/remindDeliverGoods", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                ALLBean bean = JsonParseUtil.jsonToBeen(json, ALLBean.class);
                // The message is shown only when the code is 1. Other replies change nothing.
                if (bean.getCode() == 1) {
                    Uiutils.showToast(bean.getMessage());
                }
            }
        });
    }

    /**
     * //确认收货
     */
    private void queren(int group,int child) {
        // The order and child objects themselves are kept, not their positions, so the reply works
        // on the same entries.
        final RpOrderList.ListBean order = data.get(group);
        final RpOrderList.ListBean.VbOrderShopSkuBean sku = order.getVbOrderShopSku().get(child);
        int detailid = sku.getDetailid();
        // Unlike the other actions, this check and this request carry no deniedDuplicate token.
        boolean emptyRequest = TextsUtils.isEmptyRequest(getActivity(), detailid + "");
        if (emptyRequest) return;
        HttpParams httpParams = new HttpParams();
        httpParams.put("detailid", detailid);
        HttpUtils.postParams(getActivity(), "/apptbmallorder/user/confirmReceiveGoods", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                ALLBean bean = JsonParseUtil.jsonToBeen(json, ALLBean.class);
                if (bean.getCode() == 1) {
                    Uiutils.showToast(bean.getMessage());
                    // On success, only the confirmed child is removed locally. If it was the
                    // order's last child, the whole order is removed, with no reload. The entries
                    // themselves are removed, as the list may have reloaded before the reply.
                    order.getVbOrderShopSku().remove(sku);
                    if (order.getVbOrderShopSku().size() == 0) {
                        data.remove(order);
                    }
                    allEViewAdapter.setContentBeans(data);
                }
            }
        });
    }

    /**
     * 取消订单
     */
    private void cancelorder(int group,int child) {
        // The order object is kept so the reply can update its children directly.
        if (data != null && data.size() > 0) {
            final RpOrderList.ListBean order = data.get(group);
            String ordernum = order.getOrderId()+"";
            boolean emptyRequest = TextsUtils.isEmptyRequest(getActivity(), ordernum , deniedDuplicate);
            if (emptyRequest) return;
            HttpParams httpParams = new HttpParams();
            httpParams.put("orderId", ordernum);
            httpParams.put("deniedDuplicate",deniedDuplicate);
            HttpUtils.postParams(getActivity(), "/apptbmallorder/cancelOrder", true, httpParams, new HttpUtils.onResultListener() {
                @Override
                public void onResponse(String json) {
                    ALLBean allBean = JsonParseUtil.jsonToBeen(json, ALLBean.class);
                    if (allBean.getCode() == 1) {
                        Uiutils.showToast(allBean.getMessage());
                        // On success, every child of the order is marked 70 locally instead of
                        // reloading, as the whole order is cancelled. This lets tv_cancel delete
                        // the order afterwards.
                        for (RpOrderList.ListBean.VbOrderShopSkuBean sku : order.getVbOrderShopSku()) {
                            sku.setDetailFinalStatus(70);
                        }
                        allEViewAdapter.setContentBeans(data);
                    }

                }
            });
        }
    }

    /**
     * 删除订单
     */
    private void deleteOrder(int group) {
        // Unlike cancelorder, this action sends the id and the token in the query string of a GET
        // request.
        if (data != null && data.size() > 0) {
            final RpOrderList.ListBean order = data.get(group);
            String ordernum = order.getOrderId()+"";
            boolean emptyRequest = TextsUtils.isEmptyRequest(getActivity(), ordernum, deniedDuplicate);
            if (emptyRequest) return;
            HttpUtils.useGet(getActivity(), "/apptbmallorder/deleteOrder?orderId=" + ordernum+"&deniedDuplicate="+deniedDuplicate, true, new HttpUtils.onResultListener() {
                @Override
                public void onResponse(String json) {
                    ALLBean allBean = JsonParseUtil.jsonToBeen(json, ALLBean.class);
                    if (allBean.getCode() == 1) {
                        Uiutils.showToast(allBean.getMessage());
                        // On success, the whole order group is removed locally, found as the
                        // entry itself since the list may have reloaded before the reply.
                        data.remove(order);
                        allEViewAdapter.setContentBeans(data);
                    }
                }
            });
        }
    }

    //跳转到订单详情页面
    private void intentDetail(int groupPosition, int childPosition) {
        if (data != null && data.size() > 0) {
            // Status 10 is passed to the detail screen as 3. Every other status is passed
            // unchanged; for example, 60 becomes "60".
            int detailFinalStatus = data.get(groupPosition).getVbOrderShopSku().get(childPosition).getDetailFinalStatus();
            if (detailFinalStatus == 10){
                detailFinalStatus = 3;
            }
            // This order id is read from the child bean, while the logistics and pay actions read
            // it from the group.
            String orderid = String.valueOf(data.get(groupPosition).getVbOrderShopSku().get(childPosition).getOrderId());
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            intent.putExtra("orderid", orderid);
            intent.putExtra("INTENT_TYPE", detailFinalStatus+"");
            intent.putExtra("deniedDuplicate",deniedDuplicate);
            isHttp = true;
            startActivity(intent);
        }
    }

    //展开所有分组并屏蔽分组点击
    private void elListener() {
        // Expands every group the adapter currently holds. With zero groups the loop does nothing.
        int count1 = allEViewAdapter.getGroupCount();
        for (int i = 0; i < count1; i++) {
            daifuhuo.expandGroup(i);
        }
        // Every group click is consumed, so the groups stay expanded.
        daifuhuo.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {//此监听可以屏蔽掉所有item的监听事件
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

        // Child clicks go to onChildClick, which opens the detail screen.
        daifuhuo.setOnChildClickListener(this);
    }

    /**
     * 获取合并支付订单数
     */
    private void mergePost(String orderId) {
        // The token and the single order id are posted to get back a merged order number and
        // total.
        HttpParams httpParams = new HttpParams();
        httpParams.put("deniedDuplicate",deniedDuplicate);
        httpParams.put("orderIdList",orderId);
        HttpUtils.postParams(getActivity(), "/newOrder/getMergeNum", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                RpMergeNum rpMergeNum = JsonParseUtil.jsonToBeen(json, RpMergeNum.class);
                // The token is updated before toPayIntent, so the payment screen receives the new
                // value; a failed answer that carries one also replaces it, so paying again sends it.
                deniedDuplicate = TextsUtils.isEmptys(rpMergeNum.getDeniedDuplicate(), deniedDuplicate);
                // The pay screen opens only when the code is 1.
                if (rpMergeNum.getCode() == 1){
                    toPayIntent(rpMergeNum);
                }
            }
        });
    }
}
