/*
 * Lists goods fetched ten at a time by POSTing zoneId, pageNum and pageSize as form parameters.
 * Refresh and load-more share one page counter and one list; each successful response appends to
 * that list before the adapter gets it. The first load is started from addData rather than from
 * onResume. Tapping a row opens GoodsDetails with that row's spuId and the same zoneId.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.adapter.LiulanAdapter;
import cn.lanmeria.shangchaitong.bean.LiuLanBean;

import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;

import java.util.ArrayList;
import java.util.List;

public class BrowseActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, LiulanAdapter.OnItemClickListener {

  @BindView(R.id.llrecy)
  RecyclerView llrecy;
  @BindView(R.id.ll_fresh)
  SmartRefreshLayout llFresh;
  private int page = 1;
  private List<LiuLanBean.TbSpusBean> data;
  private LiulanAdapter liulanAdapter;


  @Override
  public void initView() {
    setContentView(R.layout.activity_liulan);
    ButterKnife.bind(this);
  }

  @Override
  public void initData() {
    data = new ArrayList<>();
    liulanAdapter = new LiulanAdapter(this);
    LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);

    // The list is vertical and not reversed, so page 1 stays on top and later pages follow below.
    gridLayoutManager.setReverseLayout(false);

    gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    llrecy.setLayoutManager(gridLayoutManager);
    llrecy.setAdapter(liulanAdapter);
    llFresh.setOnRefreshListener(this);
    llFresh.setOnLoadMoreListener(this);
    liulanAdapter.setOnItemClickListener(this);
  }


  @Override
  public void addData() {
    // The first load goes through the same path as pull-to-refresh; this class has no onResume
    // reload.
    onRefresh(null);
  }

  @Override
  public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
    tvTitle.setText(getString(R.string.look_history));
  }


  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    page = 1;
    // Responses only append, so the list is emptied here; otherwise page 1 would land after the
    // rows already shown.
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


  private void initdate() {
//重置
    llFresh.setNoMoreData(false);
    HttpParams http = new HttpParams();
    // The zone id is sent as the string "3", and onClick passes the same string to GoodsDetails.
    http.put("zoneId", "3");
    http.put("pageNum", page);
    http.put("pageSize", 10);

    HttpUtils.postParams(this, "/commontbspu/browseFootstep", true, http, new HttpUtils.onResultListener() {
      @Override
      public void onResponse(String json) {
        // Both animations stop before the code check, so a failed answer still ends the gesture.
        llFresh.finishRefresh();
        llFresh.finishLoadMore();
        LiuLanBean liuLanBean = JsonParseUtil.jsonToBeen(json, LiuLanBean.class);
        if (liuLanBean.getCode() == 1) {
          List<LiuLanBean.TbSpusBean> tbSpus = liuLanBean.getTbSpus();
          if (tbSpus != null && tbSpus.size() > 0) {
            data.addAll(tbSpus);
            // Fewer than 10 rows marks the last page: 15 records come back as 10 then 5, and the 5
            // sets no more data; an empty page does the same in the else branch.
            if (tbSpus.size() != 10) {
              //完成本次操作
              llFresh.setNoMoreData(true);
              llFresh.finishLoadMoreWithNoMoreData();
            }
          } else {
            //完成本次操作
            llFresh.setNoMoreData(true);
            llFresh.finishLoadMoreWithNoMoreData();
          }

          if (data != null) {
            liulanAdapter.setDateBeen(data);
          }
        }
      }
    });
  }

  @Override
  public void onClick(int position) {
    if (data == null || data.size() <= 0) return;
    // The numeric spuId is turned into text by concatenation, so the extra is stored as a String.
    String spuid = "" + data.get(position).getSpuId();

    Intent intent = new Intent(this, GoodsDetails.class);
    intent.putExtra("spuId", spuid);
    intent.putExtra("zoneId", "3");
    startActivity(intent);

  }
}
