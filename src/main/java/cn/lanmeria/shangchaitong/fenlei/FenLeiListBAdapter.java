/*
 * Renders RpHealthTypeSearch product entries either as a tall card or as a compact square tile,
 * chosen per entry by its line value. setDateBeen replaces the list and refreshes it.
 * onBindViewHolder sizes the image from half the screen width, loads it through Glide with rounded
 * corners, fills in the title and prices, and reports taps by position to the OnItemClickListener.
 * Whether the member price or a login prompt appears depends on a login flag read once, when the
 * adapter is built.
 */
package cn.lanmeria.shangchaitong.fenlei;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.bean.RpHealthTypeSearch;
import cn.lanmeria.shangchaitong.utils.GlideRoundCornersTransUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;
import com.norvivex.common.wight.MyTextView;

import java.util.List;

public class FenLeiListBAdapter extends RecyclerView.Adapter<FenLeiListBAdapter.GridViewHolder> {

    private OnItemLongClickListener longClickListener;
    public List<RpHealthTypeSearch.SpuListBean> mDateBeen;
    private OnItemClickListener listener;
    public Context mContext;
    /**
     * Read from SPutils only in the constructor, so a login after the adapter exists shows up only
     * once a new adapter is created.
     */
    private final boolean isLogin;

    public FenLeiListBAdapter(Context mContext) {
        this.mContext = mContext;
        isLogin = SPutils.getBoolean(mContext, "isLogin", false);
    }

    public void setDateBeen(List<RpHealthTypeSearch.SpuListBean> dateBeen) {
        mDateBeen = dateBeen;
        notifyDataSetChanged();
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // View type 0 (line == 0) inflates fenlei_list_item and any other type inflates
        // fenlei_list_item2. Inflating with a null parent leaves the root without parent layout
        // params.
        if (viewType == 0) {
            view = View.inflate(mContext, R.layout.fenlei_list_item, null);
        } else {
            view = View.inflate(mContext, R.layout.fenlei_list_item2, null);
        }
        return new GridViewHolder(view);

    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, final int position) {

        RpHealthTypeSearch.SpuListBean detaBean = mDateBeen.get(position);
        String chushi = TextsUtils.isImg(detaBean.getImage());


        int screen_width = Uiutils.getScreenWidth(mContext);
        // Side length v is half the screen width minus 3dp and 6px; for a 1080px screen at density
        // 3 that is 540 - 9 - 6 = 525 px.
        int v = screen_width / 2 - Uiutils.dp2px(mContext, 3) - 6;

        LinearLayout.LayoutParams layoutParams;

        // Card: the image is full width and v tall, and only its two top corners are rounded, by
        // 15dp.
        if (getItemViewType(position) == 0) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, v);
            Glide.with(mContext).load("https://www.mall.example" + chushi)
                    .bitmapTransform(new GlideRoundCornersTransUtils(mContext,
                                    Uiutils.dp2px(mContext, 15), GlideRoundCornersTransUtils.CornerType.LEFT_TOP),
                            new GlideRoundCornersTransUtils(mContext,
                                    Uiutils.dp2px(mContext, 15), GlideRoundCornersTransUtils.CornerType.RIGHT_TOP))
                    .placeholder(R.drawable.putumoren).error(R.drawable.putumoren)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.mImageView);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Even positions get 6dp on both sides and odd ones only on the right, plus 6dp below.
            // Parity counts every position in the list, compact tiles included.
            if (position % 2 == 0) {
                layoutParams2.leftMargin = Uiutils.dp2px(mContext, 6);
                layoutParams2.rightMargin = Uiutils.dp2px(mContext, 6);
            } else {
                layoutParams2.rightMargin = Uiutils.dp2px(mContext, 6);
            }
            layoutParams2.bottomMargin = Uiutils.dp2px(mContext, 6);
            holder.ll_item.setLayoutParams(layoutParams2);

            // Cards show the title in mTextView and hide mTextView2, and compact tiles do the
            // opposite, so a recycled holder never keeps both visible.
            holder.mTextView.setVisibility(View.VISIBLE);
            holder.mTextView2.setVisibility(View.GONE);

            holder.mTextView.setText(detaBean.getSpuTitle());

        } else {
            // Compact tile: a square image 50dp smaller than v, for example 525 - 150 = 375 px at
            // density 3, with all four corners rounded by 5dp.
            layoutParams = new LinearLayout.LayoutParams(v - Uiutils.dp2px(mContext, 50), v - Uiutils.dp2px(mContext, 50));
            Glide.with(mContext).load("https://www.mall.example" + chushi)
                    .bitmapTransform(new GlideRoundCornersTransUtils(mContext,
                                    Uiutils.dp2px(mContext, 5), GlideRoundCornersTransUtils.CornerType.ALL))
                    .placeholder(R.drawable.putumoren).error(R.drawable.putumoren)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.mImageView);
            holder.mTextView.setVisibility(View.GONE);
            holder.mTextView2.setVisibility(View.VISIBLE);

            holder.mTextView2.setText(detaBean.getSpuTitle());

        }
        holder.mImageView.setLayoutParams(layoutParams);
        // mTexView2, not mTextView2, shows the market label, currency and maximum price for both
        // view types.
        holder.mTexView2.setText(TextsUtils.span(mContext.getString(R.string.market_price)
                + mContext.getString(R.string.money_code) + detaBean.getSpuMaxPrice()));
        // When logged in, this shows the currency plus the minimum price. Otherwise it shows the
        // money_code2 and login_look strings, styled through TextsUtils.spanColor.
        if (isLogin) {
            holder.mTextView1.setText(mContext.getString(R.string.money_code) + detaBean.getSpuMinPrice());

        } else {
            holder.mTextView1.setText(TextsUtils.spanColor(mContext, mContext.getString(R.string.money_code2) + mContext.getString(R.string.login_look)));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the position captured at bind time; when no listener is set, no
                    // callback fires.
                    listener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Any nonzero line, positive or negative, gives type 1.
        if (mDateBeen.get(position).getLine() == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as zero items, so getItemViewType and
        // onBindViewHolder run only when the list has entries.
        if (mDateBeen != null && mDateBeen.size() > 0) {
            return mDateBeen.size();
        }
        return 0;
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        TextView mTextView;
        MyTextView mTextView2;
        TextView mTextView1;
        TextView mTexView2;
        LinearLayout ll_item;

        public GridViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.syjxtimage);
            mTextView = itemView.findViewById(R.id.syjxname);
            mTextView2 = itemView.findViewById(R.id.syjxname2);
            mTextView1 = itemView.findViewById(R.id.syjxprice);
            mTexView2 = itemView.findViewById(R.id.syjxptjiage);
            ll_item = itemView.findViewById(R.id.ll_item);

        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }


    public interface OnItemLongClickListener {
        void onClick(int position);
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
