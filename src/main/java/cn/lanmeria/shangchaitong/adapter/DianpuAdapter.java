/*
 * Shows shop products in a RecyclerView in one of two card styles, chosen per row from the bean's
 * line value. setDateBeen swaps in the list and redraws; getItemViewType picks the style,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder sizes the image from half
 * the screen width and fills the title, market price and either the sale price or a login prompt.
 * The login state is read once, when the adapter is built. Taps go to the listener set through
 * setOnItemClickListener.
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
import com.norvivex.common.wight.MyTextView;

import java.util.List;

public class DianpuAdapter extends RecyclerView.Adapter<DianpuAdapter.GridViewHolder> {
    public Context mContext;
    List<RpHealthShop.SpuListBean> mDateBeen;
    private OnItemClickListener listener;
    /**
     * Read from preferences only in the constructor, so logging in or out later does not change
     * the price text until a new adapter is made.
     */
    private final boolean isLogin;

    public DianpuAdapter(Context mContext) {
        this.mContext = mContext;
        isLogin = SPutils.getBoolean(mContext, "isLogin", false);
    }

    public void setDateBeen(List<RpHealthShop.SpuListBean> mDateBeen) {
        this.mDateBeen = mDateBeen;
        notifyDataSetChanged();
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate;
        if (viewType == 0) {
            inflate = View.inflate(mContext, R.layout.dianpu_item, null);
        } else {
            inflate = View.inflate(mContext, R.layout.dianpu_item2, null);
        }

        return new GridViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, final int position) {
        int screenWidth = Uiutils.getScreenWidth(mContext);
        // Both styles start from half the screen width less 3dp and then 6px more; for example,
        // with a 1080px screen and dp2px(3) returning 9, this gives 540 - 9 - 6 = 525.
        screenWidth = screenWidth / 2 - Uiutils.dp2px(mContext, 3);

        screenWidth = screenWidth - 6;


        RpHealthShop.SpuListBean detaBean = mDateBeen.get(position);
        String chushi = TextsUtils.isImg(detaBean.getImage());
        LinearLayout.LayoutParams layoutParam;
        // Type 0 shows a full-width image whose height is the width worked out above, with only
        // the top two corners rounded by 15dp, and uses the first title view.
        if (getItemViewType(position) == 0) {
            layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth);
            Glide.with(mContext).load("https://www.mall.example" + chushi).bitmapTransform(new GlideRoundCornersTransUtils(mContext, Uiutils.dp2px(mContext, 15), GlideRoundCornersTransUtils.CornerType.LEFT_TOP), new GlideRoundCornersTransUtils(mContext, Uiutils.dp2px(mContext, 15), GlideRoundCornersTransUtils.CornerType.RIGHT_TOP)).placeholder(R.drawable.putumoren).error(R.drawable.putumoren).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.mImageView);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Parity of the adapter position sets the card margins: even rows get 6dp on both
            // sides, odd rows only on the right; all rows get 6dp below.
            if (position % 2 == 0) {
                params.leftMargin = Uiutils.dp2px(mContext, 6);
                params.rightMargin = Uiutils.dp2px(mContext, 6);
            } else {
                params.rightMargin = Uiutils.dp2px(mContext, 6);
            }
            params.bottomMargin = Uiutils.dp2px(mContext, 6);
            holder.llItem.setLayoutParams(params);
            holder.mTextView.setVisibility(View.VISIBLE);
            holder.mTextView2.setVisibility(View.GONE);

            holder.mTextView.setText(detaBean.getSpuTitle());
        } else {
            // Type 1 shows a square image whose side is 50dp less than the computed width; with
            // 525px and dp2px(50) returning 150, the side is 375px. All corners are rounded by 5dp
            // and the title goes in the second title view.
            layoutParam = new LinearLayout.LayoutParams(screenWidth - Uiutils.dp2px(mContext, 50), screenWidth - Uiutils.dp2px(mContext, 50));
            Glide.with(mContext).load("https://www.mall.example" + chushi).bitmapTransform(new GlideRoundCornersTransUtils(mContext, Uiutils.dp2px(mContext, 5), GlideRoundCornersTransUtils.CornerType.ALL)).placeholder(R.drawable.putumoren).error(R.drawable.putumoren).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.mImageView);

            holder.mTextView.setVisibility(View.GONE);
            holder.mTextView2.setVisibility(View.VISIBLE);
            holder.mTextView2.setText(detaBean.getSpuTitle());
        }

        holder.mImageView.setLayoutParams(layoutParam);


        holder.mTexView2.setText(TextsUtils.span(mContext.getString(R.string.market_price) + mContext.getString(R.string.money_code) + detaBean.getSpuMaxPrice()));


        // When logged in, the minimum price is shown; otherwise a coloured login prompt replaces
        // it.
        if (isLogin) {
            holder.mTextView1.setText(mContext.getString(R.string.money_code) + detaBean.getSpuMinPrice());
        } else {
            holder.mTextView1.setText(TextsUtils.spanColor(mContext, mContext.getString(R.string.money_code2) + mContext.getString(R.string.login_look)));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the position captured when this row was bound, not the row's
                    // position at tap time.
                    listener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        // Called only for positions below getItemCount, which is 0 for a null list, so the list is
        // not read while it is unset.
        if (mDateBeen.get(position).getLine() == 0) {
            viewType = 0;
        } else {
            viewType = 1;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give 0 rows.
        if (mDateBeen != null && mDateBeen.size() > 0) {
            return mDateBeen.size();
        } else {
            return 0;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public interface OnItemLongClickListener {
        void onClick(int position);
    }

    private OnItemLongClickListener longClickListener;

    public class GridViewHolder extends RecyclerView.ViewHolder {


        ImageView mImageView;
        TextView mTextView;
        MyTextView mTextView2;
        TextView mTextView1;
        LinearLayout llItem;
        TextView mTexView2;

        public GridViewHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.syjxtimage);
            mTextView = (TextView) itemView.findViewById(R.id.syjxname);
            mTextView2 = (MyTextView) itemView.findViewById(R.id.syjxname2);
            mTextView1 = (TextView) itemView.findViewById(R.id.syjxprice);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            mTexView2 = (TextView) itemView.findViewById(R.id.syjxptjiage);

        }
    }
}
