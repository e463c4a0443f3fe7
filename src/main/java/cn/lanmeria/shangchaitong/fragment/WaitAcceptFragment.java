/*
 * Lists orders pending receipt in an expandable list, with each order as a group and its SKUs as
 * children, paged 10 at a time with pull-to-refresh. A refresh clears the data and reloads page 1,
 * and runs when the page becomes visible, on pull-down, or in onResume after a return from order
 * details. Load-more appends the next page, and only the reply to the latest list request is used.
 * Child taps open order details and pass along the deniedDuplicate value from the last reply. Item
 * buttons either confirm receipt of one SKU, removing it locally on success, or open its logistics
 * view.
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
import cn.lanmeria.shangchaitong.activity.LookLogisticsActivity;
import cn.lanmeria.shangchaitong.activity.OrderDetailActivity;
import cn.lanmeria.shangchaitong.adapter.OrderListEViewAdapter;
import cn.lanmeria.shangchaitong.bean.ALLBean;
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

public class WaitAcceptFragment extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener, ExpandableListView.OnChildClickListener, IELvItemClick {
    /**
     * Kept across onCreateView calls so the layout is inflated once and reused.
     */
    private View view;
    @BindView(R.id.daifuhuo)
    CustomExpandableListView daifuhuo;
    @BindView(R.id.ship_fresh)
    SmartRefreshLayout shipFresh;
    private List<RpOrderList.ListBean> data;
    private OrderListEViewAdapter goodFragmentAdapter;
    private int page = 1;
    /**
     * 列表请求的序号: 只用最近一次请求的应答
     */
    private int request;
    /**
     * Copied from each list reply, even one whose code is not 1, and passed to
     * OrderDetailActivity; null before the first reply.
     */
    private String deniedDuplicate;
    /**
     * Set true when order details open and false when logistics open; onResume reloads only while
     * it is true, and it stays true until logistics is opened.
     */
    private boolean isHttp=false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.orderfragment3_layout, null);
        }
        // Binding runs on every onCreateView, including when the view is reused.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        data = new ArrayList<>();
        goodFragmentAdapter = new OrderListEViewAdapter(getActivity(), 3);
        daifuhuo.setAdapter(goodFragmentAdapter);
        goodFragmentAdapter.setItemClick(this);
        shipFresh.setOnRefreshListener(this);
        shipFresh.setOnLoadMoreListener(this);
        // At this point the adapter is empty, so this mainly installs the group and child
        // listeners; the expansion is repeated after each reply.
        elListener();
    }


    @Override
    public void onResume() {
        super.onResume();
        if(isHttp){
            // onRefresh ignores its argument, so null is passed.
            onRefresh(null);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if(isVisible){
            onRefresh(null);  //打开默认现在第一页
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        if (data != null)
            data.clear();
        // Puts the adapter back in mode 3 before the reload.
        goodFragmentAdapter.setType(3);
        requestlist();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        requestlist();
    }


    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // groupPosition picks the order and childPosition its SKU; the order id is sent as a
        // string.
        String orderid = data.get(groupPosition).getVbOrderShopSku().get(childPosition).getOrderId() + "";
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        intent.putExtra("orderid", orderid);
        intent.putExtra("INTENT_TYPE", "3");
        intent.putExtra("deniedDuplicate", deniedDuplicate);
        isHttp=true;
        startActivity(intent);
        // Returning true marks the click as handled.
        return true;
    }


    @Override
    public void click(View v, int i, int j) {  //确认收货，查看物流

        // An empty list ignores the tap; i indexes the order and j its SKU, as in onChildClick.
        if (data != null && data.size() > 0) {
            switch (v.getId()) {
                case R.id.tv_evaluate:
                    queren(i, j);
                    break;
                case R.id.tv_look_up:
                    String detailid = data.get(i).getVbOrderShopSku().get(j).getDetailid() + "";
                    Intent intent = new Intent(getActivity(), LookLogisticsActivity.class);
                    intent.putExtra("detailid", detailid);
                    intent.putExtra("img", data.get(i).getVbOrderShopSku().get(j).getProductImage());
                    intent.putExtra("orderId", data.get(i).getOrderId() + "");
                    // Cleared so that returning from the logistics screen does not reload the
                    // list.
                    isHttp=false;
                    startActivity(intent);
                    break;
            }
        }
    }

    private void requestlist() {
        //发请求获取数据
        shipFresh.setNoMoreData(false);
        final int current = ++request;
        // pageSize=10 matches the size check in the reply handler.
        String url = "/newOrder/showAllOrder" + "?" +
                "showPage=pendingReceive&" +
                "pageNum=" + page + "&" +
                "pageSize=10";
        HttpUtils.useGet(getActivity(), url, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // 之后又发了列表请求(如可见时和 onResume 都刷新): 这个应答已过时, 不再追加
                if (current != request) return;
                RpOrderList daiFaHuoBean = JsonParseUtil.jsonToBeen(json, RpOrderList.class);
                shipFresh.finishRefresh();
                shipFresh.finishLoadMore();

                deniedDuplicate = daiFaHuoBean.getDeniedDuplicate();
                if (daiFaHuoBean.getCode() == 1) {//成功
                    List<RpOrderList.ListBean> s = daiFaHuoBean.getList();
                    if (s != null && s.size() > 0) {
                        data.addAll(s);
                        // Example: a reply with 4 orders is a partial page, so further load-more
                        // is shut off.
                        if (s.size() != 10) {
                            shipFresh.setNoMoreData(true);
                            shipFresh.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        shipFresh.setNoMoreData(true);
                        shipFresh.finishLoadMoreWithNoMoreData();
                    }
                    //刷新界面
                    goodFragmentAdapter.setContentBeans(data);
                    // Re-run so that the groups in the new data are expanded; expandGroup only
                    // reaches groups already in the adapter.
                    elListener();

                } else if (page > 1) {
                    // 加载更多没成功: 页码退回, 下次还加载这一页
                    page--;
                }
            }
        });
    }

    /**
     * Confirms receipt of SKU j of order i; the order and SKU entries, not the indices, are
     * captured for the callback, as the list may reload before the reply.
     */
    private void queren(int i, int j) {
        final RpOrderList.ListBean order = data.get(i);
        final RpOrderList.ListBean.VbOrderShopSkuBean sku = order.getVbOrderShopSku().get(j);
        int detailid = sku.getDetailid();
        // The numeric id is turned into text for the check; if it counts as empty, nothing is
        // posted.
        boolean isEmpty = TextsUtils.isEmptyRequest(getActivity(), detailid + "");
        if (isEmpty) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("detailid", detailid);
        HttpUtils.postParams(getActivity(), "/apptbmallorder/user/confirmReceiveGoods", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                ALLBean bean = JsonParseUtil.jsonToBeen(json, ALLBean.class);
                if (bean.getCode() == 1) {
                    Uiutils.showToast(bean.getMessage());
                    // Removal is by object, so it still works if indices have moved; if the list
                    // has since reloaded, the captured order is no longer in data and the shown
                    // list is unchanged.
                    order.getVbOrderShopSku().remove(sku);
                    // An order with no SKUs left is dropped, so confirming its only SKU removes
                    // the whole group.
                    if (order.getVbOrderShopSku().size() == 0) {
                        data.remove(order);
                    }
                    // When the code is not 1, no toast is shown and the list stays as it was.
                    goodFragmentAdapter.setContentBeans(data);
                }
            }
        });
    }


//ExpandableListView设置
    private void elListener() {
        //默认展开所有的group
        int count1 = goodFragmentAdapter.getGroupCount();
        // Expands each group currently in the adapter.
        for (int i = 0; i < count1; i++) {
            daifuhuo.expandGroup(i);
        }
        //不让Group缩放
        daifuhuo.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the group click, so groups can never be collapsed.
                return true;
            }
        });

        //设置子条目的点击事件
        daifuhuo.setOnChildClickListener(this);
    }
}
