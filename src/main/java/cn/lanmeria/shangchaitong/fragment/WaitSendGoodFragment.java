/*
 * Shows pending-shipment orders as an always-expanded grouped list, ten per page, and lets the
 * user open an order's details or ask for a shipping reminder on one item. onRefresh resets page
 * and clears data, onLoadMore advances page, and both call ship, whose reply is appended to data,
 * handed to the adapter and expanded by elListener. Every list reply replaces deniedDuplicate,
 * which the reminder request and the detail screen receive. Opening details sets isHttp so later
 * onResume calls reload from page 1.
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

/**
 * 待发货
 */
public class WaitSendGoodFragment extends ViewPagerFragment implements
        OnRefreshListener, OnLoadMoreListener, ExpandableListView.OnChildClickListener,IELvItemClick {

  @BindView(R.id.daifuhuo)
  CustomExpandableListView daifuhuo;
  @BindView(R.id.ship_fresh)
  SmartRefreshLayout shipFresh;
  private int page = 1;
  /**
   * 列表请求的序号: 只用最近一次请求的应答
   */
  private int request;
  /**
   * Inflated once and reused; binding and initData still run on each onCreateView.
   */
  private View view;
  private List<RpOrderList.ListBean> data;
  private OrderListEViewAdapter goodFragmentAdapter;
  private String deniedDuplicate;
  /**
   * Set when a detail screen is opened and not cleared in this class, so every later onResume
   * reloads.
   */
  private boolean isHttp = false;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (view == null) {
      view = inflater.inflate(R.layout.orderfragment3_layout, null);
    }
    ButterKnife.bind(this, view);
    initData();
    return view;
  }

  /**
   * 初始化适配器和刷新监听
   */
  private void initData() {
    data = new ArrayList<>();
    // Type 2 is the same value onRefresh passes again through setType on every reload.
    goodFragmentAdapter = new OrderListEViewAdapter(getActivity(), 2);
    daifuhuo.setAdapter(goodFragmentAdapter);
    goodFragmentAdapter.setItemClick(this);
    shipFresh.setOnRefreshListener(this);
    shipFresh.setOnLoadMoreListener(this);
    elListener();
  }


    @Override
    public void onResume() {
        super.onResume();
        if (isHttp) {
            // null is passed because onRefresh never reads its argument.
            onRefresh(null);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Each time the tab becomes visible the list reloads from page 1, dropping pages
            // loaded before.
            onRefresh(null);
        }
    }

    @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
      page = 1;
      if (data != null) {
          // ship only appends, so clearing here is what makes a refresh start over.
          data.clear();
      }
      goodFragmentAdapter.setType(2);
      ship();
  }


  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // This is the only step that advances page; onRefresh resets it and a failed load steps it
    // back.
    page++;
    ship();
  }

  @Override
  public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
      // The order id comes from the tapped child's sku entry and is sent as a string with the
      // current token.
      String orderid = data.get(groupPosition).getVbOrderShopSku().get(childPosition).getOrderId() + "";             //订单编号

      Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
      intent.putExtra("orderid", orderid);                           //传递订单号 到详情页
      intent.putExtra("INTENT_TYPE", "2");      //表示待发货
      intent.putExtra("deniedDuplicate",deniedDuplicate);
      isHttp = true;                  //点击详情页时是否进行刷新
      startActivity(intent);
    // Returning true marks the child click as handled.
    return true;
  }

  @Override
  public void click(View v, int groupPosition, int childPosition) {
    int id = v.getId();
    switch (id) {
      // Only the after-sale button in an item acts; the tapped group and child pick which item.
      case R.id.tv_aftermarket:
        tixing(groupPosition,childPosition);
        break;
    default:
        break;
    }
  }

  private void ship() {
      // Clearing no-more-data first lets a reload pass an earlier last page.
      shipFresh.setNoMoreData(false);
    // Numbering requests lets only the newest reply apply: if a visibility change sends request 5
    // and onResume sends 6, the reply to 5 returns at the check below.
    final int current = ++request;
    HttpUtils.useGet(getActivity(), "/newOrder/showAllOrder?showPage=" + "pendingShipped&pageNum=" + page + "&pageSize=10", true, new HttpUtils.onResultListener() {
      @Override
      public void onResponse(String json) {
        // 之后又发了列表请求(如可见时、付款结果和再选中标签都刷新): 这个应答已过时, 不再追加
        if (current != request) return;
        RpOrderList daiFaHuoBean = JsonParseUtil.jsonToBeen(json, RpOrderList.class);
          // Both finish calls run whichever gesture started the request, and before the code
          // check, so a failed reply also ends the refresh or load state.
          shipFresh.finishRefresh();
          shipFresh.finishLoadMore();
          // Replaced by every current reply, whatever its code.
          deniedDuplicate = daiFaHuoBean.getDeniedDuplicate();
        if (daiFaHuoBean.getCode() == 1) {
          List<RpOrderList.ListBean> list = daiFaHuoBean.getList();
            if (list != null && list.size() > 0) {
                data.addAll(list);
                // A short page ends paging: 4 orders on page 3 mean no page 4, while exactly 10
                // allow another load.
                if (list.size() != 10) {
                    shipFresh.setNoMoreData(true);
                    shipFresh.finishLoadMoreWithNoMoreData();        //显示没有更多数据 了
                }
            } else {
                shipFresh.setNoMoreData(true);
                shipFresh.finishLoadMoreWithNoMoreData();
            }
            // The whole accumulated list goes to the adapter before the groups are expanded.
            goodFragmentAdapter.setContentBeans(data);
            elListener();       //进行这个分组下面要展开操作
        } else if (page > 1) {
            // 加载更多没成功: 页码退回, 下次还加载这一页
            page--;
        }
      }
    });
  }

    /**提醒发货*/
    private void tixing(int i,int j) {
      // The reminder is sent for one item's detail id, not for the order id.
      int ordernum = data.get(i).getVbOrderShopSku().get(j).getDetailid();
        // Nothing is sent when TextsUtils.isEmptyRequest returns true for this id and the token.
        if (TextsUtils.isEmptyRequest(getActivity(), ordernum + "",deniedDuplicate)) return;
        HttpParams httpParams = new HttpParams();
        httpParams.put("detailId", ordernum);
        httpParams.put("deniedDuplicate", deniedDuplicate);
        HttpUtils.postParams(getActivity(), "/apptbmallorder/remindDeliverGoods", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                ALLBean bean = JsonParseUtil.jsonToBeen(json, ALLBean.class);
                // Only code 1 shows the server's message; the list is neither changed nor
                // reloaded.
                if (bean.getCode() == 1) {
                    Uiutils.showToast(bean.getMessage());

                }
            }
        });
    }
  // 调用这个方法 有几个分组 就全部展开了
  private void elListener() {
    // Expands each group the adapter has now; ship calls this after each successful reply because
    // new groups start collapsed.
    int count1 = goodFragmentAdapter.getGroupCount();
    for (int i = 0; i < count1; i++) {
      daifuhuo.expandGroup(i);
    }
    daifuhuo.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
      @Override
      public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;          //返回 true 分组不可收起
      }
    });
    daifuhuo.setOnChildClickListener(this);                             // 把孩子设置点击事件
  }

}
