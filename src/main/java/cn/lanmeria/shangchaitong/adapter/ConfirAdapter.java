/*
 * Lists the shops in an order confirmation; each row shows its shop name, a subtotal line, and one
 * inflated sub-view per cart item. getView rebuilds a row's item views only when the row shows a
 * new bean or setData has run since the last draw, so typing in a message box is not interrupted
 * when the list redraws. Taps on an item's delivery or invoice text go to groupClick. Each message
 * edit is saved in messages and reported to groupClickE along with that shop's whole map. zoneId
 * affects only the subtotal colour.
 */
package cn.lanmeria.shangchaitong.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.bean.RpConfirOrder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvivex.common.interfaces.ILvItemGroupClick;
import com.norvivex.common.interfaces.ILvItemGroupClickE;
import com.norvivex.common.utils.TextsUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 确认订单的商品列表: 一行是一个店铺, 里面是它的各个商品。
 * 每个商品的配送方式、发票点击交给 ILvItemGroupClick, 留言以 商品位置 -> 文字 交给 ILvItemGroupClickE。
 */
public class ConfirAdapter extends BaseAdapter {
    private Context mContext;
    private List<RpConfirOrder.DataBean> data;
    private String zoneId;
    private ILvItemGroupClick groupClick;
    private ILvItemGroupClickE groupClickE;
    /**
     * 每个店铺已输入的留言: 店铺位置 -> (商品位置 -> 留言)
     */
    private HashMap<Integer, HashMap<Integer, String>> messages = new HashMap<>();

    public ConfirAdapter(Context context) {
        this.mContext = context;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setGroupClick(ILvItemGroupClick groupClick) {
        this.groupClick = groupClick;
    }

    public void setGroupClickE(ILvItemGroupClickE groupClickE) {
        this.groupClickE = groupClickE;
    }

    /**
     * 每次 setData 加一; 行里的商品只在数据换过后重建, 以免布局刷新时正在输入的留言框被换掉
     */
    private int version;

    public void setData(List<RpConfirOrder.DataBean> data) {
        this.data = data;
        // Bumping version marks every cached row as stale, even when the new list reuses the same
        // bean objects.
        version++;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows no rows; getItem and getView are called only for positions below this
        // count.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_confir_order, parent, false);
            hodler = new ViewHodler();
            hodler.tvShopName = convertView.findViewById(R.id.shop_name);
            hodler.llSku = convertView.findViewById(R.id.ll_sku);
            hodler.tvSubTotal = convertView.findViewById(R.id.tv_sub_total);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        RpConfirOrder.DataBean bean = data.get(position);
        // A row is skipped only when both the bean identity and the version match. For example,
        // after setData with the same beans, version 1 differs from 2, so the row is rebuilt once
        // and then skipped on later redraws.
        if (hodler.bean == bean && hodler.version == version) {
            return convertView;
        }
        hodler.bean = bean;
        hodler.version = version;
        hodler.tvShopName.setText(bean.getShopName());
        hodler.tvSubTotal.setText(mContext.getString(R.string.confir01) + bean.getSubNum() + mContext.getString(R.string.confir02)
                + bean.getSubFreight() + mContext.getString(R.string.confir03) + bean.getSubTotal());
        // Only zone "1" sets a colour on the subtotal; other zones set none here.
        if (TextUtils.equals(zoneId, "1")) {
            hodler.tvSubTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color63d017));
        }
        // Old item views and their watchers are removed before new ones are added, so each row
        // holds exactly one view per element of getVbCartSku.
        hodler.llSku.removeAllViews();
        List<RpConfirOrder.DataBean.VbCartSkuBean> skus = bean.getVbCartSku();
        if (skus != null) {
            for (int i = 0; i < skus.size(); i++) {
                // position and i are captured in the listeners as the shop and item positions
                // reported to the callbacks.
                hodler.llSku.addView(skuView(position, i, skus.get(i)));
            }
        }
        return convertView;
    }

    private View skuView(final int groupPosition, final int childPosition, RpConfirOrder.DataBean.VbCartSkuBean sku) {
        // The view is inflated without a parent, so the layout root's size attributes are ignored,
        // and LinearLayout defaults apply when it is added to llSku.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_confir_sku, null, false);
        ImageView ivImage = view.findViewById(R.id.item_chlid_image);
        TextView tvName = view.findViewById(R.id.item_chlid_name);
        TextView tvSpec = view.findViewById(R.id.tv_spce);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        TextView tvNum = view.findViewById(R.id.tv_num);
        final TextView tvLogistics = view.findViewById(R.id.tv_logistics);
        final TextView tvInvoice = view.findViewById(R.id.tv_invoice);
        final EditText etLeaveMessage = view.findViewById(R.id.et_leave_message);

        RpConfirOrder.DataBean.VbCartSkuBean.TbSkuWithBLOBsBean info = sku.getTbSkuWithBLOBs();
        Glide.with(mContext).load("https://www.mall.example" + TextsUtils.isImg(info.getSkuMainImages()))
                .placeholder(R.drawable.putumoren).error(R.drawable.putumoren)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivImage);
        tvName.setText(info.getSkuTitle());
        tvSpec.setText(TextsUtils.isEmptys(info.getSkuOwnSpec(), ""));
        tvPrice.setText(mContext.getString(R.string.money_code) + info.getSkuVipPrice());
        tvNum.setText("x" + sku.getTbMallcart().getCartQuantity());
        tvLogistics.setText(TextsUtils.isEmptys(info.getLogistics(), ""));
        tvInvoice.setText(TextsUtils.isEmptys(info.getInvoice(), ""));
        // The saved message is set before the watcher is attached, so filling it in does not
        // report it again.
        etLeaveMessage.setText(TextsUtils.isEmptys(info.getLeaveMessage(), ""));

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupClick != null) {
                    // The callback receives the tapped view and its current text, so the receiver
                    // can tell delivery from invoice by view id and see the current choice.
                    groupClick.childGroup(v, groupPosition, childPosition, ((TextView) v).getText().toString());
                }
            }
        };
        tvLogistics.setOnClickListener(listener);
        tvInvoice.setOnClickListener(listener);
        etLeaveMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // messages is keyed first by shop position, then by item position. For example,
                // typing "ok" in shop 1, item 0 stores {1 -> {0 -> "ok"}} and passes {0 -> "ok"}
                // to the callback.
                HashMap<Integer, String> map = messages.get(groupPosition);
                if (map == null) {
                    map = new HashMap<>();
                    messages.put(groupPosition, map);
                }
                map.put(childPosition, s.toString());
                if (groupClickE != null) {
                    // Each keystroke passes the shop's whole map, not just the changed entry.
                    groupClickE.childGroupE(etLeaveMessage, groupPosition, childPosition, map);
                }
            }
        });
        return view;
    }

    /**
     * Caches the row's views along with the bean and version last drawn into it; the early return
     * in getView compares against these.
     */
    static class ViewHodler {
        TextView tvShopName;
        LinearLayout llSku;
        TextView tvSubTotal;
        RpConfirOrder.DataBean bean;
        int version;
    }
}
