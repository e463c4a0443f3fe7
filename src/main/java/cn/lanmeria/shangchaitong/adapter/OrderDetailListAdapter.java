/*
 * Lists the products of one order detail, one row per SKU bean taken from BasAdapter's getData.
 * Each row shows the name, spec, unit price, quantity and a rounded image, then reveals action
 * buttons according to the bean's detailFinalStatus. All three buttons share one listener. It
 * forwards the tapped view and the row position to an ILvItemClick set by the page, which tells
 * the actions apart by the view.
 */
package cn.lanmeria.shangchaitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.bean.PendGaiBean;
import cn.lanmeria.shangchaitong.utils.GlideRoundCornersTransUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvivex.common.base.BasAdapter;
import com.norvivex.common.interfaces.ILvItemClick;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.Uiutils;

/**
 * 订单详情的商品列表；按钮随子订单状态 detailFinalStatus 显示：
 * 2 提醒发货，10 查看物流和确认收货，60 申请售后和查看物流
 */
public class OrderDetailListAdapter extends BasAdapter<PendGaiBean.OrderDetailHelperListBean.OrderdetailSkuListBean> {
    private Context context;
    private ILvItemClick iLvItemClick;

    public OrderDetailListAdapter(Context context) {
        this.context = context;
    }

    /**
     * This listener is optional; if none is set, button taps are ignored.
     */
    public void setLvItemClick(ILvItemClick iLvItemClick) {
        this.iLvItemClick = iLvItemClick;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_detail, null);
            hodler = new ViewHodler(convertView);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        // Any exception while filling the row is printed and logged, and the view is still
        // returned, possibly half filled, instead of crashing the list.
        try {
            addData(hodler, position);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(e.toString() + context.getString(R.string.try_error));
        }
        return convertView;
    }

    private void addData(final ViewHodler hodler, final int position) {
        PendGaiBean.OrderDetailHelperListBean.OrderdetailSkuListBean bean = getData().get(position);
        hodler.itemChlidName.setText(bean.getProductName());
        hodler.tvSpce.setText(bean.getSkuOwnSpec());
        hodler.tvPrice.setText(context.getString(R.string.money_code) + bean.getProductUnitPrice());
        hodler.tvNum.setText("x" + bean.getProductQuantity());
        // The SKU image path is appended to a fixed host prefix, and the image is rounded on all
        // corners by 8dp.
        Glide.with(context).load("https://www.mall.example" + bean.getSkuImage())
                .bitmapTransform(new GlideRoundCornersTransUtils(context, Uiutils.dp2px(context, 8), GlideRoundCornersTransUtils.CornerType.ALL))
                .placeholder(R.drawable.putumoren).error(R.drawable.putumoren)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(hodler.itemChlidImage);

        // Recycled rows may still carry buttons from another status, so all three are hidden first
        // and the switch only turns some back on. Any status other than 2, 10 or 60 leaves no
        // button visible.
        hodler.tvLookUp.setVisibility(View.GONE);
        hodler.tvEvaluate.setVisibility(View.GONE);
        hodler.tvAftermarket.setVisibility(View.GONE);
        switch (bean.getDetailFinalStatus()) {
            case 2://待发货
                // tvAftermarket is a shared slot whose text differs by case (remind here,
                // after-sales under 60), so its text is set in each case that shows it.
                hodler.tvAftermarket.setVisibility(View.VISIBLE);
                hodler.tvAftermarket.setText(context.getString(R.string.order_remind));
                break;
            case 10://待收货
                // tvEvaluate gets no text here, so it keeps the label from the layout.
                hodler.tvLookUp.setVisibility(View.VISIBLE);
                hodler.tvEvaluate.setVisibility(View.VISIBLE);
                break;
            case 60://已完成
                hodler.tvAftermarket.setVisibility(View.VISIBLE);
                hodler.tvAftermarket.setText(context.getString(R.string.aftermarket01));
                hodler.tvLookUp.setVisibility(View.VISIBLE);
                break;
        }
        // The listener is built on each bind so it holds this row's position, and the page
        // receives the view itself to know which button was tapped.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iLvItemClick != null) {
                    iLvItemClick.click(v, position);
                }
            }
        };
        hodler.tvLookUp.setOnClickListener(listener);
        hodler.tvEvaluate.setOnClickListener(listener);
        hodler.tvAftermarket.setOnClickListener(listener);
    }

    static class ViewHodler {
        ImageView itemChlidImage;
        TextView itemChlidName;
        TextView tvSpce;
        TextView tvPrice;
        TextView tvNum;
        TextView tvLookUp;
        TextView tvEvaluate;
        TextView tvAftermarket;

        public ViewHodler(View view) {
            itemChlidImage = (ImageView) view.findViewById(R.id.item_chlid_image);
            itemChlidName = (TextView) view.findViewById(R.id.item_chlid_name);
            tvSpce = (TextView) view.findViewById(R.id.tv_spce);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvNum = (TextView) view.findViewById(R.id.tv_num);
            tvLookUp = (TextView) view.findViewById(R.id.tv_look_up);
            tvEvaluate = (TextView) view.findViewById(R.id.tv_evaluate);
            tvAftermarket = (TextView) view.findViewById(R.id.tv_aftermarket);
        }
    }
}
