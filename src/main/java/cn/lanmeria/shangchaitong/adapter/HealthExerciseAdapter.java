/*
 * Shows health activity products as cards in a RecyclerView. Each card has an image rounded on its
 * top corners, a title, a market price line and a member price. The login flag is read from
 * SPutils once, in the constructor, so a login that happens after the adapter is created appears
 * only with a new adapter. setDateBeen replaces the list and redraws it, and item taps report
 * their position to OnItemClickListener.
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
import cn.lanmeria.shangchaitong.bean.RpHealthExercise;
import cn.lanmeria.shangchaitong.utils.GlideRoundCornersTransUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;

import java.util.List;

/**
 * 健康活动的商品，两列卡片；未登录时会员价处显示登录提示
 */
public class HealthExerciseAdapter extends RecyclerView.Adapter<HealthExerciseAdapter.GridViewHolder> {
    public Context mContext;
    /**
     * setDateBeen stores the caller's list reference, so later changes to that list appear only
     * after a notify call.
     */
    private List<? extends RpHealthExercise.SpuListBean> mDateBeen;
    private OnItemClickListener listener;
    /**
     * Read only once; HealthHomeLikeAdapter inherits the same behaviour.
     */
    private final boolean isLogin;

    public HealthExerciseAdapter(Context mContext) {
        this.mContext = mContext;
        isLogin = SPutils.getBoolean(mContext, "isLogin", false);
    }

    public void setDateBeen(List<? extends RpHealthExercise.SpuListBean> mDateBeen) {
        this.mDateBeen = mDateBeen;
        notifyDataSetChanged();
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so the item layout root's size attributes are not
        // applied.
        View itemView = View.inflate(mContext, R.layout.item_health_goods, null);
        return new GridViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, final int position) {
        // Image height is half the screen width minus a 3dp gap and another 6 pixels. On a
        // 1080-pixel screen where dp2px(3) returns 9, this is 540 - 9 - 6 = 525.
        int screenWidth = Uiutils.getScreenWidth(mContext) / 2 - Uiutils.dp2px(mContext, 3) - 6;
        // The image fills the card's width and takes the height computed above, which keeps it
        // close to square in two columns.
        holder.mImageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth));
        RpHealthExercise.SpuListBean detaBean = mDateBeen.get(position);
        String chushi = TextsUtils.isImg(detaBean.getImage());
        Glide.with(mContext)
                .load("https://www.mall.example" + chushi)
                .bitmapTransform(new GlideRoundCornersTransUtils(mContext, Uiutils.dp2px(mContext, 15), GlideRoundCornersTransUtils.CornerType.LEFT_TOP), new GlideRoundCornersTransUtils(mContext, Uiutils.dp2px(mContext, 15), GlideRoundCornersTransUtils.CornerType.RIGHT_TOP))
                .placeholder(R.drawable.putumoren)
                .error(R.drawable.putumoren)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.mImageView);
        holder.mTextView.setText(detaBean.getSpuTitle());
        holder.mTexView2.setText(TextsUtils.span(mContext.getString(R.string.market_price) + mContext.getString(R.string.money_code) + detaBean.getSpuMaxPrice()));
        // Users who are not logged in see the login prompt in place of the member price.
        if (isLogin) {
            holder.mTextView1.setText(mContext.getString(R.string.money_code) + detaBean.getSpuMinPrice());
        } else {
            holder.mTextView1.setText(TextsUtils.spanColor(mContext, mContext.getString(R.string.money_code2) + mContext.getString(R.string.login_look)));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the position from this bind; if no listener is set, taps are
                    // ignored.
                    listener.onClick(position);
                }
            }
        });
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

        public GridViewHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.syjxtimage);
            mTextView = (TextView) itemView.findViewById(R.id.syjxname);
            mTextView1 = (TextView) itemView.findViewById(R.id.syjxprice);
            mTexView2 = (TextView) itemView.findViewById(R.id.syjxptjiage);
        }
    }
}
