/*
 * Drives an ExpandableListView of orders. Each group is one shop order from setContentBeans, and
 * each child is one purchased SKU in it. The tab type, set at construction or through setType,
 * works with each SKU's detailFinalStatus to choose which buttons a row shows, and the group
 * header takes its status text from the first SKU. Every tap goes to an optional IELvItemClick
 * with the view and the group and child positions, so the page decides the action. Group headers
 * only react to taps on the pending-payment tab, where they serve combined payment.
 */
package cn.lanmeria.shangchaitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.bean.RpOrderList;
import cn.lanmeria.shangchaitong.utils.GlideRoundCornersTransUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvivex.common.interfaces.IELvItemClick;
import com.norvivex.common.utils.Uiutils;

import java.util.List;

/**
 * 订单列表：分组为一个订单(店铺)，子项为订单里的商品。
 * type 0 全部，1 待付款，2 待发货，3 待收货，4 已完成；
 * 子订单状态 detailFinalStatus：0 待付款，1/70 已取消，2 待发货，10 待收货，60 已完成。
 * 取消、删除、付款是整单的操作，放在最后一个子项的底部；其余按钮每个商品一份。
 */
public class OrderListEViewAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * type is read on every bind, and setType does not refresh, so the list must be notified
     * before the buttons change.
     */
    private int type;
    private IELvItemClick itemClick;
    private List<RpOrderList.ListBean> contentBeans;

    public OrderListEViewAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * If no listener is set, header and button taps are silently ignored.
     */
    public void setItemClick(IELvItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setContentBeans(List<RpOrderList.ListBean> contentBeans) {
        this.contentBeans = contentBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        if (contentBeans != null) {
            return contentBeans.size();
        }
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Unlike getGroupCount, this assumes contentBeans is set. A null SKU list in an order
        // counts as zero children.
        List<RpOrderList.ListBean.VbOrderShopSkuBean> sku = contentBeans.get(groupPosition).getVbOrderShopSku();
        return sku == null ? 0 : sku.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return contentBeans.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return contentBeans.get(groupPosition).getVbOrderShopSku().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, and hasStableIds returns false, so the list does not
        // rely on them.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_group, null);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        RpOrderList.ListBean bean = contentBeans.get(groupPosition);
        RpOrderList.ListBean.TbShopBean tbShop = bean.getTbShop();
        // A missing shop object shows an empty name rather than failing.
        holder.shopName.setText(tbShop == null ? "" : tbShop.getShopName());
        List<RpOrderList.ListBean.VbOrderShopSkuBean> sku = bean.getVbOrderShopSku();
        // The header status comes from the first SKU only. An order with no SKUs passes -1, which
        // stateText maps to an empty string.
        holder.tvState.setText(stateText(sku != null && sku.size() > 0 ? sku.get(0).getDetailFinalStatus() : -1));
        // 待付款可勾选后合并支付，点击整行切换勾选
        if (type == 1 && tbShop != null) {
            holder.checkBoxs.setVisibility(View.VISIBLE);
            holder.checkBoxs.setChecked(tbShop.isIscheck());
            final LinearLayout llGroup = holder.llGroup;
            llGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClick != null) {
                        itemClick.click(llGroup, groupPosition, 0);
                    }
                }
            });
        } else {
            // Other tabs hide the checkbox and remove the listener and clickability that a
            // recycled header may still carry from the pending-payment tab.
            holder.checkBoxs.setVisibility(View.GONE);
            holder.llGroup.setOnClickListener(null);
            holder.llGroup.setClickable(false);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_child, null);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        RpOrderList.ListBean group = contentBeans.get(groupPosition);
        // getChildrenCount is zero for a null SKU list, so a child view is only built when this
        // list exists.
        RpOrderList.ListBean.VbOrderShopSkuBean bean = group.getVbOrderShopSku().get(childPosition);
        holder.itemChlidName.setText(bean.getSkuTitle());
        holder.tvSpce.setText(bean.getSkuOwnSpec());
        holder.tvPrice.setText(context.getString(R.string.money_code) + bean.getProductUnitPrice());
        holder.tvNum.setText("x" + bean.getProductQuantity());
        Glide.with(context).load("https://www.mall.example" + bean.getProductImage())
                .bitmapTransform(new GlideRoundCornersTransUtils(context, Uiutils.dp2px(context, 8), GlideRoundCornersTransUtils.CornerType.ALL))
                .placeholder(R.drawable.putumoren).error(R.drawable.putumoren)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.itemChlidImage);

        int status = bean.getDetailFinalStatus();
        // All five buttons are hidden first, so a recycled child never keeps the buttons of
        // another order.
        holder.tvAftermarket.setVisibility(View.GONE);
        holder.tvCancel.setVisibility(View.GONE);
        holder.tvEvaluate.setVisibility(View.GONE);
        holder.tvLookUp.setVisibility(View.GONE);
        holder.tvPay.setVisibility(View.GONE);
        // 每个商品的按钮
        if ((type == 0 || type == 2) && status == 2) {
            holder.tvAftermarket.setVisibility(View.VISIBLE);
            holder.tvAftermarket.setText(context.getString(R.string.order_remind));
        }
        if ((type == 0 || type == 3) && status == 10) {
            holder.tvLookUp.setVisibility(View.VISIBLE);
            holder.tvEvaluate.setVisibility(View.VISIBLE);
        }
        // On tab 4 this branch runs for every SKU whatever its status, while on tab 0 it needs
        // status 60. tvAftermarket is relabelled for after-sales here.
        if ((type == 0 && status == 60) || type == 4) {
            holder.tvAftermarket.setVisibility(View.VISIBLE);
            holder.tvAftermarket.setText(context.getString(R.string.aftermarket01));
            holder.tvLookUp.setVisibility(View.VISIBLE);
        }
        // 整单的合计和按钮只放在最后一个商品下面
        if (isLastChild) {
            holder.llFoot.setVisibility(View.VISIBLE);
            RpOrderList.ListBean.TbShopBean tbShop = group.getTbShop();
            if (tbShop != null) {
                // The arguments go in order: item count, then subtotal and freight, each prefixed
                // with the money_code string.
                holder.tvTotal.setText(String.format(context.getString(R.string.order_total), tbShop.getSubNum(), context.getString(R.string.money_code) + tbShop.getSubTotal(), context.getString(R.string.money_code) + tbShop.getSubFreight()));
            }
            // status here is the last SKU's, so cancel and pay appear when that item is unpaid, on
            // the all and pending-payment tabs.
            if ((type == 0 || type == 1) && status == 0) {
                holder.tvCancel.setVisibility(View.VISIBLE);
                holder.tvCancel.setText(context.getString(R.string.cancel_order));
                holder.tvPay.setVisibility(View.VISIBLE);
            }
            // On the all tab, a cancelled order reuses tvCancel with a different label. The same
            // view therefore carries two actions, and the page must tell them apart by the order's
            // status.
            if (type == 0 && (status == 1 || status == 70)) {
                holder.tvCancel.setVisibility(View.VISIBLE);
                holder.tvCancel.setText(context.getString(R.string.order_tab06));
            }
        } else {
            holder.llFoot.setVisibility(View.GONE);
        }
        // One listener per bind captures both positions, and the tapped view says which of the
        // five buttons fired.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.click(v, groupPosition, childPosition);
                }
            }
        };
        holder.tvAftermarket.setOnClickListener(listener);
        holder.tvCancel.setOnClickListener(listener);
        holder.tvEvaluate.setOnClickListener(listener);
        holder.tvLookUp.setOnClickListener(listener);
        holder.tvPay.setOnClickListener(listener);
        return convertView;
    }

    /**
     * 订单状态文字
     */
    private String stateText(int status) {
        switch (status) {
            case 0:
                return context.getString(R.string.order_state0);
            case 1:
            case 70:
                return context.getString(R.string.order_state1);
            case 2:
                return context.getString(R.string.order_state2);
            case 10:
                return context.getString(R.string.order_state10);
            case 60:
                return context.getString(R.string.order_state60);
            default:
                return "";
        }
    }

    /**
     * Holds the header views, which are found once at inflation and reused through the view's tag.
     */
    static class GroupHolder {
        LinearLayout llGroup;
        CheckBox checkBoxs;
        TextView shopName;
        TextView tvState;

        GroupHolder(View view) {
            llGroup = (LinearLayout) view.findViewById(R.id.ll_group);
            checkBoxs = (CheckBox) view.findViewById(R.id.check_boxs);
            shopName = (TextView) view.findViewById(R.id.shop_name);
            tvState = (TextView) view.findViewById(R.id.tv_state);
        }
    }

    static class ChildHolder {
        ImageView itemChlidImage;
        TextView itemChlidName;
        TextView tvSpce;
        TextView tvPrice;
        TextView tvNum;
        LinearLayout llFoot;
        TextView tvTotal;
        TextView tvAftermarket;
        TextView tvCancel;
        TextView tvEvaluate;
        TextView tvLookUp;
        TextView tvPay;

        ChildHolder(View view) {
            itemChlidImage = (ImageView) view.findViewById(R.id.item_chlid_image);
            itemChlidName = (TextView) view.findViewById(R.id.item_chlid_name);
            tvSpce = (TextView) view.findViewById(R.id.tv_spce);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvNum = (TextView) view.findViewById(R.id.tv_num);
            llFoot = (LinearLayout) view.findViewById(R.id.ll_foot);
            tvTotal = (TextView) view.findViewById(R.id.tv_total);
            tvAftermarket = (TextView) view.findViewById(R.id.tv_aftermarket);
            tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
            tvEvaluate = (TextView) view.findViewById(R.id.tv_evaluate);
            tvLookUp = (TextView) view.findViewById(R.id.tv_look_up);
            tvPay = (TextView) view.findViewById(R.id.tv_pay);
        }
    }
}
