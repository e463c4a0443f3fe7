/*
 * Builds the rows of a list of refund order entries whose data comes from the BasAdapter base
 * class. getView inflates a row or reuses one, keeping the row's ViewHodler in the view's tag and
 * also in the shared hodler field. addData then reads the item at that position and fills the
 * shop, product, price, quantity, spec text and image through that field. stateSet picks the
 * status icon and label, and the detail link reports clicks through ILvItemClick with the row
 * position. Because addData and stateSet write through hodler, they only reach the right row after
 * getView has set it for that row.
 */
package cn.lanmeria.shangchaitong.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.bean.RpRefundOrder;
import cn.lanmeria.shangchaitong.utils.GlideRoundCornersTransUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvivex.common.base.BasAdapter;
import com.norvivex.common.interfaces.ILvItemClick;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.Uiutils;

import java.util.List;

/**
 * 功能：售后管理的适配器
 */

public class AfterMarketManagerAdapter extends BasAdapter<RpRefundOrder.DataBean.ListBean> {

    /**
     * Holds the holder of the row most recently passed through getView. addData and stateSet write
     * to whichever row it points at, so it must be reassigned before each bind.
     */
    private ViewHodler hodler = null;
    private ILvItemClick iLvItemClick;
    private Context context;
    private String zoneId;

    /**
     * Only the context is kept here; the list data is supplied through the base class.
     */
    public AfterMarketManagerAdapter(Context context) {
        this.context = context;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setLvItemClick(ILvItemClick iLvItemClick) {
        this.iLvItemClick = iLvItemClick;
    }

    @Override
    public View getView(final int position, View itemView, ViewGroup parent) {
        // A null itemView means there is no row to recycle, so one is inflated and its holder is
        // cached in the tag. Otherwise the holder saved earlier in the tag is reused, which avoids
        // repeating the view lookups.
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_after_market_manager, null);
            hodler = new ViewHodler(itemView);
            itemView.setTag(hodler);
        } else {
            hodler = (ViewHodler) itemView.getTag();
        }
        // Any exception while filling the row, such as a null shop or order detail, is logged. The
        // view is still returned, holding whatever was set before the failure.
        try {
            addData(position, itemView);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(e.toString() + context.getString(R.string.try_error));
        }
        return itemView;
    }


    private void addData(final int position, View itemView) {
        // Reads the list supplied by the base class; position is the index requested for this row.
        List<RpRefundOrder.DataBean.ListBean> mDateBeen = getData();
        RpRefundOrder.DataBean.ListBean bean = mDateBeen.get(position);
        hodler.shopName.setText(bean.getShop().getShopName());
        hodler.itemChlidName.setText(bean.getOrderdetail().getProductName());
        // The price is the money_code string followed by the unit price. The quantity shows as x3
        // for a quantity of 3.
        hodler.tvPrice.setText(context.getString(R.string.money_code) + bean.getOrderdetail().getProductUnitPrice());
        hodler.tvNum.setText("x" + bean.getOrderdetail().getProductQuantity());
        hodler.tvSpce.setText(bean.getOrderdetail().getDetailStr1());
        // The product image path is appended to a fixed host, and its corners are rounded by 8 dp
        // on all sides. The same drawable serves as placeholder and error image, and every cache
        // form is kept on disk.
        Glide.with(context)
                .load("https://www.mall.example" + bean.getOrderdetail().getProductImage())
                .bitmapTransform(new GlideRoundCornersTransUtils(context, Uiutils.dp2px(context, 8), GlideRoundCornersTransUtils.CornerType.ALL))
                .placeholder(R.drawable.putumoren)
                .error(R.drawable.putumoren)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(hodler.itemChlidImage);
        stateSet(bean);
        hodler.tvLookDetial.setOnClickListener(new View.OnClickListener() {//查看详情
            @Override
            public void onClick(View v) {
                // The tag is set and read back within the same click on the clicked view itself
                // (hodler is the row bound last), so the reported index always equals position.
                v.setTag(position);
                int tag = (Integer) v.getTag();
                // The listener is read at click time, so a listener set after the rows were bound
                // still receives clicks.
                if (iLvItemClick != null) {
                    iLvItemClick.click(v, tag);
                }
            }
        });
    }


    //   退款状态头
    private void stateSet(RpRefundOrder.DataBean.ListBean bean) {
        // Three detail integers decide the status. detailInt7 picks the icon and a group of
        // labels, and only 1, 2 and 4 have a group. detailInt8 picks a label within that group,
        // and when detailInt8 is 2, detailFinalStatus picks among 30, 52 and 53. For example, 2,
        // 2, 53 gives icon iv_aftermarket02 and label aftermarket43, while 4, 3 gives
        // iv_aftermarket01 with aftermarket35.
        int detailInt7 = bean.getOrderdetail().getDetailInt7();
        int detailInt8 = bean.getOrderdetail().getDetailInt8();
        int detailFinalStatus = bean.getOrderdetail().getDetailFinalStatus();

        // Both start empty, so any combination not listed, including a detailInt7 of -1, 3 or 5,
        // ends with no icon and empty text.
        Drawable assetsIcon = null;
        String statString = "";
        switch (detailInt7) {
            case -1:

                break;
            case 1:
                assetsIcon = context.getResources().getDrawable(R.drawable.iv_aftermarket03);
                switch (detailInt8) {
                    case 1:
                        statString = context.getString(R.string.aftermarket44);
                        break;
                    case 2:
                        switch (detailFinalStatus) {
                            case 30:
                                statString = context.getString(R.string.aftermarket46);
                                break;
                            // The value 52 yields aftermarket37 in each of the three groups.
                            case 52:
                                statString = context.getString(R.string.aftermarket37);
                                break;
                            case 53:
                                statString = context.getString(R.string.aftermarket47);
                                break;
                            default:
                                break;
                        }

                        break;
                    case 3:
                        statString = context.getString(R.string.aftermarket45);
                        break;

                    default:
                        break;
                }
                break;
            case 2:
                assetsIcon = context.getResources().getDrawable(R.drawable.iv_aftermarket02);
                switch (detailInt8) {
                    case 1:
                        statString = context.getString(R.string.aftermarket39);
                        break;
                    case 2:
                        switch (detailFinalStatus) {
                            case 30:
                                statString = context.getString(R.string.aftermarket41);
                                break;
                            case 52:
                                statString = context.getString(R.string.aftermarket37);
                                break;
                            case 53:
                                statString = context.getString(R.string.aftermarket43);
                                break;
                            default:
                                break;
                        }

                        break;
                    case 3:
                        statString = context.getString(R.string.aftermarket40);
                        break;

                    default:
                        break;
                }
                break;
            case 3:
                break;
            case 4:
                assetsIcon = context.getResources().getDrawable(R.drawable.iv_aftermarket01);
                switch (detailInt8) {
                    case 1:
                        statString = context.getString(R.string.aftermarket34);
                        break;
                    case 2:
                        switch (detailFinalStatus) {
                            case 30:
                                statString = context.getString(R.string.aftermarket36);
                                break;
                            case 52:
                                statString = context.getString( R.string.aftermarket37);
                                break;
                            case 53:
                                statString = context.getString( R.string.aftermarket38);
                                break;
                            default:
                                break;
                        }

                        break;
                    case 3:
                        statString = context.getString( R.string.aftermarket35);
                        break;

                    default:
                        break;
                }
                break;
            case 5:
                break;

            default:
                break;
        }
        if (assetsIcon != null) {
            assetsIcon.setBounds(0, 0, assetsIcon.getMinimumWidth(), assetsIcon.getMinimumHeight());//必须设置图片大小，否则不显示
        }
        // The drawable and text are set even when both are empty, which clears what a recycled row
        // showed for its previous item.
        hodler.tvItemType.setCompoundDrawables(assetsIcon, null, null, null);
        hodler.tvItemType.setText(statString);
    }

    /**
     * A plain holder kept in the row's tag. ButterKnife fills the annotated fields from the row
     * view in the constructor.
     */
    static class ViewHodler {
        @BindView(R.id.shop_name)
        TextView shopName;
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
        @BindView(R.id.tv_item_type)
        TextView tvItemType;
        @BindView(R.id.tv_look_detial)
        TextView tvLookDetial;


        public ViewHodler(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
