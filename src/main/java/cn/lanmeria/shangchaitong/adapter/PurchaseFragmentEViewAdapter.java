/*
 * Renders the shopping cart as an ExpandableListView, with shops as groups and cart SKUs from
 * setContentBeans as children. Check, delete and group-check taps go to IELvItemCheckClick. The
 * minus, plus and typed-quantity controls hand the requested number to ILvAmountView or
 * ILvAmountViewE. The adapter keeps a map, keyed by cart id, of quantities it has already
 * displayed but the server has not yet echoed back, so rebinding a row does not flash the old
 * quantity. amount() reads and prunes that map, and setContentBeans with a new list empties it.
 */
package cn.lanmeria.shangchaitong.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.bean.AllGoodsBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvivex.common.interfaces.IELvItemCheckClick;
import com.norvivex.common.interfaces.ILvAmountView;
import com.norvivex.common.interfaces.ILvAmountViewE;
import com.norvivex.common.utils.TextsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车列表: 一组是一个店铺, 子条目是店铺里的商品。
 * 勾选、删除交给 IELvItemCheckClick; 加减数量交给 ILvAmountView, 手输数量交给 ILvAmountViewE(子条目位置 -> 数量)。
 * 最小购买量: skuInt3 为 1 时是 skuInt2, 否则是 skuInt3; 低于最小量时数量不变, 由页面提示。
 */
public class PurchaseFragmentEViewAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<AllGoodsBean.DataBean> contentBeans;
    private String zoneId;
    private IELvItemCheckClick itemClick;
    private ILvAmountView amountView;
    private ILvAmountViewE amountViewe;
    /**
     * 已提交、服务端还没确认的数量(购物车id -> 数量), 刷新列表时先显示它
     */
    private Map<Integer, Integer> shown = new HashMap<>();

    public PurchaseFragmentEViewAdapter(Context context) {
        this.mContext = context;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setItemClick(IELvItemCheckClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setAmountView(ILvAmountView amountView) {
        this.amountView = amountView;
    }

    public void setAmountViewe(ILvAmountViewE amountViewe) {
        this.amountViewe = amountViewe;
    }

    public void setContentBeans(List<AllGoodsBean.DataBean> contentBeans) {
        // 重新加载的列表以服务端为准
        if (contentBeans != this.contentBeans) {
            shown.clear();
        }
        this.contentBeans = contentBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return contentBeans == null ? 0 : contentBeans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // This assumes contentBeans is set. A shop with a null SKU list has no children.
        List<AllGoodsBean.DataBean.VbCartSkuBean> skus = contentBeans.get(groupPosition).getVbCartSku();
        return skus == null ? 0 : skus.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return contentBeans.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return contentBeans.get(groupPosition).getVbCartSku().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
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
        final GroupHodler hodler;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cart_group, parent, false);
            hodler = new GroupHodler();
            hodler.llCheck = convertView.findViewById(R.id.ll_check);
            hodler.checkBox = convertView.findViewById(R.id.check_box);
            hodler.tvShopName = convertView.findViewById(R.id.tv_shop_name);
            convertView.setTag(hodler);
        } else {
            hodler = (GroupHodler) convertView.getTag();
        }
        AllGoodsBean.DataBean bean = contentBeans.get(groupPosition);
        hodler.tvShopName.setText(bean.getShopName());
        hodler.checkBox.setChecked(bean.ischeck());
        checkStyle(hodler.checkBox);
        final View row = convertView;
        hodler.llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    // Child position -1 tells the page that the shop-level checkbox was tapped
                    // rather than a SKU.
                    itemClick.click(row, v, groupPosition, -1);
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildHodler hodler;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cart_child, parent, false);
            hodler = new ChildHodler();
            hodler.llCheckChild = convertView.findViewById(R.id.ll_check_child);
            hodler.checkBox = convertView.findViewById(R.id.item_chlid_check);
            hodler.ivImage = convertView.findViewById(R.id.item_chlid_image);
            hodler.tvName = convertView.findViewById(R.id.item_chlid_name);
            hodler.tvSpec = convertView.findViewById(R.id.tv_spce);
            hodler.tvPrice = convertView.findViewById(R.id.tv_price);
            hodler.tvReduce = convertView.findViewById(R.id.tv_reduce);
            hodler.tvAmount = convertView.findViewById(R.id.tv_amount);
            hodler.tvAdd = convertView.findViewById(R.id.tv_add);
            hodler.tvDelete = convertView.findViewById(R.id.tv_delete);
            convertView.setTag(hodler);
        } else {
            hodler = (ChildHodler) convertView.getTag();
        }
        final AllGoodsBean.DataBean.VbCartSkuBean sku = contentBeans.get(groupPosition).getVbCartSku().get(childPosition);
        final AllGoodsBean.DataBean.VbCartSkuBean.TbSkuWithBLOBsBean skuInfo = sku.getTbSkuWithBLOBs();
        hodler.checkBox.setChecked(sku.ischeck());
        checkStyle(hodler.checkBox);
        // The image path goes through TextsUtils.isImg before the host prefix is added.
        // getTbSkuWithBLOBs is used here, and again in minNum, without a null check.
        Glide.with(mContext).load("https://www.mall.example" + TextsUtils.isImg(skuInfo.getSkuMainImages()))
                .placeholder(R.drawable.putumoren).error(R.drawable.putumoren)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(hodler.ivImage);
        hodler.tvName.setText(skuInfo.getSkuTitle());
        // A missing spec goes through TextsUtils.isEmptys with an empty default.
        hodler.tvSpec.setText(TextsUtils.isEmptys(skuInfo.getSkuOwnSpec(), ""));
        hodler.tvPrice.setText(mContext.getString(R.string.money_code) + skuInfo.getSkuVipPrice());
        // amount() may show a pending value rather than the bean's cartQuantity.
        hodler.tvAmount.setText(String.valueOf(amount(sku)));

        final View row = convertView;
        View.OnClickListener checkListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.click(row, v, groupPosition, childPosition);
                }
            }
        };
        // Checking the row and deleting it share one listener. The page tells them apart by the
        // tapped view, and the row view is passed along too.
        hodler.llCheckChild.setOnClickListener(checkListener);
        hodler.tvDelete.setOnClickListener(checkListener);
        hodler.tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The step is computed from the displayed amount. With a minimum of 1, two quick
                // taps from 3 request 2 and then 1, even before the server answers.
                changeAmount(hodler.tvAmount, sku, groupPosition, childPosition, amount(sku) - 1);
            }
        });
        hodler.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeAmount(hodler.tvAmount, sku, groupPosition, childPosition, amount(sku) + 1);
            }
        });
        hodler.tvAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputAmount(hodler.tvAmount, sku, groupPosition, childPosition);
            }
        });
        return convertView;
    }

    /**
     * 加减按钮: 交给页面去改服务端的数量, 不低于最小量时先显示新数量
     */
    private void changeAmount(TextView tvAmount, AllGoodsBean.DataBean.VbCartSkuBean sku, int groupPosition, int childPosition, int value) {
        // The page is notified even below the minimum, while the shown value only changes at or
        // above it. For example, skuInt3 1 and skuInt2 5 give a minimum of 5, so minus from 5
        // sends 4 but the row keeps showing 5.
        if (amountView != null) {
            amountView.clicks(groupPosition, childPosition, value);
        }
        if (value >= minNum(sku)) {
            shown.put(sku.getTbMallcart().getCartId(), value);
            tvAmount.setText(String.valueOf(value));
        }
    }

    /**
     * 显示的数量: 有待确认的用它, 服务端确认后(数量相同)即丢掉
     */
    private int amount(AllGoodsBean.DataBean.VbCartSkuBean sku) {
        // Example: a cartQuantity of 3 with a pending 4 shows 4. When a refresh brings
        // cartQuantity 4, the entry matches, is removed, and 4 then comes from the bean. If the
        // server keeps 3, the pending 4 stays until a new list arrives.
        int cartId = sku.getTbMallcart().getCartId();
        int quantity = sku.getTbMallcart().getCartQuantity();
        Integer value = shown.get(cartId);
        if (value == null || value == quantity) {
            shown.remove(cartId);
            return quantity;
        }
        return value;
    }

    /**
     * 点数量弹出输入框, 确定后以 子条目位置 -> 数量 交给页面
     */
    private void inputAmount(final TextView tvAmount, final AllGoodsBean.DataBean.VbCartSkuBean sku, final int groupPosition, final int childPosition) {
        // The field starts with the displayed amount, and the cursor is placed after it.
        final EditText editText = new EditText(mContext);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setText(String.valueOf(amount(sku)));
        editText.setSelection(editText.getText().length());
        new AlertDialog.Builder(mContext)
                .setTitle(mContext.getString(R.string.cart_num_title))
                .setView(editText)
                .setNegativeButton(mContext.getString(R.string.common_cancel), null)
                .setPositiveButton(mContext.getString(R.string.common_sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = editText.getText().toString().trim();
                        // Empty input is ignored, and more than nine digits is rejected so
                        // parseInt stays within int range: nine nines is 999,999,999, below
                        // 2,147,483,647.
                        if (TextUtils.isEmpty(text) || text.length() > 9) {
                            return;
                        }
                        int value = Integer.parseInt(text);
                        // The ILvAmountViewE callback takes a map from child position to quantity,
                        // here with a single entry.
                        Map<Integer, Integer> map = new HashMap<>();
                        map.put(childPosition, value);
                        if (amountViewe != null) {
                            amountViewe.clicksE(groupPosition, childPosition, map);
                        }
                        // As with the buttons, the page always receives the typed value, but the
                        // row only shows it at or above the minimum. A typed 0 is sent but not
                        // displayed whenever the minimum is above 0.
                        if (value >= minNum(sku)) {
                            shown.put(sku.getTbMallcart().getCartId(), value);
                            tvAmount.setText(String.valueOf(value));
                        }
                    }
                }).show();
    }

    /**
     * When skuInt3 is 1 the minimum comes from skuInt2; otherwise it is skuInt3 itself. So skuInt3
     * 1 with skuInt2 6 gives 6, and skuInt3 10 gives 10.
     */
    private int minNum(AllGoodsBean.DataBean.VbCartSkuBean sku) {
        int skuInt3 = sku.getTbSkuWithBLOBs().getSkuInt3();
        return skuInt3 == 1 ? sku.getTbSkuWithBLOBs().getSkuInt2() : skuInt3;
    }

    /**
     * 关爱专区(zoneId "1")用绿色的勾选框
     */
    private void checkStyle(CheckBox checkBox) {
        // Both branches set a background, so a recycled checkbox never keeps the other zone's
        // style.
        if (TextUtils.equals(zoneId, "1")) {
            checkBox.setBackgroundResource(R.drawable.checkbox_payment_health);
        } else {
            checkBox.setBackgroundResource(R.drawable.checkbox_payment);
        }
    }

    /**
     * Holders are stored in each row's tag, so recycled rows skip findViewById.
     */
    static class GroupHodler {
        LinearLayout llCheck;
        CheckBox checkBox;
        TextView tvShopName;
    }

    static class ChildHodler {
        LinearLayout llCheckChild;
        CheckBox checkBox;
        ImageView ivImage;
        TextView tvName;
        TextView tvSpec;
        TextView tvPrice;
        TextView tvReduce;
        TextView tvAmount;
        TextView tvAdd;
        TextView tvDelete;
    }
}
