/*
 * Shows JIngxuan products in rows with a rounded image, a title, a market price, and either the
 * lowest price or a login prompt. The list comes from setDateBeen. The login flag comes from
 * shared preferences, read at construction or on setIsLogin. Both setters redraw all rows. Each
 * bind resizes the image to a height derived from the screen width, loads it with Glide from a
 * fixed host plus a path, and attaches a row click that reports the position.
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
import cn.lanmeria.shangchaitong.bean.JIngxuan;
import cn.lanmeria.shangchaitong.utils.GlideRoundCornersTransUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;

import java.util.List;

public class SelectChoseAdapter extends RecyclerView.Adapter<SelectChoseAdapter.GridViewHolder> {
    public Context mContext;
    public List<JIngxuan.TbSpusBean> mDateBeen;
    /**
     * Starts true. setScroll(false) only stores the value, and only setScroll(true) triggers a
     * redraw.
     */
    private boolean isScroll = true;
    private boolean isLogin;

    public SelectChoseAdapter(Context mContext) {
        this.mContext = mContext;
        // The login flag is read once here. Call setIsLogin after the login state changes so rows
        // pick up the new value.
        isLogin = SPutils.getBoolean(mContext, "isLogin", false);
    }

    public void setDateBeen(List<JIngxuan.TbSpusBean> dateBeen) {
        this.mDateBeen = dateBeen;
        notifyDataSetChanged();
    }

    /**
     * Rereads the stored flag and redraws every row so prices or prompts match the new state.
     */
    public void setIsLogin() {
        isLogin = SPutils.getBoolean(mContext, "isLogin", false);
        notifyDataSetChanged();
    }

    public void setScroll(boolean scroll) {
        this.isScroll = scroll;
        if (isScroll) notifyDataSetChanged();
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(mContext, R.layout.syjingxuan_item, null);
        return new GridViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, final int position) {
        // The height is half the screen width minus 3dp minus 6px. For a 1080px screen at 3x
        // density, 1080 / 2 - 9 - 6 = 525px.
        int screenWidth = Uiutils.getScreenWidth(mContext) / 2 - Uiutils.dp2px(mContext, 3) - 6;
        // Full width and that fixed height replace the image's layout params on every bind.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth);
        holder.mImageView.setLayoutParams(layoutParams);
        JIngxuan.TbSpusBean dateBean = mDateBeen.get(position);
        holder.mTextView.setText(dateBean.getSpuTitle());
        String chushi = TextsUtils.isImg(dateBean.getImage());
        Glide.with(holder.mImageView.getContext())//上下文
                .load("https://www.mall.example" + chushi)
                .bitmapTransform( new GlideRoundCornersTransUtils(mContext, Uiutils.dp2px(mContext, 15), GlideRoundCornersTransUtils.CornerType.LEFT_TOP),
                        new GlideRoundCornersTransUtils(mContext, Uiutils.dp2px(mContext, 15), GlideRoundCornersTransUtils.CornerType.RIGHT_TOP))
                .placeholder(R.drawable.putumoren)
                .error(R.drawable.putumoren)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.mImageView);
        holder.mTexView2.setText(TextsUtils.span(mContext.getString(R.string.market_price) + mContext.getString(R.string.money_code) + dateBean.getSpuMaxPrice()));
        // Signed-in users see the lowest SPU price. Others see the money_code2 and login_look
        // strings passed through TextsUtils.spanColor instead.
        if (isLogin)
            holder.mTextView1.setText(mContext.getString(R.string.money_code) + dateBean.getSpuMinPrice());
        else
            holder.mTextView1.setText(TextsUtils.spanColor(mContext, mContext.getString(R.string.money_code2) + mContext.getString(R.string.login_look)));
        // The position is captured at bind time, and the listener is read at tap time.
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
        // Null or empty data gives zero rows.
        if (mDateBeen != null && mDateBeen.size() > 0) {
            return mDateBeen.size();
        }
        return 0;
    }

    private OnItemClickListener listener;
    private OnItemLongClickListener longClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    public interface OnItemLongClickListener {
        void onClick(int position);
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {

        ImageView mImageView;
        TextView mTextView;
        TextView mTextView1;
        TextView mTexView2;

        public GridViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused across binds.
            mImageView = (ImageView) itemView.findViewById(R.id.syjxtimage);
            mTextView = (TextView) itemView.findViewById(R.id.syjxname);
            mTextView1 = (TextView) itemView.findViewById(R.id.syjxprice);
            mTexView2 = (TextView) itemView.findViewById(R.id.syjxptjiage);
        }
    }
}
