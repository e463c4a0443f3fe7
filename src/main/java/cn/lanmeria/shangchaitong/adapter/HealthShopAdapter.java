/*
 * Lists a shop's products in a RecyclerView where each item chooses its own layout.
 * getItemViewType maps a bean's line value of 0 to the card layout and any other value to
 * item_health_goods2, and onBindViewHolder sets the image size, margins and corner rounding to
 * match. Prices depend on a login flag read once in the constructor, and taps report the bound
 * position to OnItemClickListener.
 */
package cn.lanmeria.shangchaitong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.bean.RpHealthShop;
import cn.lanmeria.shangchaitong.utils.GlideRoundCornersTransUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;

import java.util.List;

/**
 * 健康店铺的商品：line 为 0 时两列卡片，为 1 时单列条目；未登录时会员价处显示登录提示
 */
public class HealthShopAdapter extends RecyclerView.Adapter<HealthShopAdapter.GridViewHolder> {
    public Context mContext;
    private List<? extends RpHealthShop.SpuListBean> mDateBeen;
    private OnItemClickListener listener;
    //登录状态只在创建时读取一次
    private final boolean isLogin;

    public HealthShopAdapter(Context mContext) {
        this.mContext = mContext;
        isLogin = SPutils.getBoolean(mContext, "isLogin", false);
    }

    public void setDateBeen(List<? extends RpHealthShop.SpuListBean> mDateBeen) {
        this.mDateBeen = mDateBeen;
        notifyDataSetChanged();
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate;
        if (viewType == 0) {
            inflate = View.inflate(mContext, R.layout.item_health_goods, null);
        } else {
            inflate = View.inflate(mContext, R.layout.item_health_goods2, null);
        }
        return new GridViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, final int position) {
        // 图片边长：半屏宽减去间距
        int screenWidth = Uiutils.getScreenWidth(mContext) / 2 - Uiutils.dp2px(mContext, 3) - 6;
        // mDateBeen is non-null here, because getItemCount returns 0 otherwise and no bind takes
        // place.
        RpHealthShop.SpuListBean detaBean = mDateBeen.get(position);
        String chushi = TextsUtils.isImg(detaBean.getImage());
        LinearLayout.LayoutParams layoutParam;
        // Type 0: the image spans the card's width, is screenWidth tall, and is rounded on both
        // top corners.
        if (getItemViewType(position) == 0) {
            layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth);
            Glide.with(mContext).load("https://www.mall.example" + chushi).bitmapTransform(new GlideRoundCornersTransUtils(mContext, Uiutils.dp2px(mContext, 15), GlideRoundCornersTransUtils.CornerType.LEFT_TOP), new GlideRoundCornersTransUtils(mContext, Uiutils.dp2px(mContext, 15), GlideRoundCornersTransUtils.CornerType.RIGHT_TOP)).placeholder(R.drawable.putumoren).error(R.drawable.putumoren).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.mImageView);
            // 左列两侧留边，右列只留右边
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // An even position is treated as the left column. For example, position 2 gets 6dp on
            // both sides, while position 3 gets only the 6dp on the right.
            if (position % 2 == 0) {
                params.leftMargin = Uiutils.dp2px(mContext, 6);
            }
            params.rightMargin = Uiutils.dp2px(mContext, 6);
            params.bottomMargin = Uiutils.dp2px(mContext, 6);
            // These params replace llItem's layout params only for card items; single-column items
            // keep the ones from their layout.
            holder.llItem.setLayoutParams(params);
        } else {
            // The single-column image is a square 50dp narrower than screenWidth, rounded 5dp on
            // every corner. With screenWidth 525 and dp2px(50) returning 150, each side is 375.
            layoutParam = new LinearLayout.LayoutParams(screenWidth - Uiutils.dp2px(mContext, 50), screenWidth - Uiutils.dp2px(mContext, 50));
            Glide.with(mContext).load("https://www.mall.example" + chushi).bitmapTransform(new GlideRoundCornersTransUtils(mContext, Uiutils.dp2px(mContext, 5), GlideRoundCornersTransUtils.CornerType.ALL)).placeholder(R.drawable.putumoren).error(R.drawable.putumoren).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.mImageView);
        }
        // Applied after both branches, so whichever size was chosen takes effect.
        holder.mImageView.setLayoutParams(layoutParam);
        holder.mTextView.setText(detaBean.getSpuTitle());
        holder.mTexView2.setText(TextsUtils.span(mContext.getString(R.string.market_price) + mContext.getString(R.string.money_code) + detaBean.getSpuMaxPrice()));
        if (isLogin) {
            holder.mTextView1.setText(mContext.getString(R.string.money_code) + detaBean.getSpuMinPrice());
        } else {
            holder.mTextView1.setText(TextsUtils.spanColor(mContext, mContext.getString(R.string.money_code2) + mContext.getString(R.string.login_look)));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Any line value other than 0, including negative ones, gives type 1.
        if (mDateBeen.get(position).getLine() == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 items.
        if (mDateBeen != null && mDateBeen.size() > 0) {
            return mDateBeen.size();
        }
        return 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        TextView mTextView;
        TextView mTextView1;
        TextView mTexView2;
        LinearLayout llItem;

        public GridViewHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.syjxtimage);
            mTextView = (TextView) itemView.findViewById(R.id.syjxname);
            mTextView1 = (TextView) itemView.findViewById(R.id.syjxprice);
            mTexView2 = (TextView) itemView.findViewById(R.id.syjxptjiage);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }
}
