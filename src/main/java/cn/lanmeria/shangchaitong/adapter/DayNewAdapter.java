/*
 * Shows product entries in a RecyclerView, one row per item of the list passed to setDateBeen.
 * onBindViewHolder sizes the image from the screen width and loads it with its top corners
 * rounded. It fills the title, a market-price line from the maximum price, and a price line that
 * depends on the login flag read in the constructor. A tap on a row goes to the
 * OnItemClickListener with the bound position.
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

public class DayNewAdapter extends RecyclerView.Adapter<DayNewAdapter.GridViewHolder> {

    public List<RpHealthExercise.SpuListBean> mDateBeen;
    public Context mContext;
    private OnItemClickListener listener;
    private OnItemLongClickListener longClickListener;
    private boolean isLogin;

    public DayNewAdapter(Context mContext) {
        this.mContext = mContext;
        // The login flag is read from SPutils only here, so every row bound later uses this value.
        isLogin = SPutils.getBoolean(mContext, "isLogin", false);
    }


    public void setDateBeen(List<RpHealthExercise.SpuListBean> mDateBeen) {
        this.mDateBeen = mDateBeen;
        notifyDataSetChanged();
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so no parent layout params are applied to it at
        // this point.
        View itemView = View.inflate(mContext, R.layout.shangxin_item, null);
        return new GridViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, final int position) {
        if (mDateBeen!=null && mDateBeen.size()>0) {
            // The image height is half the screen width minus 3 dp minus 6 px, and the width fills
            // the row. On a 1080-pixel-wide screen where 3 dp is 9 px, that is 540 - 9 - 6 = 525
            // px.
            int screenWidth = Uiutils.getScreenWidth(mContext) / 2 - Uiutils.dp2px(mContext, 3) - 6;
            LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth);
            holder.mImageView.setLayoutParams(mLayoutParams);
            RpHealthExercise.SpuListBean detaBean = mDateBeen.get(position);
            // The image path goes through TextsUtils.isImg before the fixed host is prepended.
            String chushi = TextsUtils.isImg(detaBean.getImage());
            // Two transforms round the top-left and top-right corners by 15 dp each.
            Glide.with(mContext)
                    .load("https://www.mall.example" + chushi)
                    .bitmapTransform(new GlideRoundCornersTransUtils(mContext, Uiutils.dp2px(mContext, 15), GlideRoundCornersTransUtils.CornerType.LEFT_TOP), new GlideRoundCornersTransUtils(mContext, Uiutils.dp2px(mContext, 15), GlideRoundCornersTransUtils.CornerType.RIGHT_TOP))
                    .placeholder(R.drawable.putumoren)
                    .error(R.drawable.putumoren)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.mImageView);
            holder.mTextView.setText(detaBean.getSpuTitle());
            holder.mTexView2.setText(TextsUtils.span(mContext.getString(R.string.market_price) + mContext.getString(R.string.money_code) + detaBean.getSpuMaxPrice()));
            // When logged in, the line shows the minimum price. Otherwise it shows text built from
            // money_code2 and login_look through TextsUtils.spanColor instead of a price.
            if (isLogin) {
                holder.mTextView1.setText(mContext.getString(R.string.money_code) + detaBean.getSpuMinPrice());
            } else {
                holder.mTextView1.setText(TextsUtils.spanColor(mContext, mContext.getString(R.string.money_code2) + mContext.getString(R.string.login_look)));
            }

            // The handler is reset on each bind and reports the position captured then. The
            // listener is read at click time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(position);
                    }
                }
            });
        }


    }


    /**
     * Rounds dp to the nearest pixel for positive values. For example, 10 dp at density 2.75 is
     * 27.5 + 0.5 = 28.0, which is cast to 28.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, as does an empty one.
        if (mDateBeen != null && mDateBeen.size() > 0) {
            return mDateBeen.size();
        }

        return 0;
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


    /**
     * The views are looked up once with findViewById when the holder is created and are reused on
     * each bind.
     */
    static class GridViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;
        TextView mTextView1;
        TextView mTexView2;
        ImageView mImageView;

        public GridViewHolder(View view) {
            super(view);
            mImageView = (ImageView) view.findViewById(R.id.syjxtimage);
            mTextView = (TextView) view.findViewById(R.id.syjxname);
            mTextView1 = (TextView) view.findViewById(R.id.syjxprice);
            mTexView2 = (TextView) view.findViewById(R.id.syjxptjiage);
        }
    }
}
