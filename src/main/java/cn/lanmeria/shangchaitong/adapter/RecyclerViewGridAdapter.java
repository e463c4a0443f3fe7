/*
 * Drives a RecyclerView of home-page section cells. The caller hands in a list of
 * RpHomActivity.AvViewListBean through setDateBeen. onBindViewHolder then fills each cell with the
 * bean's activity name, subhead and an image loaded by Glide. A tap is passed on as the bound
 * position to whatever listener setOnItemClickListener stored. Until a list is set, getItemCount
 * reports zero, so nothing is bound.
 */
package cn.lanmeria.shangchaitong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.bean.RpHomActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * 首页分区档口(两列):活动名、副标题、随机图
 */
public class RecyclerViewGridAdapter extends RecyclerView.Adapter<RecyclerViewGridAdapter.GridViewHolder> {

    private Context mContext;
    /**
     * Stored by reference, so changes made to the caller's list show only after setDateBeen or
     * another notify call.
     */
    private List<RpHomActivity.AvViewListBean> mDateBeen;
    /**
     * May stay null; taps are then ignored rather than failing.
     */
    private OnItemClickListener listener;

    public RecyclerViewGridAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setDateBeen(List<RpHomActivity.AvViewListBean> dateBeen) {
        this.mDateBeen = dateBeen;
        // Full refresh: every visible cell is rebound, since no item ranges are tracked.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_prefecture_item, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, final int position) {
        RpHomActivity.AvViewListBean bean = mDateBeen.get(position);
        holder.tvName.setText(bean.getActivityName());
        holder.tvTitle.setText(bean.getActivitySubhead());
        // getRandomImage is appended to a fixed host prefix, so the bean is expected to carry a
        // path. The same drawable shows while loading and on error, and DiskCacheStrategy.ALL
        // keeps both the fetched and the resized image on disk.
        Glide.with(mContext).load("https://www.mall-app.example" + bean.getRandomImage()).placeholder(R.drawable.putumoren)
                .error(R.drawable.putumoren).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivImage);
        // A fresh click listener is attached on every bind. It captures the position of that bind,
        // so a recycled cell reports its new index.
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
        // A null list, before setDateBeen is called, counts as zero items.
        return mDateBeen != null ? mDateBeen.size() : 0;
    }

    /**
     * Receives the adapter position of the tapped cell, an index into the list last given to
     * setDateBeen.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * Looks up the three child views once per inflated cell, so binding only sets their contents.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTitle;
        ImageView ivImage;

        public GridViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_prefecture_name);
            tvTitle = itemView.findViewById(R.id.tv_prefecture_title);
            ivImage = itemView.findViewById(R.id.iv_prefecture);
        }
    }
}
