/*
 * Lists customer service staff in a RecyclerView with one row marked as chosen. setCompanyBeans
 * supplies the list, and setSelection records the chosen position and redraws every row so that
 * only that row's check box and selected state are on. Each row shows the avatar, nickname,
 * service details, speciality and a numeric rating both as text and as stars. Taps go to the
 * OnItemClickLitener, which must be set before rows are bound.
 */
package cn.lanmeria.shangchaitong.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.bean.KeFuListBean;
import cn.lanmeria.shangchaitong.utils.OnItemClickLitener;
import com.norvivex.common.utils.TextsUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class KefuListAdapter extends RecyclerView.Adapter<KefuListAdapter.MyHolder> {


    public Context mContext;
    public List<KeFuListBean.AdminListBean> companyBeans;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * -1 means no row is chosen; any position outside the list has the same effect.
     */
    private int selected = -1;

    public KefuListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setCompanyBeans(List<KeFuListBean.AdminListBean> companyBeans) {
        this.companyBeans = companyBeans;
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    /**
     * Redraws all rows, so both the old and the new chosen row are updated.
     */
    public void setSelection(int position) {
        this.selected = position;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kefu_item,
                parent, false);

        return new MyHolder(view);

    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {


        KeFuListBean.AdminListBean companyBean = companyBeans.get(position);


        Glide.with(mContext).load("https://www.mall.example" + companyBean.getAdminImage()).placeholder(R.drawable.putumoren).error(R.drawable.putumoren).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.mimageView);
        holder.mTitle.setText(companyBean.getAdminNickname());
        // Builds one line from two bean fields with string resources between them and three spaces
        // separating the two parts.
        holder.nianxian.setText(mContext.getString(R.string.member01) + companyBean.getAdminStr4() + "   " + mContext.getString(R.string.member02) + companyBean.getAdminInt2() + mContext.getString(R.string.member03));
        holder.mPrice.setText(companyBean.getAdminStr3());//擅长


        holder.rat.setText(companyBean.getAdminStr8() + mContext.getString(R.string.member04));
        // getAdminStr8 is shown as text in the line above. Empty (no rating yet) counts as "0",
        // as the member centre does.
        holder.xingxing.setRating(Float.valueOf(TextsUtils.isEmptys(companyBean.getAdminStr8(), "0")));//星级


        //根据selected来设置checkbox的选中状况
        if (selected == position) {
            holder.mcheck.setChecked(true);
            holder.itemView.setSelected(true);
        } else {
            holder.mcheck.setChecked(false);
            holder.itemView.setSelected(false);
        }

        //如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at tap time, so it stays right after rows move; it can be
                    // -1 while the row is being removed.
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getAdapterPosition());

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give 0 rows.
        if (companyBeans != null && companyBeans.size() > 0) {
            return companyBeans.size();
        } else {
            return 0;
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        ImageView mimageView;
        TextView mTitle;
        TextView mPrice;
        CheckBox mcheck;
        AppCompatRatingBar xingxing;
        TextView nianxian, rat;


        public MyHolder(View itemView) {
            super(itemView);
            mimageView = (ImageView) itemView.findViewById(R.id.kefuimage);
            mTitle = (TextView) itemView.findViewById(R.id.kefuname);
            mPrice = (TextView) itemView.findViewById(R.id.shanchang);
            mcheck = (CheckBox) itemView.findViewById(R.id.kefuuxuanze);
            nianxian = (TextView) itemView.findViewById(R.id.nianxian);
            rat = (TextView) itemView.findViewById(R.id.rat);
            xingxing = (AppCompatRatingBar) itemView.findViewById(R.id.xingxing);
        }
    }

}
