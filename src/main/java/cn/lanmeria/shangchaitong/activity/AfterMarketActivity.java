/*
 * First step of an after-sales request: it shows one ordered product and lets the user pick one of
 * three request kinds. The product arrives as one of two bean types, "vbOrderShopSkuBean" or
 * "orderdetailSkuListBean". addData reads the same five values from whichever bean is present,
 * preferring the first. Tapping a row starts AfterMarketSubmitActivity with INTENT_TYPE set to
 * "only", "both" or "good", and forwards the product bean under the key it arrived with.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.bean.PendGaiBean;
import cn.lanmeria.shangchaitong.bean.RpOrderList;
import cn.lanmeria.shangchaitong.utils.GlideRoundCornersTransUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.Uiutils;

public class AfterMarketActivity extends BaseActivity {

    @BindView(R.id.rl01)
    RelativeLayout rl01;
    @BindView(R.id.rl02)
    RelativeLayout rl02;
    @BindView(R.id.rl03)
    RelativeLayout rl03;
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

    /**
     * At most one of these is used; vbOrderShopSkuBean wins if both extras are present.
     */
    private RpOrderList.ListBean.VbOrderShopSkuBean vbOrderShopSkuBean;
    private PendGaiBean.OrderDetailHelperListBean.OrderdetailSkuListBean orderdetailSkuListBean;


    @Override
    public void initView() {
        setContentView(R.layout.activity_after_market);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
//        获取商品详情
        vbOrderShopSkuBean = (RpOrderList.ListBean.VbOrderShopSkuBean) getIntent().getSerializableExtra("vbOrderShopSkuBean");
        orderdetailSkuListBean = (PendGaiBean.OrderDetailHelperListBean.OrderdetailSkuListBean) getIntent().getSerializableExtra("orderdetailSkuListBean");
    }

    @Override
    public void addData() {
        // These defaults remain if neither bean arrived: name and spec empty, price shown as 0.0
        // and quantity as "x0".
        String productName = null;
        double productUnitPrice = 0;
        int productQuantity = 0;
        String skuOwnSpec = null;
        String productImage = null;
        if (vbOrderShopSkuBean != null) {
            productName = vbOrderShopSkuBean.getSkuTitle();
            productUnitPrice = vbOrderShopSkuBean.getProductUnitPrice();
            productQuantity = vbOrderShopSkuBean.getProductQuantity();
            skuOwnSpec = vbOrderShopSkuBean.getSkuOwnSpec();
            productImage = vbOrderShopSkuBean.getProductImage();
        } else if (orderdetailSkuListBean != null) {
            productName = orderdetailSkuListBean.getProductName();
            productUnitPrice = orderdetailSkuListBean.getProductUnitPrice();
            productQuantity = orderdetailSkuListBean.getProductQuantity();
            skuOwnSpec = orderdetailSkuListBean.getSkuOwnSpec();
            productImage = orderdetailSkuListBean.getSkuImage();
        }
        itemChlidName.setText(productName);
        // The double is joined as plain text after the currency symbol: 12.5 shows as "12.5" and
        // 12 as "12.0".
        String productUnitPrices = getString(R.string.money_code) + productUnitPrice;
        tvPrice.setText(productUnitPrices);
        String productQuantitys = "x" + productQuantity;
        tvNum.setText(productQuantitys);
        tvSpce.setText(skuOwnSpec);
        // The image path is appended to a fixed host. Corners are rounded by 8dp converted to
        // pixels, the placeholder also serves as the error image, and DiskCacheStrategy.ALL caches
        // both the source and the transformed image.
        Glide.with(AfterMarketActivity.this).load("https://www.shop.example" + productImage).
                bitmapTransform(new GlideRoundCornersTransUtils(AfterMarketActivity.this, Uiutils.dp2px(AfterMarketActivity.this, 8.0f), GlideRoundCornersTransUtils.CornerType.ALL)).
                placeholder(R.drawable.putumoren).
                error(R.drawable.putumoren).
                diskCacheStrategy(DiskCacheStrategy.ALL).into(itemChlidImage);


    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText(getString(R.string.aftermarket01));
    }

    @OnClick({R.id.rl01, R.id.rl02, R.id.rl03})
    public void onClick(View view) {
//        选择退款原因界面，根据点击的位置，传递不同的数据到下个界面
        Intent intent = new Intent(AfterMarketActivity.this, AfterMarketSubmitActivity.class);
        // Each of the three rows maps to one INTENT_TYPE value that tells the next screen which
        // kind of request was chosen.
        switch (view.getId()) {
            case R.id.rl01:
                intent.putExtra("INTENT_TYPE", "only");
                break;
            case R.id.rl02:
                intent.putExtra("INTENT_TYPE", "both");
                break;
            case R.id.rl03:
                intent.putExtra("INTENT_TYPE", "good");
                break;

        }
        // Only the bean that arrived is forwarded, under its original key.
        if (vbOrderShopSkuBean != null) {
            intent.putExtra("vbOrderShopSkuBean", vbOrderShopSkuBean);
        } else if (orderdetailSkuListBean != null) {
            intent.putExtra("orderdetailSkuListBean", orderdetailSkuListBean);
        }
        startActivity(intent);
    }

}
