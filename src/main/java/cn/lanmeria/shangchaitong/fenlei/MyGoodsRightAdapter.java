/*
 * Shows second-level category records as tiles of image and name, and opens a listing screen for
 * the tapped record. setData replaces the list and refreshes it, and setZoneId decides which
 * screen a tap opens. The click handler reads the zone at tap time, so it needs to be set before
 * the user taps.
 */
package cn.lanmeria.shangchaitong.fenlei;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.activity.HealthTypeSearchActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MyGoodsRightAdapter extends RecyclerView.Adapter<MyGoodsRightAdapter.MyGoodsViewHolder> {

    private Context mContext;
    /**
     * Starts empty, so getItemCount is 0 before setData; setData may replace it with null, which
     * getItemCount also treats as 0.
     */
    private List<ErJiFeiLeiBean1.TbCategorysListBean.TbCategorysBean> mListBeans = new ArrayList<>();
    private String zoneId;

    public MyGoodsRightAdapter(Context context) {
        this.mContext = context;
    }
    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }
    public void setData(List<ErJiFeiLeiBean1.TbCategorysListBean.TbCategorysBean> listBeans) {
        mListBeans = listBeans;
        notifyDataSetChanged();
    }

    public interface ButtonInterface {
        public void onclick(View view, int position);
    }

    @NonNull
    @Override
    public MyGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent without attaching it gives the row layout params from the
        // RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.right_goods_view, viewGroup, false);

        return new MyGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyGoodsViewHolder myGoodsViewHolder, final int position) {

        // The URL is the fixed host followed directly by the record's image path; the same
        // drawable shows while loading and on error.
        Glide.with(mContext).load("https://www.mall.example"+mListBeans.get(position).getCategoryImage())
                .placeholder(R.drawable.putumoren).error(R.drawable.putumoren)
                .into(myGoodsViewHolder.mCircleImageViewImg);

        myGoodsViewHolder.mTextViewName.setText(mListBeans.get(position).getCategorysName());
        myGoodsViewHolder.itemView.setTag(position);
        myGoodsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // TextUtils.equals handles null, so an unset zone or any value other than "1"
                // opens ClassTotalActivity.
                if (TextUtils.equals(zoneId,"1")){
                    intent=new Intent(mContext,HealthTypeSearchActivity.class);
                }else {
                    intent = new Intent(mContext,ClassTotalActivity.class);
                }
                // The int id goes out as a String, for example 42 becomes "42", next to the
                // display name.
                intent.putExtra("id",mListBeans.get(position).getCateGorysId()+"");
                intent.putExtra("name",mListBeans.get(position).getCategorysName());
                mContext.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mListBeans == null ? 0 : mListBeans.size();
    }

    class MyGoodsViewHolder extends RecyclerView.ViewHolder {
        ImageView mCircleImageViewImg;
        TextView mTextViewName;

        public MyGoodsViewHolder(@NonNull View itemView) {
            super(itemView);

            mCircleImageViewImg = itemView.findViewById(R.id.goods_c_imgicon);
            mTextViewName = itemView.findViewById(R.id.goods_right_txt_name);
        }
    }

}
