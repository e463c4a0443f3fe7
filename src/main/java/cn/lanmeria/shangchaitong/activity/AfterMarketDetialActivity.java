/*
 * Shows the details of one after-sale request for an order item and lets the user open a new
 * submission from it. initData reads a serialized order detail from the launching intent. addData
 * then calls setData, which fills the product row and loads its image, and then setState, which
 * decodes a JSON string from the same detail and picks titles, texts, step times and step icons
 * from three integer codes. setState also stores the type code in detailInt7, which onClick later
 * maps to a type string sent to AfterMarketSubmitActivity with the same detail object. initView
 * binds the views, and initData supplies the detail, so both must run before addData.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.bean.RpDetailStr2;
import cn.lanmeria.shangchaitong.bean.RpRefundOrder;
import cn.lanmeria.shangchaitong.utils.GlideRoundCornersTransUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.DateUtil;
import com.norvivex.common.utils.GsonUtil;
import com.norvivex.common.utils.Uiutils;

public class AfterMarketDetialActivity extends BaseActivity {

    /**
     * Copy of the detail's type code, set only in setState and read in onClick. It stays 0 when no
     * detail was passed, and onClick then sends no INTENT_TYPE extra.
     */
    private int detailInt7;

    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.tv_detial_time)
    TextView tvDetialTime;
    @BindView(R.id.tv_detial_customer)
    TextView tvDetialCustomer;
    @BindView(R.id.tv_after_market_explain01)
    TextView tvAfterMarketExplain01;
    @BindView(R.id.tv_after_market_explain02)
    TextView tvAfterMarketExplain02;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll01)
    LinearLayout ll01;
    @BindView(R.id.ll02)
    LinearLayout ll02;
    @BindView(R.id.tv_detial01)
    TextView tvDetial01;
    @BindView(R.id.tv_detial_price)
    TextView tvDetialPrice;
    @BindView(R.id.tv_detial_type)
    TextView tvDetialType;
    @BindView(R.id.tv_detial_type_price)
    TextView tvDetialTypePrice;

    @BindView(R.id.tv_step_time01)
    TextView tvStepTime01;
    @BindView(R.id.tv_step_time02)
    TextView tvStepTime02;
    @BindView(R.id.tv_step_time03)
    TextView tvStepTime03;

    @BindView(R.id.rl01)
    RelativeLayout rl01;


    @BindView(R.id.iv_step01)
    ImageView ivStep01;
    @BindView(R.id.iv_step02)
    ImageView ivStep02;
    @BindView(R.id.iv_step03)
    ImageView ivStep03;
    @BindView(R.id.tv_detial_msg)
    TextView tvDetialMsg;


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
    @BindView(R.id.tv_gap)
    TextView tvGap;


    @BindView(R.id.tv_detail01)
    TextView tvDetail01;
    @BindView(R.id.tv_detail02)
    TextView tvDetail02;
    @BindView(R.id.tv_detail03)
    TextView tvDetail03;
    @BindView(R.id.tv_detail04)
    TextView tvDetail04;

    @BindView(R.id.tv_step_line1)
    TextView tvStepLine1;
    @BindView(R.id.tv_step_line2)
    TextView tvStepLine2;
    @BindView(R.id.tv_step_line3)
    TextView tvStepLine3;
    @BindView(R.id.tv_step_line4)
    TextView tvStepLine4;


    /**
     * Detail record read from the intent extra "orderdetail". It is null when the extra is absent,
     * and setData then leaves every view as laid out.
     */
    private RpRefundOrder.DataBean.ListBean.OrderdetailBean orderdetail;

    /**
     * Empty override, so none of the passed header views is changed here. The page title is
     * instead written later in setState through the inherited tvTitle.
     */
    @Override
    public void setChangeTitle(TextView mTvBackTitle, TextView mTitlesName, TextView mTitlesCover, ImageView mIvTitle, ImageView mIvTitles) {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_after_market_detial);
        ButterKnife.bind(AfterMarketDetialActivity.this);
    }

    /**
     * The cast assumes the extra was stored as this exact nested bean type. Any other Serializable
     * under the same key makes the cast throw ClassCastException.
     */
    @Override
    public void initData() {
        orderdetail = (RpRefundOrder.DataBean.ListBean.OrderdetailBean) getIntent().getSerializableExtra("orderdetail");
    }

    @Override
    public void addData() {
        setData();
    }

    /**
     * Opens the submission screen for the same item and finishes this one, so pressing back there
     * does not return here. detailInt7 maps 1 to "good", 2 to "both" and 4 to "only". Any other
     * code, including 0 when setState never ran, adds no INTENT_TYPE extra.
     */
    @OnClick({R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                Intent intent = new Intent(AfterMarketDetialActivity.this, AfterMarketSubmitActivity.class);
                switch (detailInt7) {
                    case 1:
                        intent.putExtra("INTENT_TYPE", "good");
                        break;
                    case 2:
                        intent.putExtra("INTENT_TYPE", "both");
                        break;
                    case 4:
                        intent.putExtra("INTENT_TYPE", "only");
                        break;
                }
                // The detail is forwarded only when present, so the next screen receives the same
                // object this one was given.
                if (orderdetail!=null){
                    intent.putExtra("orderdetail",orderdetail);
                }
                startActivity(intent);
                finish();
                break;
        }
    }


    /**
     * Fills the product row from the detail: the name, the unit price prefixed with the currency
     * string, the quantity as "x" plus the count (3 becomes "x3"), and the spec text from
     * getDetailStr1. With no detail nothing is filled and setState is skipped.
     */
    private void setData() {
        if (orderdetail != null) {
            itemChlidName.setText(orderdetail.getProductName());
            tvPrice.setText(getString(R.string.money_code) + orderdetail.getProductUnitPrice());
            tvNum.setText("x" + orderdetail.getProductQuantity());
            tvSpce.setText(orderdetail.getDetailStr1());
            // The stored image path is appended to a fixed host prefix. The image is drawn with
            // all four corners rounded by 8 dp converted to pixels. The same drawable stands in
            // while loading and on error, and DiskCacheStrategy.ALL keeps both the source and the
            // resized copy on disk.
            Glide.with(AfterMarketDetialActivity.this).load("https://www.shop-images.example"+orderdetail.getProductImage()).bitmapTransform(new GlideRoundCornersTransUtils(this
                    , Uiutils.dp2px(this, 8.0F), GlideRoundCornersTransUtils.CornerType.ALL)).placeholder(R.drawable.putumoren).error(R.drawable.putumoren).diskCacheStrategy(DiskCacheStrategy.ALL).into(itemChlidImage);
            // Called only inside the null check, because setState dereferences orderdetail without
            // checking it.
            setState();
        }
    }

    // Fills the page according to the after-sale type (detailInt7), its step (detailInt8) and final status
    private void setState() {

        // Type codes 1, 2 and 4 are handled, and so are step codes 1, 2 and 3. The final status
        // (30, 52 or 53) is consulted only at step 2. Any other value leaves that part of the page
        // as laid out.
        detailInt7 = orderdetail.getDetailInt7();
        int detailInt8 = orderdetail.getDetailInt8();
        int detailFinalStatus = orderdetail.getDetailFinalStatus();
        String json = orderdetail.getDetailStr2();
        // The cause text and the apply, process and completion timestamps come from this JSON,
        // decoded into RpDetailStr2. Each timestamp is shown through DateUtil.stampToDate.
        RpDetailStr2 rpDetailStr2 = GsonUtil.gsonToBean(json, RpDetailStr2.class);
        switch (detailInt7) {
            // Type 1 hides the gap view. Unlike types 2 and 4, it never shows the price block
            // (rl01, ll02) and never fills the progress row.
            case 1:
                tvGap.setVisibility(View.GONE);
                switch (detailInt8) {
                    case 1:
                        tvDetailTitle.setText(getString(R.string.aftermarket44));
                        tvDetialCustomer.setText(getString(R.string.aftermarket74));
                        tvSubmit.setVisibility(View.GONE);
                        break;
                    case 2:
                        // At step 2, ll01 is hidden. Only final status 53 reveals the completion
                        // time line. A status other than 30, 52 or 53 keeps the laid-out title.
                        ll01.setVisibility(View.GONE);
                        switch (detailFinalStatus) {
                            case 30:
                                tvDetailTitle.setText(getString(R.string.aftermarket46));
                                break;
                            case 52:
                                tvDetailTitle.setText(getString(R.string.aftermarket37));
                                break;
                            case 53:
                                tvDetialTime.setVisibility(View.VISIBLE);
                                tvDetialTime.setText(DateUtil.stampToDate(rpDetailStr2.getCompletedTime()));
                                tvDetailTitle.setText(getString(R.string.aftermarket47));
                                break;
                            default:
                                break;
                        }
                        break;
                    case 3:
                        tvDetailTitle.setText(getString(R.string.aftermarket45));
                        tvDetialCustomer.setText(getString(R.string.aftermarket71));
                        break;
                    default:
                        break;
                }
                // After the step switch, type 1 sets its shared texts: the page title, message,
                // cause, quantity and apply time. The amount line tvDetail02 and the first
                // explanation line are hidden.
                tvTitle.setText(getString(R.string.aftermarket75));
                tvAfterMarketExplain01.setVisibility(View.GONE);
                tvDetialMsg.setText(getString(R.string.aftermarket73));
                tvDetail01.setText(getString(R.string.aftermarket70) + rpDetailStr2.getCause());
                tvDetail02.setVisibility(View.GONE);
                tvDetail03.setText(getString(R.string.aftermarket63) + orderdetail.getProductQuantity());
                tvDetail04.setText(getString(R.string.aftermarket64) + DateUtil.stampToDate(rpDetailStr2.getApplyTime()));
                break;
            // For type 2, steps 1 and 2 show the price block with the amount from
            // getDetailDecimal1 and a three-stage progress row of times, icons and connecting
            // lines.
            case 2:
                switch (detailInt8) {
                    // At step 1 only the first stage has a time. The other two times are INVISIBLE
                    // rather than GONE, so they still take their space in the row.
                    case 1:
                        tvDetial01.setText(getString(R.string.aftermarket77));
                        ll01.setVisibility(View.GONE);
                        rl01.setVisibility(View.VISIBLE);
                        ll02.setVisibility(View.VISIBLE);
                        tvDetailTitle.setText(getString(R.string.aftermarket39));
                        tvDetialPrice.setText(getString(R.string.money_code) + orderdetail.getDetailDecimal1());
                        tvStepTime01.setText(DateUtil.stampToDate(rpDetailStr2.getApplyTime()));
                        tvStepTime02.setVisibility(View.INVISIBLE);
                        tvStepTime03.setVisibility(View.INVISIBLE);
                        ivStep02.setBackgroundResource(R.drawable.bg_logistics01);
                        ivStep03.setBackgroundResource(R.drawable.iv_aftermarket05);
                        break;
                    // Step 2 fills the apply and process times and colours the first two
                    // connecting lines. The final status then sets the title and decides whether
                    // the third stage is shown as done.
                    case 2:
                        tvDetial01.setText(getString(R.string.aftermarket77));
                        ll01.setVisibility(View.GONE);
                        rl01.setVisibility(View.VISIBLE);
                        ll02.setVisibility(View.VISIBLE);
                        tvDetialPrice.setText(getString(R.string.money_code) + orderdetail.getDetailDecimal1());
                        tvStepTime01.setText(DateUtil.stampToDate(rpDetailStr2.getApplyTime()));
                        tvStepTime02.setText(DateUtil.stampToDate(rpDetailStr2.getProcessTime()));
                        tvStepLine1.setBackgroundColor(ContextCompat.getColor(AfterMarketDetialActivity.this,R.color.color1d4fd4));
                        tvStepLine2.setBackgroundColor(ContextCompat.getColor(AfterMarketDetialActivity.this,R.color.color1d4fd4));

                        // This switch has no default branch. A status other than 30, 52 or 53
                        // leaves the title, third time and stage icons as laid out.
                        switch (detailFinalStatus) {
                            case 30:
                                tvDetailTitle.setText(getString(R.string.aftermarket41));
                                tvStepTime03.setVisibility(View.INVISIBLE);
                                ivStep02.setBackgroundResource(R.drawable.bg_logistics02);
                                ivStep03.setBackgroundResource(R.drawable.iv_aftermarket05);
                                break;
                            case 52:
                                tvDetailTitle.setText(getString(R.string.aftermarket37));
                                tvStepTime03.setVisibility(View.INVISIBLE);
                                ivStep02.setBackgroundResource(R.drawable.bg_logistics02);
                                ivStep03.setBackgroundResource(R.drawable.iv_aftermarket05);
                                break;

                            // Status 53 is the only case here that fills the third time, colours
                            // all four connecting lines and puts the checked icon on the third
                            // stage.
                            case 53:
                                tvDetailTitle.setText(getString(R.string.aftermarket43));
                                tvDetialTime.setVisibility(View.VISIBLE);
                                tvDetialTime.setText(DateUtil.stampToDate(rpDetailStr2.getCompletedTime()));
                                tvStepTime03.setText(DateUtil.stampToDate(rpDetailStr2.getCompletedTime()));
                                tvStepLine1.setBackgroundColor(ContextCompat.getColor(AfterMarketDetialActivity.this,R.color.color1d4fd4));
                                tvStepLine2.setBackgroundColor(ContextCompat.getColor(AfterMarketDetialActivity.this,R.color.color1d4fd4));
                                tvStepLine3.setBackgroundColor(ContextCompat.getColor(AfterMarketDetialActivity.this,R.color.color1d4fd4));
                                tvStepLine4.setBackgroundColor(ContextCompat.getColor(AfterMarketDetialActivity.this,R.color.color1d4fd4));
                                ivStep02.setBackgroundResource(R.drawable.bg_logistics02);
                                ivStep03.setBackgroundResource(R.drawable.iv_order_check_true);
                                break;

                        }
                        break;
                    // Step 3 sets only the title and customer text. The price block and progress
                    // row stay as laid out.
                    case 3:
                        tvDetailTitle.setText(getString(R.string.aftermarket40));
                        tvDetialCustomer.setText(getString(R.string.aftermarket66));
                        break;
                    default:
                        break;
                }
                // Type 2 sets its shared texts whatever the step: the title, message, cause,
                // amount, quantity and apply time. Each line is a label string followed directly
                // by its value.
                tvTitle.setText(getString(R.string.aftermarket76));
                tvDetialMsg.setText(getString(R.string.aftermarket72));
                tvDetail01.setText(getString(R.string.aftermarket68) + rpDetailStr2.getCause());
                tvDetail02.setText(getString(R.string.aftermarket69) + getString(R.string.money_code) + orderdetail.getDetailDecimal1());
                tvDetail03.setText(getString(R.string.aftermarket63) + orderdetail.getProductQuantity());
                tvDetail04.setText(getString(R.string.aftermarket64) + DateUtil.stampToDate(rpDetailStr2.getApplyTime()));
                break;
            // Type 4 follows type 2 step by step with its own strings. It differs in two ways: it
            // never sets tvDetial01, and it hides the quantity line tvDetail03.
            case 4:
                switch (detailInt8) {
                    case 1:
                        tvDetailTitle.setText(getString(R.string.aftermarket34));
                        ll01.setVisibility(View.GONE);
                        rl01.setVisibility(View.VISIBLE);
                        ll02.setVisibility(View.VISIBLE);
                        tvDetialPrice.setText(getString(R.string.money_code) + orderdetail.getDetailDecimal1());
                        tvStepTime01.setText(DateUtil.stampToDate(rpDetailStr2.getApplyTime()));
                        tvStepTime02.setVisibility(View.INVISIBLE);
                        tvStepTime03.setVisibility(View.INVISIBLE);
                        ivStep02.setBackgroundResource(R.drawable.bg_logistics01);
                        ivStep03.setBackgroundResource(R.drawable.iv_aftermarket05);
                        break;
                    case 2:
                        ll01.setVisibility(View.GONE);
                        rl01.setVisibility(View.VISIBLE);
                        ll02.setVisibility(View.VISIBLE);
                        tvDetialPrice.setText(getString(R.string.money_code) + orderdetail.getDetailDecimal1());
                        tvStepTime01.setText(DateUtil.stampToDate(rpDetailStr2.getApplyTime()));
                        tvStepTime02.setText(DateUtil.stampToDate(rpDetailStr2.getProcessTime()));
                        tvStepLine1.setBackgroundColor(ContextCompat.getColor(AfterMarketDetialActivity.this,R.color.color1d4fd4));
                        tvStepLine2.setBackgroundColor(ContextCompat.getColor(AfterMarketDetialActivity.this,R.color.color1d4fd4));
                        switch (detailFinalStatus) {
                            case 30:
                                tvDetailTitle.setText(getString(R.string.aftermarket36));
                                tvStepTime03.setVisibility(View.INVISIBLE);
                                ivStep02.setBackgroundResource(R.drawable.bg_logistics02);
                                ivStep03.setBackgroundResource(R.drawable.iv_aftermarket05);
                                break;
                            case 52:
                                tvDetailTitle.setText(getString(R.string.aftermarket37));
                                tvStepTime03.setVisibility(View.INVISIBLE);
                                ivStep02.setBackgroundResource(R.drawable.bg_logistics02);
                                ivStep03.setBackgroundResource(R.drawable.iv_aftermarket05);
                                break;
                            case 53:
                                tvDetailTitle.setText(getString(R.string.aftermarket38));
                                tvDetialTime.setVisibility(View.VISIBLE);
                                tvDetialTime.setText(DateUtil.stampToDate(rpDetailStr2.getCompletedTime()));
                                tvStepTime03.setText(DateUtil.stampToDate(rpDetailStr2.getCompletedTime()));
                                tvStepLine1.setBackgroundColor(ContextCompat.getColor(AfterMarketDetialActivity.this,R.color.color1d4fd4));
                                tvStepLine2.setBackgroundColor(ContextCompat.getColor(AfterMarketDetialActivity.this,R.color.color1d4fd4));
                                tvStepLine3.setBackgroundColor(ContextCompat.getColor(AfterMarketDetialActivity.this,R.color.color1d4fd4));
                                tvStepLine4.setBackgroundColor(ContextCompat.getColor(AfterMarketDetialActivity.this,R.color.color1d4fd4));
                                ivStep02.setBackgroundResource(R.drawable.bg_logistics02);
                                ivStep03.setBackgroundResource(R.drawable.iv_order_check_true);
                                break;
                            default:
                                break;
                        }
                        break;
                    case 3:
                        tvDetailTitle.setText(getString(R.string.aftermarket35));
                        tvDetialCustomer.setText(getString(R.string.aftermarket60));
                        break;
                    default:
                        break;
                }
                // Type 4 sets its shared texts whatever the step. The amount line joins the label,
                // the currency string and getDetailDecimal1 with nothing between them.
                tvTitle.setText(getString(R.string.aftermarket50));
                tvDetialMsg.setText(getString(R.string.aftermarket55));
                tvDetail01.setText(getString(R.string.aftermarket61) + rpDetailStr2.getCause());
                tvDetail02.setText(getString(R.string.aftermarket62) + getString(R.string.money_code) + orderdetail.getDetailDecimal1());
                tvDetail03.setVisibility(View.GONE);
                tvDetail04.setText(getString(R.string.aftermarket64) + DateUtil.stampToDate(rpDetailStr2.getApplyTime()));
                break;

            // An unhandled type code leaves every view as laid out, and onClick then adds no
            // INTENT_TYPE extra.
            default:
                break;

        }
    }
}
