/*
 * Lists shops returned by the shop-collection endpoint ten at a time, reloading from page 1 on
 * every onResume, with refresh and load-more sharing one page counter and one row list. Each
 * successful page is appended to data, and the whole list is handed to the adapter. A row's delete
 * view sends a removal request for that shop and, once the server confirms, drops the row locally.
 * Tapping the row itself opens one of two shop screens, chosen by shopInt1.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.adapter.ShouCangDPAdapter;
import cn.lanmeria.shangchaitong.bean.ALLBean;
import cn.lanmeria.shangchaitong.bean.ShouCangDPBean;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.TextsUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectionDPActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, ShouCangDPAdapter.OnItemClickListener {


  @BindView(R.id.sp_fresh)
  SmartRefreshLayout spFresh;
  @BindView(R.id.dpscrecy)
  RecyclerView dpscrecy;

  private int page = 1;

  private ShouCangDPAdapter shouCangDPAdapter;
  /**
   * Rows of all loaded pages; onItemClick positions index into it, and removals take entries out
   * of it directly.
   */
  private List<ShouCangDPBean.ShopListBean> data;


  @Override
  public void initView() {
    setContentView(R.layout.activity_shou_cang_dp);
    ButterKnife.bind(this);
  }

  @Override
  public void initData() {
    data = new ArrayList<>();
    shouCangDPAdapter = new ShouCangDPAdapter(this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    dpscrecy.setLayoutManager(layoutManager);
    dpscrecy.setAdapter(shouCangDPAdapter);
    shouCangDPAdapter.setOnItemClickListener(this);
    spFresh.setOnRefreshListener(this);
    spFresh.setOnLoadMoreListener(this);

  }

  @Override
  public void addData() {

  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloads on first show and on each return; onRefresh ignores its argument, so null is passed.
    onRefresh(null);
  }

  @Override
  public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
    tvTitle.setText(getString(R.string.shop_collection));
  }


  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // Clearing is needed because responses only append; otherwise page 1 would follow the rows
    // already shown.
    page = 1;
    if (data != null) {
      data.clear();
    }
    initdate();
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    page += 1;
    initdate();
  }

  @Override
  public void onItemClick(View v, ShouCangDPAdapter.ViewName viewName, int position) {
    if (data == null || data.size() <= 0) return;
    switch (v.getId()) {
      case R.id.tv_delete:
        //取消收藏
        quxiaoshoucang(position);
        break;

      case R.id.ll_item:
        Intent intent;
        // shopInt1 is turned into text and compared with "1": a value of 1 opens
        // HealthShopActivity, while 0, 2 or any other value opens Shop_Activity.
        if (TextUtils.equals("" + data.get(position).getShopInt1(), "1")) {
          intent = new Intent(CollectionDPActivity.this, HealthShopActivity.class);
        } else {
          intent = new Intent(CollectionDPActivity.this, Shop_Activity.class);
        }
        // shopId goes out as a String extra through concatenation.
        intent.putExtra("shopId", "" + data.get(position).getShopId());
        startActivity(intent);
        break;
    }
  }

  @Override
  public void onItemLongClick(View v) {

  }


  private void initdate() {
//重置
    spFresh.setNoMoreData(false);
    // Page 2 requests ?pageNum=2&pageSize=10; the 10 must match the size check below.
    HttpUtils.useGet(this, "/appcollection/selectAllShopCollection" + "?pageNum=" + page + "&pageSize=" + 10, true, new HttpUtils.onResultListener() {
      @Override
      public void onResponse(String json) {

        // The animations stop before the code check, so a failure answer still ends the gesture.
        spFresh.finishLoadMore();
        spFresh.finishRefresh();
        ShouCangDPBean shouCangDPBean = JsonParseUtil.jsonToBeen(json, ShouCangDPBean.class);
        if (shouCangDPBean.getCode() == 1) {
          List<ShouCangDPBean.ShopListBean> shopList = shouCangDPBean.getShopList();
          if (shopList != null && shopList.size() > 0) {
            data.addAll(shopList);
            // A short page is the last: 12 shops come back as 10 then 2, and the 2 sets no more
            // data; exactly 10 shops give an empty second page, and the else branch sets it.
            if (shopList.size() != 10) {
              //完成本次操作
              spFresh.setNoMoreData(true);
              spFresh.finishLoadMoreWithNoMoreData();
            }
          } else {
            //完成本次操作
            spFresh.setNoMoreData(true);
            spFresh.finishLoadMoreWithNoMoreData();
          }

          if (data != null) {
            shouCangDPAdapter.setCompanyBeans(data);
          }
        }
      }
    });
  }

  //取消收藏
  private void quxiaoshoucang(int position) {
    // 应答回来时按这一项删, 其间列表刷新或再点删除也删不错行
    final ShouCangDPBean.ShopListBean item = data.get(position);
    int shopId = data.get(position).getShopId();
    // shopInt1 is sent as zoneId in the removal request, the same field that chooses the shop
    // screen on a tap.
    int zoneId = data.get(position).getShopInt1();
    boolean empty = TextsUtils.isEmptyRequest(this, "" + shopId);
    if(empty)return;
    // For shop 42 with shopInt1 1, the query is ?shopId=42&zoneId=1.
    HttpUtils.useGet(this, "/appcollection/deleteCollectShop" + "?shopId=" + shopId + "&zoneId=" + zoneId, true, new HttpUtils.onResultListener() {
      @Override
      public void onResponse(String json) {
        ALLBean allBean = JsonParseUtil.jsonToBeen(json, ALLBean.class);
        if (allBean.getCode() == 1) {
          if (allBean.getCode() == 1) {
            // After the server confirms, the row is removed locally (the clicked entry) and
            // the list is not fetched again. The page counter is left unchanged.
            data.remove(item);
            shouCangDPAdapter.setCompanyBeans(data);
          }
        }
      }
    });
  }
}
