/*
 * Lists after-sale and refund orders fetched ten at a time, with pull-to-refresh and load-more
 * sharing one page counter and one row list. Every fetch goes through getRefundOrder, whose
 * callback appends the returned rows and hands the whole list to the adapter. Refresh starts again
 * from page 1 on an emptied list, and it runs on every onResume. Tapping a row's detail view opens
 * AfterMarketDetialActivity with that row's order detail.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.adapter.AfterMarketManagerAdapter;
import cn.lanmeria.shangchaitong.bean.RpRefundOrder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.interfaces.ILvItemClick;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;

import java.util.ArrayList;
import java.util.List;

//售后单管理
public class AfterMarketManagerActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, ILvItemClick {


    @BindView(R.id.lv_after)
    ListView lvAfter;

    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srlFresh;

    /**
     * Rows of every page loaded so far; the adapter gets this same list, so the index i in click
     * addresses it directly.
     */
    private List<RpRefundOrder.DataBean.ListBean> data;

    private AfterMarketManagerAdapter marketManagerAdapter;

    /**
     * Page number sent as pageNum, starting at 1; pageSize is always 10.
     */
    private int page = 1;

    @Override
    public void initView() {
        // The layout has to be set before ButterKnife.bind, which looks up lv_after and srl_fresh
        // in it; initData uses both fields.
        setContentView(R.layout.activity_after_market_manager);
        ButterKnife.bind(this);

    }

    @Override
    public void initData() {
        srlFresh.setOnRefreshListener(this);
        srlFresh.setOnLoadMoreListener(this);
        data = new ArrayList<>();
        marketManagerAdapter = new AfterMarketManagerAdapter(this);
        marketManagerAdapter.setLvItemClick(this);
        lvAfter.setAdapter(marketManagerAdapter);

    }

    @Override
    public void addData() {

    }

    @Override
    protected void onResume() {
        // Runs on first show and on each return, reloading from page 1; onRefresh never reads its
        // argument, so null is passed.
        super.onResume();
        //刷新数据
        onRefresh(null);
    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText(getString(R.string.order_tab19));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The clear matters because responses only append: after two loaded pages, a refresh would
        // otherwise show 20 old rows and then page 1 again.
        page = 1;
        if (data != null && data.size() > 0) {
            data.clear();
        }
        getRefundOrder();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page advances before the request; an answer that is not a success steps it back.
        page += 1;
        getRefundOrder();
    }

    @Override
    public void click(View v, int i) {
        switch (v.getId()) {
            case R.id.tv_look_detial:
                if (data == null || data.size() <= 0) return;
                RpRefundOrder.DataBean.ListBean.OrderdetailBean orderdetail = data.get(i).getOrderdetail();
                Intent intent = new Intent(this, AfterMarketDetialActivity.class);
                intent.putExtra("orderdetail", orderdetail);
                startActivity(intent);
                break;
        }
    }

    //获取售后单列表
    private void getRefundOrder() {
        //重置
        srlFresh.setNoMoreData(false);
        // Page 3, for example, requests ?pageNum=3&pageSize=10; the 10 must stay in step with the
        // size check below.
        HttpUtils.useGet(this, "/newOrder/getAfterSaleOrRefundOrder" + "?pageNum=" + page + "&pageSize=" + 10, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                RpRefundOrder rpRefundOrder = JsonParseUtil.jsonToBeen(json, RpRefundOrder.class);
                // The refresh and load-more animations stop before the code check, so the gesture
                // ends even on a failure answer.
                srlFresh.finishLoadMore();
                srlFresh.finishRefresh();
                if (rpRefundOrder.getCode() == 1) {
                    List<RpRefundOrder.DataBean.ListBean> list = rpRefundOrder.getData().getList();
                    if (list != null && list.size() > 0) {
                        data.addAll(list);
                        // A page shorter than 10 is the last: with 23 orders, the pages return 10,
                        // 10 and 3 rows and the third sets no more data; with exactly 20, page 3
                        // is empty and the else branch does it.
                        if (list.size() != 10) {
                            //完成本次操作
                            srlFresh.setNoMoreData(true);
                            srlFresh.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        //完成本次操作
                        srlFresh.setNoMoreData(true);
                        srlFresh.finishLoadMoreWithNoMoreData();
                    }
                    // The adapter gets the list even when it is empty, so rows cleared by a refresh
                    // leave the screen too.
                    marketManagerAdapter.setData(data);
                } else if (page > 1) {
                    // 加载更多没成功: 页码退回, 下次还加载这一页
                    page--;
                }
            }
        });
    }

}
