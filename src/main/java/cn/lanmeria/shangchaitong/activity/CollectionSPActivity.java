/*
 * Shows the signed-in user's collected goods as a paged list with pull-to-refresh and load-more.
 * Each time the screen resumes, it reloads from page 1. Each page is fetched ten rows at a time
 * and appended to the data list, which is then handed to ShouCangSPAdapter. Taps from the adapter
 * come back through onItemClick with a position into that same list. The position either opens
 * GoodsDetails or sends a request to remove the collection. On a successful answer, the row is
 * dropped from the list and the adapter is given the list again.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.adapter.ShouCangSPAdapter;
import cn.lanmeria.shangchaitong.bean.ALLBean;
import cn.lanmeria.shangchaitong.bean.ShouCangSPBean;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.TextsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 商品收藏
 */
public class CollectionSPActivity extends BaseActivity implements ShouCangSPAdapter.OnItemClickListener, OnRefreshListener,OnLoadMoreListener {
    @BindView(R.id.screcy)
    RecyclerView screcy;
    @BindView(R.id.sp_fresh)
    SmartRefreshLayout spFresh;

    /**
     * Sent as pageNum. A refresh resets it to 1, and each load-more raises it by one.
     */
    private int page = 1;
    private ShouCangSPAdapter shouCangSPAdapter;
    /**
     * Rows from every loaded page, in arrival order. Click handling, deletion and the swipe helper
     * all index into this one list, so an adapter position must point into it.
     */
    private List<ShouCangSPBean.SpuListBean> data;

    @Override
    public void initView() {
        setContentView(R.layout.activity_shoucangsp);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        data = new ArrayList<>();
        shouCangSPAdapter = new ShouCangSPAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        screcy.setLayoutManager(layoutManager);
        screcy.setAdapter(shouCangSPAdapter);
        shouCangSPAdapter.setOnItemClickListener(this);
        spFresh.setOnRefreshListener(this);
        spFresh.setOnLoadMoreListener(this);
    }

    @Override
    public void addData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 whenever the screen comes back into view, so the list matches the
        // server again. onRefresh never reads its argument, which is why null is passed.
        onRefresh(null);
    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText(getString(R.string.my_collection));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting the page and emptying the list before the request makes the first answer fill
        // an empty list rather than append to old rows.
        page = 1;
        if (data != null)
            data.clear();
        initdate();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The next page's rows are appended to what is already loaded. For example, once pages 1
        // and 2 hold 20 rows, this request carries pageNum=3.
        page++;
        initdate();
    }

    @Override
    public void onItemClick(View view, ShouCangSPAdapter.ViewName viewName, int position) {
        // Ignores taps while no rows are loaded, so data.get(position) below has something to
        // read.
        if (data == null || data.size() <= 0)
            return;
        switch (view.getId()) {
            // Tapping the row area and the scspgo view both open the goods details page with the
            // same extras.
            case R.id.rl_item://条目区域
            case R.id.scspgo:
                if (data != null && data.size() > 0) {
                    // spuInt05 is passed on as zoneId, turned into a string by concatenation like
                    // spuId.
                    String zoneId = "" + data.get(position).getSpuInt05();
                    Intent in = new Intent(this, GoodsDetails.class);
                    in.putExtra("spuId", "" + data.get(position).getSpuId());
                    in.putExtra("zoneId", zoneId);
                    startActivity(in);
                }
                break;
            // The delete button removes only this collection, through a server request.
            case R.id.scsplist_quxiao:
                quxiaoshoucang(position);
                break;
        }
    }

    @Override
    public void onItemLongClick(View view) {

    }

    private void initdate() {
        // Clears the no-more-data flag before each request, so loading can resume after an earlier
        // short page.
        spFresh.setNoMoreData(false);
        // The page size is fixed at 10. The short-page test below compares against the same
        // number.
        String url = "/appcollection/selectAllProCollection?pageNum=" + page + "&pageSize=" + 10;
        HttpUtils.useGet(CollectionSPActivity.this, url, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // Both indicators are stopped whatever the answer code is, so a failed answer
                // still ends the spinner.
                spFresh.finishRefresh();
                spFresh.finishLoadMore();
                ShouCangSPBean bean = JsonParseUtil.jsonToBeen(json, ShouCangSPBean.class);
                // Only code 1 changes the list. Any other code leaves the loaded rows as they
                // were.
                if (bean.getCode() == 1) {
                    List<ShouCangSPBean.SpuListBean> spuList = bean.getSpuList();
                    if (spuList != null && spuList.size() > 0) {
                        data.addAll(spuList);
                        // A short page marks the end. For example, 7 rows on page 3 turn further
                        // loading off, while exactly 10 rows leave it on. A total that is a
                        // multiple of 10 therefore takes one more, empty page to stop.
                        if (spuList.size() != 10) {
                            spFresh.setNoMoreData(true);
                            spFresh.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        spFresh.setNoMoreData(true);
                        spFresh.finishLoadMoreWithNoMoreData();
                    }
                    if (data != null) {
                        // Hands the whole accumulated list to the adapter after each page, not
                        // only the new rows.
                        shouCangSPAdapter.setCompanyBeans(data);
                    }
                }
            }
        });
    }

    /**
     * 取消收藏
     */
    private void quxiaoshoucang(int position) {

        // 应答回来时按这一项删, 其间列表刷新或再点删除也删不错行
        final ShouCangSPBean.SpuListBean item = data.get(position);
        String spuId = "" + data.get(position).getSpuId();
        String zoneId = "" + data.get(position).getSpuInt05();
        // No request is sent when TextsUtils.isEmptyRequest rejects the id string.
        if (TextsUtils.isEmptyRequest(this, spuId)) {
            return;
        }
        // Both the goods id and the zone id go into the query string of the delete request.
        String url = "/appcollection/deleteCollect?spuId=" + spuId + "&zoneId=" + zoneId;

        HttpUtils.useGet(this, url, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                ALLBean bean = JsonParseUtil.jsonToBeen(json, ALLBean.class);
                // 删除成功
                if (bean.getCode() == 1) {
                    // List.remove(Object) drops the first element equal to the captured item. If a
                    // refresh has replaced the rows in the meantime, there may be no match, and
                    // the list stays as it is.
                    data.remove(item);
                    shouCangSPAdapter.setCompanyBeans(data);
                }
            }
        });
    }


    /**
     * 左滑删除处理
     */
    private void rcRemoveLeft() {
        // Lets rows be dragged up or down to reorder them and swiped left or right to remove them.
        // A long press starts the drag.
        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                int slideFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags,slideFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // The list is swapped before the adapter is notified, so the row order kept in
                // data follows the order on screen.
                Collections.swap(data,viewHolder.getAdapterPosition(), target.getAdapterPosition());
                shouCangSPAdapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The swiped row is removed only from the local list. No deletion request is sent,
                // so the next refresh brings it back from the server.
                data.remove(viewHolder.getAdapterPosition());
                shouCangSPAdapter.notifyItemRemoved(viewHolder.getAdapterPosition());
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }
        });
        helper.attachToRecyclerView(screcy);
    }
}
