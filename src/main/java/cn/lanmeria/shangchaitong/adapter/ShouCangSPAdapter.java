/*
 * Lists ShouCangSPBean products with an image, a title, a current price and a market price line,
 * plus two action texts. The list comes from setCompanyBeans, which redraws all rows. The row,
 * scsplist_quxiao and scspgo views get the adapter as their click listener once per holder. Each
 * bind writes the position into their tags, and onClick reads it back and forwards the tapped view
 * and position to the listener. All three report ViewName.ITEM, so only the view's id tells which
 * one was tapped.
 */
package cn.lanmeria.shangchaitong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.bean.ShouCangSPBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvivex.common.utils.TextsUtils;

import java.util.List;

public class ShouCangSPAdapter extends RecyclerView.Adapter<ShouCangSPAdapter.MyHolder> implements View.OnClickListener {

    public Context mContext;
    private List<ShouCangSPBean.SpuListBean> companyBeans;

    public ShouCangSPAdapter(Context mContext) {
        this.mContext = mContext;
    }


    public void setCompanyBeans(List<ShouCangSPBean.SpuListBean> companyBeans) {
        this.companyBeans = companyBeans;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.shoucangsp_item, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        ShouCangSPBean.SpuListBean companyBean = companyBeans.get(position);
        // The stored image value passes through TextsUtils.isImg before the host is put in front
        // of it.
        String tupian = companyBean.getSpuImage();
        String img = TextsUtils.isImg(tupian);
        Glide.with(mContext)
                .load("https://www.mall.example" + img)
                .placeholder(R.drawable.putumoren)
                .error(R.drawable.putumoren)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.mimageView);
        holder.mTitle.setText(companyBean.getSpuTitle());
        // The main price uses getSpuPrice, while the market line below uses getSpuPriceMax.
        holder.mPrice.setText(mContext.getString(R.string.money_code) + companyBean.getSpuPrice());
        // All three clickable views carry the position so onClick can report which row was tapped,
        // even after recycling.
        holder.rlItem.setTag(position);
        holder.scsplist_quxiao.setTag(position);
        holder.scspgo.setTag(position);
        // The market label, money sign and highest price go through TextsUtils.span as one string.
        holder.putong_price.setText(TextsUtils.span(mContext.getString(R.string.market_price) + mContext.getString(R.string.money_code) + companyBean.getSpuPriceMax()));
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
        RelativeLayout rlItem;
        TextView putong_price;
        TextView scsplist_quxiao;
        TextView scspgo;

        public MyHolder(View itemView) {
            super(itemView);
            mimageView = (ImageView) itemView.findViewById(R.id.scsplist_image);
            mTitle = (TextView) itemView.findViewById(R.id.scsplist_title);
            rlItem = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            // The listener is attached once here, and the row's position is read from the tag on
            // each tap.
            rlItem.setOnClickListener(ShouCangSPAdapter.this);
            scsplist_quxiao = (TextView) itemView.findViewById(R.id.scsplist_quxiao);
            scspgo = (TextView) itemView.findViewById(R.id.scspgo);
            putong_price = (TextView) itemView.findViewById(R.id.putong_price);
            mPrice = (TextView) itemView.findViewById(R.id.scsplist_price);
            scsplist_quxiao.setOnClickListener(ShouCangSPAdapter.this);
            scspgo.setOnClickListener(ShouCangSPAdapter.this);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * Only ITEM is used here.
     */
    public enum ViewName {
        ITEM,
        PRACTISE
    }

    @Override
    public void onClick(View v) {
        // Only the three views tagged in onBindViewHolder use this listener, so their tag holds a
        // row position when a tap arrives.
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            // The three cases make the same call, and the passed view shows which one was tapped.
            switch (v.getId()) {
                case R.id.rl_item:
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
                    break;
                case R.id.scspgo:
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
                    break;
                case R.id.scsplist_quxiao:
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
