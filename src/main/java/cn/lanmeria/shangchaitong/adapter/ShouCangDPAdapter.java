/*
 * Lists ShopListBean shops with an image, a name and a description, and each row has a delete
 * button. The row and the delete button get the adapter as their click listener once per holder.
 * Each bind stores the position in both views' tags, and onClick reads that tag and forwards the
 * view and position to the registered listener. Both taps report ViewName.ITEM, so only the view's
 * id tells them apart.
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
import cn.lanmeria.shangchaitong.bean.ShouCangDPBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class ShouCangDPAdapter extends RecyclerView.Adapter<ShouCangDPAdapter.MyHolder> implements View.OnClickListener {

    public Context mContext;
    private List<ShouCangDPBean.ShopListBean> companyBeans;

    public ShouCangDPAdapter(Context mContext) {
        this.mContext = mContext;
    }


    public void setCompanyBeans(List<ShouCangDPBean.ShopListBean> companyBeans) {
        this.companyBeans = companyBeans;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.shoucangdp_item, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        ShouCangDPBean.ShopListBean companyBean = companyBeans.get(position);
        // The shop image path is appended to the host directly, without the TextsUtils.isImg step
        // that the product adapters use.
        Glide.with(mContext)
                .load("https://www.mall.example" + companyBean.getShopImage())
                .placeholder( R.drawable.putumoren)
                .error(R.drawable.putumoren)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.mimageView);
        holder.mTitle.setText(companyBean.getShopName());
        // String concatenation turns the description into text whatever its type, and a null value
        // shows as "null".
        holder.mPrice.setText(""+companyBean.getShopDes());
        // Tags are rewritten on every bind so a recycled holder reports the row it now shows.
        holder.tvDelete.setTag(position);
        holder.llItem.setTag(position);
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
        TextView mTitle;
        TextView mPrice;
        TextView tvDelete;
        LinearLayout llItem;

        public MyHolder(View itemView) {
            super(itemView);
            mimageView = (ImageView) itemView.findViewById(R.id.scdplist_image);
            mTitle = (TextView) itemView.findViewById(R.id.scdplist_title);
            mPrice = (TextView) itemView.findViewById(R.id.scdplist_content);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            // Set once per holder. The position comes from the tag at click time, not from this
            // constructor.
            llItem.setOnClickListener(ShouCangDPAdapter.this);
            tvDelete.setOnClickListener(ShouCangDPAdapter.this);
        }
    }

    private OnItemClickListener mOnItemClickListener;


    @Override
    public void onClick(View v) {
        // Only llItem and tvDelete carry this listener, and both are tagged in onBindViewHolder.
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            // Both ids make the same listener call.
            switch (v.getId()) {
                case R.id.tv_delete:
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
                    break;
                case R.id.ll_item:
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

    /**
     * Only ITEM is used here.
     */
    public enum ViewName {
        ITEM,
        PRACTISE
    }
}
