/*
 * Shows the pending-payment orders as an always-expanded grouped list that pages ten orders at a
 * time, and lets the user cancel an order, pay one order, or pay several checked orders together.
 * onRefresh and onLoadMore set page and call payment, whose reply is appended to data and handed
 * to the adapter before elListener expands the groups. Every list reply replaces deniedDuplicate,
 * which the cancel and merge requests and the opened screens receive. Opening a detail or payment
 * screen sets isHttp so onResume reloads the list.
 */
package cn.lanmeria.shangchaitong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.activity.KeHuaPayActivity;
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

public class WaitPaymentFragment extends ViewPagerFragment implements IELvItemClick, ExpandableListView.OnChildClickListener, OnRefreshListener, OnLoadMoreListener {


  @BindView(R.id.daifuhuo)
  CustomExpandableListView daifuhuo;
  @BindView(R.id.ship_fresh)
  SmartRefreshLayout shipFresh;
  @BindView(R.id.tv_merge_pay)
  TextView tvMergePay;
  @BindView(R.id.ll_merge_pay)
  LinearLayout llMergePay;
  /**
   * Root view inflated once and returned again when the fragment's view is recreated; binding and
   * initData still run on every onCreateView.
   */
  private View view;
  /**
   * Set when the detail or payment screen is opened and not cleared in this class, so from then on
   * each onResume reloads the list from page 1.
   */
  private boolean isHttp = false;                         //标记网络请求
  private OrderListEViewAdapter waitPaymentFragmentAdapter;
  private List<RpOrderList.ListBean> data;                         //网络请求的数据数组
  /**
   * Replaced by every list response and by every merge response that carries one, and sent back
   * with cancel and merge requests.
   */
  private String deniedDuplicate;                     //这个是 相当于这次网络请求的唯一标识操

  private int page = 1;
  /**
   * 列表请求的序号: 只用最近一次请求的应答
   */
  private int request;


  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (view == null) {
      view = inflater.inflate(R.layout.fragment_activity_payment, null);
    }
    ButterKnife.bind(this, view);
    initData();
    return view;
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
           // Each time the page becomes visible the list reloads from page 1, so pages loaded
           // before are dropped.
           onRefresh(null);
       }
   }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    page = 1;
    if(data != null){
      // payment only appends, so clearing here is what makes a refresh start a new list.
      data.clear();
    }
    waitPaymentFragmentAdapter.setType(1);
    payment();
  }



  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // This is the only step that advances page; onRefresh resets it and a failed load steps it
    // back.
    page++;
    payment();
  }

    @OnClick(R.id.tv_merge_pay)
    public void onClick() {
        mergeOrder();
    }

    /**
   * 点击事件的回调
   *
   * @param v       指定的布局
   * @param group   分组的位置
   * @param chlidPs 子项的位置
   */

  @Override
  public void click(View v, int group, int chlidPs) {
    // v is the tapped view inside the row of group; only the checkbox row, the cancel button and
    // the pay button act.
    int id = v.getId();
    switch (id) {
      case R.id.ll_group:                     //选择框布局
        // The box is toggled and then set back, so on screen it keeps its old state while the
        // shop's flag takes the new one: an unchecked box stays unchecked and the flag becomes
        // true. mergeOrder later picks orders by this flag.
        CheckBox checkItem = v.findViewById(R.id.check_boxs);
        if (checkItem != null) {
          checkItem.toggle();          //点击就变化   改变复选状态
          if (checkItem.isChecked()) {
            checkItem.setChecked(false);
            data.get(group).getTbShop().setIscheck(true);
          } else {
            checkItem.setChecked(true);
            data.get(group).getTbShop().setIscheck(false);
          }
          waitPaymentFragmentAdapter.setContentBeans(data);
        }
        break;
      case R.id.tv_cancel:
        cancelorder(group);
        break;
      case R.id.tv_pay:
        // Paying one order goes through the same merge request as paying several, with a single id
        // and no comma.
        String order = data.get(group).getOrderId()+"";
          mergePost(order);
        break;
      default:
        break;
    }
  }
  /**
   * 跳转到订单详情页
   */
  @Override
  public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
    // Nothing opens while the list is empty, for instance right after a refresh cleared it.
    if (data != null && data.size() > 0) {
      // The id is read from the tapped child's sku entry, not from the group's order.
      String orderid = data.get(groupPosition).getVbOrderShopSku().get(childPosition).getOrderId() + "";             //订单编号

      Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
      intent.putExtra("orderid", orderid);                           //传递订单号 到详情页
      intent.putExtra("INTENT_TYPE", "0");
      intent.putExtra("deniedDuplicate",deniedDuplicate);
      isHttp = true;                  //点击详情页时是否进行刷新
      startActivity(intent);
    }
    return true;
  }



  /**
   * 初始化适配器和刷新监听
   */
  private void initData() {
    // The adapter must exist before elListener asks it for its group count; the two refresh
    // listeners route pull and load gestures to onRefresh and onLoadMore.
    data = new ArrayList<>();
    waitPaymentFragmentAdapter = new OrderListEViewAdapter(getActivity(), 1);
    waitPaymentFragmentAdapter.setItemClick(this);
    daifuhuo.setAdapter(waitPaymentFragmentAdapter);
    shipFresh.setOnRefreshListener(this);
    shipFresh.setOnLoadMoreListener(this);
    elListener();
  }


  /**
   * 请求合并订单号   在进行订单支付合并和单独支付的时候使用
   * <p>
   * orderIdList=orderIdList1,orderIdList2
   */
  private void mergePost(String orderId) {
      // The current token goes with the id list, which is one id from click or several joined by
      // commas from mergeOrder.
      HttpParams httpParams = new HttpParams();
      httpParams.put("deniedDuplicate", deniedDuplicate);
      httpParams.put("orderIdList", orderId);

      HttpUtils.postParams(getActivity(), "/newOrder/getMergeNum", true, httpParams, new HttpUtils.onResultListener() {
          @Override
          public void onResponse(String json) {
              RpMergeNum rpMergeNum = JsonParseUtil.jsonToBeen(json,RpMergeNum.class);
              // A failed answer that carries a new token also replaces it, so paying again sends
              // that token; any other code opens nothing.
              deniedDuplicate = TextsUtils.isEmptys(rpMergeNum.getDeniedDuplicate(), deniedDuplicate);
              if (rpMergeNum.getCode() == 1){
                  toPayIntent(rpMergeNum);
              }
          }
      });

  }

    private void toPayIntent(RpMergeNum rpMergeNum) {
        // The merge number and total money come from the reply and travel as strings, with the
        // token as it stands after the reply.
        String order = rpMergeNum.getMergeOrderNum() + "";
        String price = String.valueOf(rpMergeNum.getTotalMoney());
        Intent intent = new Intent(getActivity(), KeHuaPayActivity.class);
        intent.putExtra("ordernum", order);
        intent.putExtra("allprice", price);
        intent.putExtra("deniedDuplicate",deniedDuplicate);
        intent.putExtra("INTENT_TYPE", "WaitPaymentFragment");
        // Makes onResume reload the list when the user comes back from paying.
        isHttp = true;
        startActivity(intent);
    }

  /**
   * 获取待付款数据
   */
  public void payment() {
    // No-more-data is cleared before each request so an earlier last page does not block loading
    // this one.
    shipFresh.setNoMoreData(false);
    // Each request takes the next number; if a visibility change sends request 3 and onResume
    // sends 4, the reply to 3 returns at the check below.
    final int current = ++request;
    HttpUtils.useGet(getActivity(), "/newOrder/showAllOrder?showPage=" + "pendingPayment&pageNum=" + page + "&pageSize=10", true, new HttpUtils.onResultListener() {
      @Override
      public void onResponse(String json) {
        // 之后又发了列表请求(如可见时和 onResume 都刷新): 这个应答已过时, 不再追加
        if (current != request) return;
        RpOrderList rpOrderList = JsonParseUtil.jsonToBeen(json, RpOrderList.class);
          // Both finish calls run whichever gesture started the request, and before the code
          // check, so a failed reply also ends the refresh or load state.
          shipFresh.finishRefresh();
          shipFresh.finishLoadMore();
        // The token is replaced by every current reply, whatever its code.
        deniedDuplicate = rpOrderList.getDeniedDuplicate();
        if (rpOrderList.getCode() == 1) {
          List<RpOrderList.ListBean> list = rpOrderList.getList();
            if (list != null && list.size() > 0) {
                // Any non-empty page shows the merge-pay bar.
                llMergePay.setVisibility(View.VISIBLE);
                data.addAll(list);
                // A page shorter than 10 is the last: 7 orders on page 2 stop further loading,
                // while exactly 10 allow one more page to be asked for.
                if (list.size() != 10) {
                    shipFresh.setNoMoreData(true);
                    shipFresh.finishLoadMoreWithNoMoreData();        //显示没有更多数据 了
                }
            } else {
                shipFresh.setNoMoreData(true);
                shipFresh.finishLoadMoreWithNoMoreData();
                // Hidden only when no order is listed; an empty later page keeps it.
                if (data.isEmpty()) {
                    llMergePay.setVisibility(View.GONE);
                }
            }
            // The adapter always gets the whole accumulated list, then elListener expands the
            // groups it now has.
            waitPaymentFragmentAdapter.setContentBeans(data);
            elListener();
        } else if (page > 1) {
            // 加载更多没成功: 页码退回, 下次还加载这一页
            page--;
        }
      }
    });
  }

  /**
   * 取消订单
   *
   * @param groupPosition 要取消的位置
   */
  private void cancelorder(final int groupPosition) {
    if (data != null && data.size() > 0) {
      final RpOrderList.ListBean order = data.get(groupPosition);
      String ordernum = order.getOrderId() + "";                        //获得id
      // Nothing is sent when TextsUtils.isEmptyRequest returns true for this id and the token.
      if (TextsUtils.isEmptyRequest(getActivity(), ordernum, deniedDuplicate)) return;
      HttpParams httpParams = new HttpParams();
      httpParams.put("orderId", ordernum);
      httpParams.put("deniedDuplicate", deniedDuplicate);
      HttpUtils.postParams(getActivity(), "/apptbmallorder/cancelOrder", true, httpParams, new HttpUtils.onResultListener() {
        @Override
        public void onResponse(String json) {
          ALLBean allBean = JsonParseUtil.jsonToBeen(json, ALLBean.class);
          // Only code 1 shows the message and removes the order; other replies change nothing.
          if (allBean.getCode() == 1) {
            Uiutils.showToast(allBean.getMessage());
            // The order itself is removed, not the position tapped: the list may have reloaded
            // before the reply arrived.
            data.remove(order);        //在数据中删除数据
            waitPaymentFragmentAdapter.setContentBeans(data);
          }
        }
      });
    }

  }

  // 调用这个方法 有几个分组 就全部展开了
  private void elListener() {
    // Expands every group the adapter reports now; groups added later start collapsed until this
    // runs again, which is why each successful list reply calls it.
    int count1 = waitPaymentFragmentAdapter.getGroupCount();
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

  /**
   * 把选中订单的 id 用逗号拼接后请求合并
   */
  private void mergeOrder() {
    // Walks all orders and joins the ids whose shop is checked: checking orders 5 and 9 gives
    // "5,9".
    String orderId = "";
    if (data != null && data.size() > 0) {
      for (int i = 0; i < data.size(); i++) {
        RpOrderList.ListBean.TbShopBean tbShop = data.get(i).getTbShop();
        if (tbShop.isIscheck()) {
          // A comma goes only between two ids.
          orderId += (TextsUtils.isEmpty(orderId) ? "" : ",") + data.get(i).getOrderId();
        }
      }
    }
      // With nothing checked only a toast shows and no request is sent.
      if (!TextsUtils.isEmpty(orderId)) {
          mergePost(orderId);
      } else {
          Uiutils.showToast(getString(R.string.order01));
      }
  }

}
