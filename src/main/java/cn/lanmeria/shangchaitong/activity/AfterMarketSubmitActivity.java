/*
 * Builds and sends an after-sale request for one order item. initData reads INTENT_TYPE and
 * whichever of three serialized item extras is present, copies the item's id, name, price,
 * quantity, spec and image into the views, and works out the refund amount. The reason is picked
 * from a string-array dialog. submit posts the detail id, type code, reason, refund and
 * explanation, and the screen closes only when the response code is 1.
 */
package cn.lanmeria.shangchaitong.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.bean.ALLBean;
import cn.lanmeria.shangchaitong.bean.PendGaiBean;
import cn.lanmeria.shangchaitong.bean.RpOrderList;
import cn.lanmeria.shangchaitong.bean.RpRefundOrder;
import cn.lanmeria.shangchaitong.utils.GlideRoundCornersTransUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;
import com.norvivex.common.wight.dialog.SingleDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 提交售后申请
 * INTENT_TYPE："only" 仅退款(售后类型 4)，"both" 退货退款(2)，"good" 换货(1)；
 * 商品来自订单列表(vbOrderShopSkuBean)、订单详情(orderdetailSkuListBean) 或售后详情再次申请(orderdetail) 之一
 */
public class AfterMarketSubmitActivity extends BaseActivity {

    @BindView(R.id.item_chlid_image)
    ImageView itemChlidImage;
    @BindView(R.id.item_chlid_name)
    TextView itemChlidName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_spce)
    TextView tvSpce;
    @BindView(R.id.tv_cause)
    TextView tvCause;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    @BindView(R.id.tv_refund_price)
    TextView tvRefundPrice;
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * INTENT_TYPE value. It is read again at submit time by afterSaleType and refundPrice's
     * exchange check.
     */
    private String type;
    //子订单id
    private int detailid;
    //退款金额
    private double refundPrice;
    /**
     * Reason picker, created once in initData and reused on every tap of the reason field.
     */
    private SingleDialog singleDialog;

    @Override
    public void initView() {
        setContentView(R.layout.activity_after_market_submit);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        type = getIntent().getStringExtra("INTENT_TYPE");
        singleDialog = new SingleDialog(this);
        // The three extras are checked in order: order-list item, then order-detail item, then an
        // earlier after-sale record. The first non-null one supplies the data, and the others are
        // ignored.
        RpOrderList.ListBean.VbOrderShopSkuBean vbOrderShopSkuBean = (RpOrderList.ListBean.VbOrderShopSkuBean) getIntent().getSerializableExtra("vbOrderShopSkuBean");
        PendGaiBean.OrderDetailHelperListBean.OrderdetailSkuListBean orderdetailSkuListBean = (PendGaiBean.OrderDetailHelperListBean.OrderdetailSkuListBean) getIntent().getSerializableExtra("orderdetailSkuListBean");
        RpRefundOrder.DataBean.ListBean.OrderdetailBean orderdetail = (RpRefundOrder.DataBean.ListBean.OrderdetailBean) getIntent().getSerializableExtra("orderdetail");
        // These defaults apply when no extra is present. detailid stays 0, the texts stay null,
        // and price and quantity show as 0.
        String productName = null;
        double productUnitPrice = 0;
        int productQuantity = 0;
        String skuOwnSpec = null;
        String productImage = null;
        if (vbOrderShopSkuBean != null) {
            detailid = vbOrderShopSkuBean.getDetailid();
            productName = vbOrderShopSkuBean.getSkuTitle();
            productUnitPrice = vbOrderShopSkuBean.getProductUnitPrice();
            productQuantity = vbOrderShopSkuBean.getProductQuantity();
            skuOwnSpec = vbOrderShopSkuBean.getSkuOwnSpec();
            productImage = vbOrderShopSkuBean.getProductImage();
        } else if (orderdetailSkuListBean != null) {
            detailid = orderdetailSkuListBean.getDetailid();
            productName = orderdetailSkuListBean.getProductName();
            productUnitPrice = orderdetailSkuListBean.getProductUnitPrice();
            productQuantity = orderdetailSkuListBean.getProductQuantity();
            skuOwnSpec = orderdetailSkuListBean.getSkuOwnSpec();
            productImage = orderdetailSkuListBean.getSkuImage();
        } else if (orderdetail != null) {
            detailid = orderdetail.getDetailid();
            productName = orderdetail.getProductName();
            productUnitPrice = orderdetail.getProductUnitPrice();
            productQuantity = orderdetail.getProductQuantity();
            // For an earlier after-sale record, the spec text comes from getDetailStr1.
            skuOwnSpec = orderdetail.getDetailStr1();
            productImage = orderdetail.getProductImage();
        }
        itemChlidName.setText(productName);
        tvPrice.setText(getString(R.string.money_code) + productUnitPrice);
        tvNum.setText("x" + productQuantity);
        tvSpce.setText(skuOwnSpec);
        // The image path is appended to a fixed host. Corners are rounded by 8dp converted to
        // pixels.
        Glide.with(this).load("https://www.mall.example" + productImage).
                bitmapTransform(new GlideRoundCornersTransUtils(this, Uiutils.dp2px(this, 8.0f), GlideRoundCornersTransUtils.CornerType.ALL)).
                placeholder(R.drawable.putumoren).
                error(R.drawable.putumoren).
                diskCacheStrategy(DiskCacheStrategy.ALL).into(itemChlidImage);
        //退款金额 = 单价 x 数量，换货不退款
        refundPrice = new BigDecimal(productUnitPrice).multiply(new BigDecimal(productQuantity)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // refundPrice has already been rounded half-up to two places. For example, unit price 19.9
        // and quantity 3 give 59.70, which is shown and sent as 59.7 because doubleValue drops the
        // trailing zero. For an exchange, the refund row is hidden and the amount is reset to 0,
        // which is the value submit sends.
        if (TextUtils.equals(type, "good")) {
            llRefund.setVisibility(View.GONE);
            refundPrice = 0;
        } else {
            tvRefundPrice.setText(getString(R.string.money_code) + refundPrice);
        }
    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        // Reads the extra itself rather than the type field, so it does not depend on initData
        // having run. Any value other than good or both gets the refund-only title.
        String type = getIntent().getStringExtra("INTENT_TYPE");
        if (TextUtils.equals(type, "good")) {
            tvTitle.setText(getString(R.string.aftermarket04));
        } else if (TextUtils.equals(type, "both")) {
            tvTitle.setText(getString(R.string.aftermarket03));
        } else {
            tvTitle.setText(getString(R.string.aftermarket02));
        }
    }

    @OnClick({R.id.tv_cause, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cause://选择原因
                // A fresh mutable copy of the reason array is built on each tap. The item callback
                // reads from this same list, so the position maps to the text that was shown.
                final List<String> list = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.aftermarket_cause)));
                singleDialog.setTitle(getString(R.string.aftermarket05)).setList(list).setItemClick(new SingleDialog.ItemClick() {
                    @Override
                    public void ItemClick(View v, int position) {
                        tvCause.setText(list.get(position));
                    }
                }).show();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * 售后类型：1 换货，2 退货退款，4 仅退款
     */
    private int afterSaleType() {
        // Any value other than good or both, including null, is sent as refund only.
        if (TextUtils.equals(type, "good")) {
            return 1;
        } else if (TextUtils.equals(type, "both")) {
            return 2;
        }
        return 4;
    }

    private void submit() {
        // The reason is required. The explanation may be empty.
        String cause = TextsUtils.getTexts(tvCause);
        if (TextsUtils.isEmpty(cause)) {
            Uiutils.showToast(getString(R.string.aftermarket06));
            return;
        }
        // Delegates the detail-id check to TextsUtils.isEmptyRequest, and a true result stops the
        // submit.
        if (TextsUtils.isEmptyRequest(this, detailid + "")) return;
        HttpParams httpParams = new HttpParams();
        httpParams.put("detailId", detailid);
        httpParams.put("afterSaleType", afterSaleType());
        httpParams.put("cause", cause);
        // The refund is sent as a string, such as "59.7", or "0.0" for an exchange.
        httpParams.put("refundPrice", refundPrice + "");
        httpParams.put("explain", TextsUtils.getTexts(etExplain));
        HttpUtils.postParams(this, "/apptbmallorder/applyAfterSale", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                ALLBean allBean = JsonParseUtil.jsonToBeen(json, ALLBean.class);
                // On any other code the screen stays open, and no message is shown from here.
                if (allBean.getCode() == 1) {
                    Uiutils.showToast(allBean.getMessage());
                    finish();
                }
            }
        });
    }
}
