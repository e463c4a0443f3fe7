/*
 * Shows search-result products as two-column cards in a RecyclerView. setDateBeen replaces the
 * list and refreshes. onBindViewHolder sizes the image from the screen width, loads it with
 * rounded top corners, and fills in the title, the market price and either the member price or a
 * login prompt. zoneId is set separately and only changes the price colour. Clicks are reported by
 * position to an optional listener.
 */
package cn.lanmeria.shangchaitong.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.bean.RpHomeSearch;
import cn.lanmeria.shangchaitong.utils.GlideRoundCornersTransUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;

import java.util.List;

/**
 * 搜索结果的双列商品卡片; 未登录时价格处显示"登录查看"
 */
public class HomeSearchAdapter extends RecyclerView.Adapter<HomeSearchAdapter.GridViewHolder> {
    private Context mContext;
    private List<RpHomeSearch.SpuListBean> mDateBeen;
    private OnItemClickListener listener;
    private String zoneId;
    /**
     * 登录状态只在创建时读一次
     */
    private final boolean isLogin;

    public HomeSearchAdapter(Context mContext) {
        this.mContext = mContext;
        // Because the flag is final and read only here, logging in while this adapter exists does
        // not reveal prices; a new adapter has to be created.
        isLogin = SPutils.getBoolean(mContext, "isLogin", false);
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setDateBeen(List<RpHomeSearch.SpuListBean> dateBeen) {
        this.mDateBeen = dateBeen;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridViewHolder(View.inflate(mContext, R.layout.shangxin_item, null));
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, final int position) {
        RpHomeSearch.SpuListBean detaBean = mDateBeen.get(position);
        // 图片高 = 半屏宽 - 3dp - 6px, 与其它商品卡片一致
        int height = Uiutils.getScreenWidth(mContext) / 2 - Uiutils.dp2px(mContext, 3) - 6;
        holder.mImageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        // The stored path goes through TextsUtils.isImg before the host prefix is added. The two
        // transforms round the top-left and top-right corners by 15dp each and leave the bottom
        // corners square.
        Glide.with(mContext).load("https://www.mall.example" + TextsUtils.isImg(detaBean.getImage()))
                .bitmapTransform(new GlideRoundCornersTransUtils(mContext, Uiutils.dp2px(mContext, 15), GlideRoundCornersTransUtils.CornerType.LEFT_TOP),
                        new GlideRoundCornersTransUtils(mContext, Uiutils.dp2px(mContext, 15), GlideRoundCornersTransUtils.CornerType.RIGHT_TOP))
                .placeholder(R.drawable.putumoren).error(R.drawable.putumoren)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.mImageView);
        holder.mTextView.setText(detaBean.getSpuTitle());
        // The market price line uses getSpuMaxPrice, while the logged-in price below uses
        // getSpuMinPrice.
        holder.mTexView2.setText(TextsUtils.span(mContext.getString(R.string.market_price) + mContext.getString(R.string.money_code) + detaBean.getSpuMaxPrice()));
        if (isLogin) {
            holder.mTextView1.setText(mContext.getString(R.string.money_code) + detaBean.getSpuMinPrice());
        } else {
            // Logged-out users get a coloured prompt in place of the price, so the minimum price
            // is never put on screen.
            holder.mTextView1.setText(TextsUtils.spanColor(mContext, mContext.getString(R.string.money_code2) + mContext.getString(R.string.login_look)));
        }
        // 关爱专区(zoneId "1")价格用绿色
        if (TextUtils.equals(zoneId, "1")) {
            holder.mTextView1.setTextColor(ContextCompat.getColor(mContext, R.color.color63d017));
        }
        // position is captured at bind time, so the listener reports the index the row had when it
        // was last bound.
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
    public int getItemCount() {
        // A null list shows nothing, so the adapter is usable before setDateBeen is first called.
        return mDateBeen == null ? 0 : mDateBeen.size();
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        TextView mTextView;
        TextView mTextView1;
        TextView mTexView2;

        public GridViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.syjxtimage);
            mTextView = itemView.findViewById(R.id.syjxname);
            mTextView1 = itemView.findViewById(R.id.syjxprice);
            mTexView2 = itemView.findViewById(R.id.syjxptjiage);
        }
    }
}
