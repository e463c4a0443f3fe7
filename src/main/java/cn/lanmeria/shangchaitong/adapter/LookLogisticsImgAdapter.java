/*
 * Shows a list of image address strings, one picture per row, each loaded as given with Glide.
 * Only the first row shows the gap text view. Every picture uses the adapter's own onClick, which
 * reads the row position from the view's tag and passes it to the registered listener with
 * ViewName.ITEM.
 */
package cn.lanmeria.shangchaitong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanmeria.shangchaitong.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class LookLogisticsImgAdapter extends RecyclerView.Adapter<LookLogisticsImgAdapter.MyHolder> implements View.OnClickListener {

    public Context mContext;
    private List<String> companyBeans;

    public LookLogisticsImgAdapter(Context mContext) {
        this.mContext = mContext;
    }


    public void setCompanyBeans(List<String> companyBeans) {
        this.companyBeans = companyBeans;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_looklogisticsimg, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The string is loaded as it is, with no host prefix, so each entry is used as the full
        // address.
        Glide.with(mContext)
                .load(companyBeans.get(position))
                .placeholder( R.drawable.putumoren)
                .error(R.drawable.putumoren)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.mimageView);
        // Both branches set visibility because a recycled holder keeps the state of the row it
        // last showed.
        if (position == 0){
            holder.tv_gap.setVisibility(View.VISIBLE);
        }else {
            holder.tv_gap.setVisibility(View.GONE);
        }

        // The tag is rewritten on each bind, so after recycling it names the row now shown, and
        // onClick depends on it.
        holder.mimageView.setTag(position);
        holder.mimageView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        if (companyBeans != null && companyBeans.size() > 0) {
            return companyBeans.size();
        }
        return 0;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView mimageView;
        TextView tv_gap;

        public MyHolder(View itemView) {
            super(itemView);
            mimageView = (ImageView) itemView.findViewById(R.id.iv_picture);
            tv_gap = (TextView) itemView.findViewById(R.id.tv_gap);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * This adapter passes only ITEM.
     */
    public enum ViewName {
        ITEM,
        PRACTISE
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            // Only iv_picture is handled, and other ids are ignored.
            switch (v.getId()) {
                case R.id.iv_picture:
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
                    break;
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);

        void onItemLongClick(View view);
    }
}
