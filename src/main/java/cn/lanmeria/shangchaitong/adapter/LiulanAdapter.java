/*
 * Shows a list of LiuLanBean products as rows with an image, a title, a market price and a VIP
 * price. setDateBeen swaps in the list and redraws every row. onBindViewHolder reads the item at
 * the row's position, builds the price texts from string resources, loads the image with Glide
 * from a fixed host plus a path, and hooks a row click that reports the position to the registered
 * listener. ButterKnife finds each row's views through the generated GridViewHolder binding.
 */
package cn.lanmeria.shangchaitong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.bean.LiuLanBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvivex.common.utils.TextsUtils;

import java.util.List;

public class LiulanAdapter extends RecyclerView.Adapter<LiulanAdapter.GridViewHolder> {
    public Context mContext;
    public List<LiuLanBean.TbSpusBean> mDateBeen;

    public LiulanAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps a reference to the caller's list, so later changes to that list show only after
     * another notify call.
     */
    public void setDateBeen(List<LiuLanBean.TbSpusBean> dateBeen) {
        this.mDateBeen = dateBeen;
        notifyDataSetChanged();
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout_width and layout_height from the
        // XML are not applied.
        View itemView = View.inflate(mContext, R.layout.liulan_item, null);
        return new GridViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, final int position) {
        LiuLanBean.TbSpusBean dateBean = mDateBeen.get(position);
        holder.liulanname.setText(dateBean.getSpuTitle());
        // The market price uses the highest SPU price, and the VIP line below uses the lowest.
        holder.liulanprice.setText(TextsUtils.span(mContext.getString(R.string.market_price) + mContext.getString(R.string.money_code) + dateBean.getSpuMaxPrice()));
        holder.tvVipPrice.setText(mContext.getString(R.string.money_code) + dateBean.getSpuMinPrice());
        String yuanshi = TextsUtils.isImg(dateBean.getImage());
        Glide.with(mContext)
                .load("https://www.mall.example" + yuanshi)
                .placeholder(R.drawable.putumoren)
                .error(R.drawable.putumoren)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.liulantimage);
        // The listener is read when the tap happens, so a listener set after binding still
        // receives clicks.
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
        // A null list and an empty list both give zero rows, so onBindViewHolder never runs
        // without data.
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
        @BindView(R.id.liulantimage)
        ImageView liulantimage;
        @BindView(R.id.liulanname)
        TextView liulanname;
        @BindView(R.id.liulanprice)
        TextView liulanprice;
        @BindView(R.id.tv_vip_price)
        TextView tvVipPrice;

        public GridViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields through LiulanAdapter$GridViewHolder_ViewBinding,
            // which throws if any of them is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
