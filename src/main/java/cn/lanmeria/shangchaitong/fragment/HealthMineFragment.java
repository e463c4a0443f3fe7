/*
 * Shows a member page: the masked phone number, a round avatar and the first ad banner from one
 * personal-center request, plus a two-column grid of recommended goods loaded ten per page with
 * pull-to-refresh and load-more. Becoming visible restarts the goods list at page one and reloads
 * the member data, and so does resuming once a goods reply has arrived. The shared refreshNo
 * counter tags each goods request, so replies sent before the latest refresh are dropped.
 * selectData is the one list that refreshes clear and load-more appends to before it is handed to
 * the adapter, and taps on the banner or a grid cell open a shop or goods detail screen.
 */
package cn.lanmeria.shangchaitong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.activity.GoodsDetails;
import cn.lanmeria.shangchaitong.activity.HealthShopActivity;
import cn.lanmeria.shangchaitong.adapter.HealthHomeLikeAdapter;
import cn.lanmeria.shangchaitong.bean.RpHealthHomeLike;
import cn.lanmeria.shangchaitong.bean.RpHealthMine;
import cn.lanmeria.shangchaitong.utils.GlideCircleTransUtils;
import cn.lanmeria.shangchaitong.utils.SpaceItemDecoration;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;
import com.norvivex.common.wight.ViewPagerFragment;

import java.util.ArrayList;
import java.util.List;

public class HealthMineFragment extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.sr_fresh)
    SmartRefreshLayout srFresh;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_avd)
    ImageView ivAvd;
    @BindView(R.id.rl_chose)
    RecyclerView rlChose;
    /**
     * The inflated root is kept across view recreation, which is why the grid's item decoration
     * needs a guard against being added twice.
     */
    private View view;
    private boolean isHttp = false; //是否请求过网络
    private List<RpHealthMine.AdImageBean> adImage;
    //prouct model
    private HealthHomeLikeAdapter likeAdapter;
    private List<RpHealthHomeLike.TbSpusViewBean> selectData;
    /**
     * Page number sent with the goods request; reset to 1 on refresh and incremented on load-more.
     */
    private int page = 1;
    //第几次刷新, 之前刷新发出的应答到了就丢掉
    private int refreshNo = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating only once keeps the same view tree, so binding and initData run again on the
        // existing views each time the view is created.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_health_mine, null);
        }
        ButterKnife.bind(this, view);
        initData();
        return view;
    }


    /**
     * The grid and adapter are set up before the refresh listeners are registered, so any reply
     * from likeIt finds likeAdapter and selectData already created; adImage starts empty so a
     * banner tap before member data arrives does nothing.
     */
    private void initData() {
        selectChose();
        adImage = new ArrayList<>();
        srFresh.setOnRefreshListener(this);
        srFresh.setOnLoadMoreListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // isHttp turns true only after a goods reply passes the refreshNo check, so a resume
        // before any goods have loaded sends no extra requests.
        if (isHttp) {
            onRefresh(null);
            getMineData();
        }

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            onRefresh(null);
            getMineData();
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Bumping refreshNo makes every goods request still in flight stale; e.g. a load-more sent
        // while refreshNo is 3, followed by a refresh that raises it to 4, has its reply dropped
        // instead of appending page 2 onto the new page 1.
        refreshNo++;
        if (selectData != null && selectData.size() > 0) {
            selectData.clear();
        }
        likeIt();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request, so likeIt builds its URL with the next page
        // number.
        page++;
        likeIt();
    }

    @OnClick(R.id.iv_avd)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avd:
                // Before member data arrives, or when the reply carried no ads, the tap is
                // ignored.
                if (adImage == null || adImage.isEmpty()) {
                    break;
                }
                int shopId = adImage.get(0).getShopId();
                int spuId = adImage.get(0).getSpuId();
                int skuId = adImage.get(0).getSkuId();
                Intent intent = null;
                // Only the first ad is used, and the target is picked in order: a nonzero shopId
                // opens the shop, otherwise spuId, otherwise skuId with flashId "0"; e.g. shopId
                // 0, spuId 0, skuId 57 opens goods details with skuId "57". When all three are
                // zero nothing opens, and zoneId "1" is added only for goods details.
                if (shopId != 0) {
                    intent = new Intent(getActivity(), HealthShopActivity.class);
                    intent.putExtra("shopId", shopId + "");
                } else {
                    if (spuId != 0) {
                        intent = new Intent(getActivity(), GoodsDetails.class);
                        intent.putExtra("spuId", spuId + "");
                    } else if (skuId != 0) {
                        intent = new Intent(getActivity(), GoodsDetails.class);
                        intent.putExtra("skuId", "" + skuId);
                        intent.putExtra("flashId", "0");
                    }
                    if (intent == null) {
                        break;
                    }
                    intent.putExtra("zoneId", "1");
                }
                startActivity(intent);
                break;
        }
    }


    private void selectChose() {
        selectData = new ArrayList<>();
        likeAdapter = new HealthHomeLikeAdapter(getActivity());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setReverseLayout(false);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rlChose.setLayoutManager(gridLayoutManager);
        rlChose.setAdapter(likeAdapter);
        // 视图重用时已有间隔, 不再加
        if (rlChose.getItemDecorationCount() == 0) {
            rlChose.addItemDecoration(new SpaceItemDecoration(Uiutils.dp2px(getActivity(), 3.0F)));
        }
        likeAdapter.setOnItemClickListener(new HealthHomeLikeAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // position indexes selectData, the same list last handed to the adapter.
                if (selectData != null && selectData.size() > 0) {
                    String spuid = selectData.get(position).getSpuId() + "";
                    Intent intent = new Intent(getActivity(), GoodsDetails.class);
                    intent.putExtra("spuId", spuid);
                    intent.putExtra("zoneId", "1");
                    startActivity(intent);
                }
            }
        });
        // Replaces the manager set above with another two-column grid that reports it cannot
        // scroll vertically; with nested scrolling also off, the grid does not scroll by itself.
        rlChose.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rlChose.setNestedScrollingEnabled(false);
        rlChose.setHasFixedSize(true);
        rlChose.setFocusable(false);
    }


    /*******************************************************************************************************************
     *
     *                                                     网络请求
     *
     *******************************************************************************************************************/

    //会员数据
    private void getMineData() {
        HttpParams httpParams = new HttpParams();
        HttpUtils.postParams(getActivity(), "/health/getHealthPersonalCenterData", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                RpHealthMine healthMine = JsonParseUtil.jsonToBeen(json, RpHealthMine.class);
                // Code 1 marks success; any other code leaves the phone, avatar, banner and
                // adImage unchanged.
                if (healthMine.getCode() == 1) {
                    String userListPhone = healthMine.getUser().getUserListPhone();
                    // Only values longer than ten characters are shown, e.g. an 11-digit number
                    // goes through TextsUtils.instertChart with 3, 7 and "****"; shorter values
                    // leave tvPhone as it was.
                    if (userListPhone.length() > 10) {
                        String s = TextsUtils.instertChart(3, 7, userListPhone, "****");
                        tvPhone.setText(s);
                    }

                    // The avatar path from the reply is appended to a fixed host, and the
                    // placeholder icon covers both loading and load errors.
                    Glide.with(getActivity()).load("https://www.shop-app.example" + healthMine.getUser().getUserListHeadimg()).
                            bitmapTransform(new GlideCircleTransUtils(getActivity())).
                            placeholder(R.mipmap.iv_menber_center02).
                            error(R.mipmap.iv_menber_center02)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead);

                    // This replaces the list that onClick reads, so a later banner tap uses the ad
                    // from the newest reply.
                    adImage = healthMine.getAdImage();

                    if (adImage != null && adImage.size() > 0) {
                        Glide.with(getActivity()).load("https://www.shop-app.example" + adImage.get(0).getAdImage()).
                                placeholder(R.drawable.putumoren).
                                error(R.drawable.putumoren)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivAvd);
                    }
                }
            }
        });
    }

    //分页请求推荐商品列表
    private void likeIt() {
        // The no-more-data state is cleared before every request so load-more works again after a
        // refresh that had reached the end.
        srFresh.setNoMoreData(false);
        // Captures the current refresh generation so the reply can tell whether a refresh happened
        // while it was in flight.
        final int no = refreshNo;
        HttpUtils.useGet(getActivity(), "/health/selcompanyculling?pageNum=" + page + "&pageSize=10&zoneId=1&activityId=25", true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // 发出后又刷新过: 这是旧列表的应答, 丢掉
                if (no != refreshNo) {
                    return;
                }
                //请求过网络, 回到本页(onResume)时刷新
                isHttp = true;
                RpHealthHomeLike bean = JsonParseUtil.jsonToBeen(json, RpHealthHomeLike.class);
                // Both finish calls run on every accepted reply, whichever gesture started the
                // request.
                srFresh.finishLoadMore();
                srFresh.finishRefresh();
                if (bean.getCode() == 1) {
                    List<RpHealthHomeLike.TbSpusViewBean> tbSpus = bean.getTbSpusView();
                    if (tbSpus != null && tbSpus.size() > 0) {
                        selectData.addAll(tbSpus);
                        // A page shorter than the page size of 10 is taken as the last one; e.g. 7
                        // items are appended and load-more is turned off. A page of exactly 10
                        // leaves it on, so a following empty page ends it instead.
                        if (tbSpus.size() != 10) {
                            srFresh.setNoMoreData(true);
                            srFresh.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        srFresh.setNoMoreData(true);
                        srFresh.finishLoadMoreWithNoMoreData();
                    }
                    // The adapter is handed the list even when it is empty, so a refresh that
                    // finds no goods clears the grid.
                    likeAdapter.setDateBeen(selectData);

                }
            }
        });
    }
}
