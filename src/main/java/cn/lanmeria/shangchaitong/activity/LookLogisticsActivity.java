/*
 * Shows the delivery progress of one order item, opened with the "detailid", "orderId" and "img"
 * intent extras. addData starts getAddr, which loads the order's delivery address into the addr
 * field; only its callback then starts express, which fetches the logistics record. express
 * branches on detailChooseDelivery (0, 1 or 2) to set up the image strip and the order-number row,
 * then hands off to timeLine. timeLine builds the list of TimeLine rows shown in exprelisLeft and
 * writes the status text in tvState as it goes. When several writes reach tvState in one call, the
 * last one stays on screen.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.adapter.LookLogisticsImgAdapter;
import cn.lanmeria.shangchaitong.bean.ExpressBean;
import cn.lanmeria.shangchaitong.bean.RpAddr;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.im.immine.activity.LookPictureActivity;
import com.jaeger.library.StatusBarUtil;
import com.norvivex.common.adapter.TimeLine;
import com.norvivex.common.adapter.TimelineAdapter;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.DateUtil;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.TextsUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LookLogisticsActivity extends BaseActivity{


    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.exprelis)
    RecyclerView exprelis;
    @BindView(R.id.exprelis_left)
    ListView exprelisLeft;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.tv_order_customer)
    TextView tvOrderCustomer;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_order_num)
    LinearLayout llOrderNum;
    /**
     * detailid keys the logistics query and orderId keys the address query. addr is written only
     * by getAddr and read by timeLine as the subtitle of the first row in delivery mode 1. It
     * stays null when the address reply code is not 1.
     */
    private String detailid, orderId, addr;

    @Override
    public void initView() {
        setContentView(R.layout.activity_express_message_);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // llTop is declared in BaseActivity, not here; it is hidden because this layout has its
        // own back row (ll_back).
        llTop.setVisibility(View.GONE);
        detailid = getIntent().getStringExtra("detailid");
        orderId = getIntent().getStringExtra("orderId");
        String img = getIntent().getStringExtra("img");
        // The "img" extra is a path that is appended to the site host. The same drawable is used
        // as both placeholder and error image.
        Glide.with(this).load("https://www.mall.example" + img).placeholder(R.drawable.putumoren).error(R.drawable.putumoren).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivGood);

    }

    @Override
    public void addData() {
        // Only the address request starts here; express is chained from getAddr's callback so that
        // addr is set before timeLine reads it.
        getAddr();
    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {

    }



    @Override
    protected void setStatusBar() {
        // API M and above get the light colorf2f2f2 bar; older versions get colorPrimary.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorf2f2f2), 0);
        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0);
        }
    }

    /**
     * 物流信息
     */
    private void express() {

        // useGet fetches the logistics record for detailid and hands the body to the callback. If
        // the reply code is not 1, the view is left as the layout defines it.
        HttpUtils.useGet(this, "/appExpressionList/queryLogisticsInfo?detailid=" + detailid, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String body) {
                ExpressBean bean = JsonParseUtil.jsonToBeen(body, ExpressBean.class);
                ExpressBean.OrderdetailBean orderdetail = bean.getOrderdetail();
                if (bean.getCode() == 1) {
                    // Mode 0 shows the order number and a horizontal strip of goods photos. The
                    // timeline is then built with no tracking entries.
                    if (orderdetail.getDetailChooseDelivery() == 0) {
                        exprelis.setVisibility(View.VISIBLE);
                        tvOrderNum.setText(getString(R.string.logistics04) + bean.getExpressNum());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(LookLogisticsActivity.this);
                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        exprelis.setLayoutManager(layoutManager);
                        LookLogisticsImgAdapter imgAdapter = new LookLogisticsImgAdapter(LookLogisticsActivity.this);
                        List<String> imgList = null;
                        // src is a comma-separated list of paths, each prefixed with the host. For
                        // example, "/a.jpg,/b.jpg" gives two full URLs. When src is empty, no
                        // adapter is attached and the strip stays visible but empty.
                        if (!TextsUtils.isEmpty(bean.getSrc())) {
                            String[] imgUrl = bean.getSrc().split("\\,");
                            imgList = new ArrayList<>();
                            for (int i = 0; i < imgUrl.length; i++) {
                                imgList.add("https://www.mall.example" + imgUrl[i]);
                            }
                            imgAdapter.setCompanyBeans(imgList);
                            exprelis.setAdapter(imgAdapter);
                            // This copy exists because the anonymous listener can only capture an
                            // effectively final local, and imgList is assigned twice.
                            List<String> finalImgList = imgList;
                            imgAdapter.setOnItemClickListener(new LookLogisticsImgAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View v, LookLogisticsImgAdapter.ViewName viewName, int position) {
                                    // Tapping any image opens LookPictureActivity with the whole
                                    // URL list under "INTENT_TYPE"; the tapped position is not
                                    // passed. The cast works because ArrayList is Serializable.
                                    if (finalImgList != null && finalImgList.size() > 0) {
                                        Intent intent1 = new Intent(LookLogisticsActivity.this, LookPictureActivity.class);
                                        intent1.putExtra("INTENT_TYPE", (Serializable) finalImgList);
                                        startActivity(intent1);
                                    }
                                }

                                @Override
                                public void onItemLongClick(View v) {

                                }
                            });
                        }
                        // Both overrides only call super, so this listener adds no behaviour.
                        exprelis.setOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                            }

                            @Override
                            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);

                            }
                        });
                        timeLine(orderdetail, null);
                    } else if (orderdetail.getDetailChooseDelivery() == 1) {
                        tvOrderNum.setText(getString(R.string.logistics04) + bean.getExpressNum());
                        exprelis.setVisibility(View.GONE);
                        List<ExpressBean.InfoBean.DataBean> data = bean.getInfo().getData();
                        timeLine(orderdetail, data);
                    }else if (orderdetail.getDetailChooseDelivery()==2){
                        exprelis.setVisibility(View.GONE);
                        llOrderNum.setVisibility(View.GONE);
                        exprelisLeft.setVisibility(View.VISIBLE);
                        timeLine(orderdetail, null);
                    }
                }
            }
        });

    }

    @OnClick({R.id.ll_back, R.id.ll_order_num})
    public void onClick(View view) {
        // Only ll_back is handled here; it closes the screen.
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }

    /**
     * 时间轴
     */
    private void timeLine(ExpressBean.OrderdetailBean orderdetail, List<ExpressBean.InfoBean.DataBean> data) {
        int detailChooseDelivery = orderdetail.getDetailChooseDelivery();
        List<TimeLine> datas = new ArrayList<>();
        // Mode 2 adds one logistics05/06 row. It gets a time and state true only when the final
        // status is 60.
        if (detailChooseDelivery == 2) {
            TimeLine timeLine0 = new TimeLine();
            timeLine0.setTitle(getString(R.string.logistics05));
            timeLine0.setSubTitle(getString(R.string.logistics06));
            if (orderdetail.getDetailFinalStatus() == 60) {
                String[] split = DateUtil.stampToDate(orderdetail.getDetailCompletedTime()).split(" ");
                String time = split[0] + "\n" + split[1];
                timeLine0.setTime(time);
                timeLine0.setState(true);
            } else {
                timeLine0.setTime("");
                timeLine0.setState(false);
            }
            timeLine0.setImg1(R.drawable.iv_logistics03);
            timeLine0.setImg2(R.drawable.iv_logistics04);
            timeLine0.setType(orderdetail.getDetailChooseDelivery());
            datas.add(timeLine0);

        } else if (detailChooseDelivery == 1) {
            TimeLine timeLine4 = new TimeLine();
            timeLine4.setSubTitle(addr);
            if (orderdetail.getDetailFinalStatus() == 60) {
                String[] split = DateUtil.stampToDate(orderdetail.getDetailCompletedTime()).split(" ");
                String time = split[0] + "\n" + split[1];
                timeLine4.setTime(time);
                timeLine4.setState(true);
                tvState.setText(getString(R.string.logistics12));
            } else {
                timeLine4.setTime("");
                timeLine4.setState(false);
            }
            timeLine4.setImg1(R.drawable.iv_logistics15);
            timeLine4.setImg2(R.drawable.iv_logistics16);
            timeLine4.setType(orderdetail.getDetailChooseDelivery());
            datas.add(timeLine4);
            // One row is added per tracking entry, in the order received. With status 60 every
            // entry uses the plain images. Otherwise only entry 0 is highlighted and sets tvState
            // to logistics11.
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    TimeLine timeLine3 = new TimeLine();
                    timeLine3.setTitle("");
                    timeLine3.setSubTitle(data.get(i).getContext());
                    String[] split = data.get(i).getTime().split(" ");
                    String time = split[0] + "\n" + split[1];
                    timeLine3.setTime(time);
                    if (orderdetail.getDetailFinalStatus() == 60) {
                        timeLine3.setImg1(R.drawable.bg_logistics02);
                        timeLine3.setImg2(R.drawable.bg_logistics01);
                        timeLine3.setState(false);
                    } else {
                        if (i == 0) {
                            timeLine3.setImg1(R.drawable.iv_logistics03);
                            timeLine3.setImg2(R.drawable.iv_logistics04);
                            timeLine3.setState(true);
                            tvState.setText(getString(R.string.logistics11));
                        } else {
                            timeLine3.setImg1(R.drawable.bg_logistics02);
                            timeLine3.setImg2(R.drawable.bg_logistics01);
                            timeLine3.setState(false);
                        }
                    }

                    timeLine3.setType(orderdetail.getDetailChooseDelivery());
                    datas.add(timeLine3);
                }
            }
        }
        // The logistics11 row takes its time from getDetailDeliverGoods. Its state depends on the
        // mode, so that exactly one row is normally highlighted.
        TimeLine timeLine = new TimeLine();
        timeLine.setTitle(getString(R.string.logistics11));
        timeLine.setSubTitle("");
        String[] split = DateUtil.stampToDate(orderdetail.getDetailDeliverGoods()).split(" ");
        String time = split[0] + "\n" + split[1];
        timeLine.setTime(time);
        timeLine.setImg1(R.drawable.iv_logistics09);
        timeLine.setImg2(R.drawable.iv_logistics10);
        // Mode 2 trace: at status 60 the mode row is highlighted, so this row is off and tvState
        // becomes logistics05. At any other status this row is the active one.
        if (detailChooseDelivery==2){
            if (orderdetail.getDetailFinalStatus() == 60) {
                timeLine.setState(false);
                tvState.setText(getString(R.string.logistics05));
            } else {
                timeLine.setState(true);
                tvState.setText(getString(R.string.logistics11));
            }
        }else if (detailChooseDelivery==0){
            timeLine.setState(true);
            tvState.setText(getString(R.string.logistics11));
        }else if (detailChooseDelivery==1){
            if (data!=null&&data.size()>0){
                timeLine.setState(false);
            }else{
                timeLine.setState(true);
                tvState.setText(getString(R.string.logistics11));
            }
        }
        timeLine.setType(orderdetail.getDetailChooseDelivery());

        TimeLine timeLine1 = new TimeLine();
        timeLine1.setTitle(getString(R.string.logistics07));
        timeLine1.setSubTitle(getString(R.string.logistics08));
        // This row shows the same getDetailDeliverGoods time as the logistics11 row and is never
        // highlighted.
        String[] split1 = DateUtil.stampToDate(orderdetail.getDetailDeliverGoods()).split(" ");
        String time1 = split1[0] + "\n" + split1[1];
        timeLine1.setTime(time1);
        timeLine1.setImg1(R.drawable.iv_logistics11);
        timeLine1.setImg2(R.drawable.iv_logistics12);
        timeLine1.setState(false);
        timeLine1.setType(orderdetail.getDetailChooseDelivery());

        TimeLine timeLine2 = new TimeLine();
        timeLine2.setTitle(getString(R.string.logistics09));
        timeLine2.setSubTitle(getString(R.string.logistics10));
        // The bottom row uses the creation time and is never highlighted.
        String[] split2 = DateUtil.stampToDate(orderdetail.getDetailCreateTime()).split(" ");
        String time2 = split2[0] + "\n" + split2[1];
        timeLine2.setTime(time2);
        timeLine2.setImg1(R.drawable.iv_logistics13);
        timeLine2.setImg2(R.drawable.iv_logistics14);
        timeLine2.setState(false);
        timeLine2.setType(orderdetail.getDetailChooseDelivery());

        datas.add(timeLine);
        datas.add(timeLine1);
        datas.add(timeLine2);

        // Each call builds a new adapter and replaces the list's previous one.
        TimelineAdapter timeAdapter = new TimelineAdapter(this);
        exprelisLeft.setAdapter(timeAdapter);
        timeAdapter.setData(datas);


    }
    /**
     * 获取用户地址
     */
    public void getAddr() {
        // The address is fetched by orderId. express runs after the reply whatever its code, so a
        // failed lookup still shows the logistics, with a null address subtitle.
        HttpUtils.useGet(this, "/newOrder/selectUserAddressByOrderId?orderId=" + orderId, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String all) {
                RpAddr rpAddr = JsonParseUtil.jsonToBeen(all, RpAddr.class);
                if (rpAddr.getCode() == 1) {
                    RpAddr.DataBean.UserAddressBean userAddress = rpAddr.getData().getUserAddress();
                    addr = TextsUtils.isEmptys(userAddress.getAddressFull(),"");
                }
                //地址到了再取物流, 时间轴第一行要用地址
                express();
            }
        });
    }
}
