/*
 * Renders the right pane as second-level groups, each a title above a three-column grid of its
 * sub-categories shown by a nested MyGoodsRightAdapter. The host supplies groups with update and a
 * zone id with setZoneId. Each bind builds a fresh nested adapter and hands it zoneId and that
 * group's sub-category list. Row taps go to an optional click listener with the bound position.
 */
package cn.lanmeria.shangchaitong.fenlei;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanmeria.shangchaitong.R;

import java.util.ArrayList;
import java.util.List;

public class MyRightAdapter extends RecyclerView.Adapter<MyRightAdapter.MyRightViewHolder>{
    /**
     * Starts empty rather than null, but update may still store null, which getItemCount treats as
     * zero rows.
     */
    private List<ErJiFeiLeiBean1.TbCategorysListBean> mDataBeanList = new ArrayList<>();
    private Context mContext;
    /**
     * Holds the sub-category list of whichever group was bound last; every bind overwrites it.
     */
    List<ErJiFeiLeiBean1.TbCategorysListBean.TbCategorysBean> list;
    /**
     * Refers only to the nested adapter made in the latest bind, not to one per row.
     */
    private MyGoodsRightAdapter mMyGoodsRightAdapter;
    private OnItemClickListener listener;
    private OnItemLongClickListener longClickListener;
    private String zoneId;

    public MyRightAdapter(Context context) {
        mContext = context;
    }

    public void update(List<ErJiFeiLeiBean1.TbCategorysListBean> dataBeans){
        mDataBeanList = dataBeans;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh; only nested grids created by later binds receive the new value.
     */
    public void setZoneId(String zoneId){
        this.zoneId = zoneId;
    }

    @NonNull
    @Override
    public MyRightViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.right_layout_view, viewGroup, false);
        return new MyRightViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyRightViewHolder myRightViewHolder, final int position) {
        // The group name is wrapped between the same two escaped characters on each side.
        myRightViewHolder.mTextViewTitle.setText( "\u2500\u2500"+mDataBeanList.get(position).getTbCategoryName()+"\u2500\u2500");
         list = mDataBeanList.get(position).getTbCategorys();
         // A new nested adapter and a new three-column grid on every bind mean a recycled row
         // never shows the previous group's items. The cost is rebuilding the grid each time a row
         // is bound.
         mMyGoodsRightAdapter = new MyGoodsRightAdapter(mContext);
        myRightViewHolder.mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        myRightViewHolder.mRecyclerView.setAdapter(mMyGoodsRightAdapter);
        myRightViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
        // zoneId is handed to the nested adapter before its item list.
        mMyGoodsRightAdapter.setZoneId(zoneId);
        mMyGoodsRightAdapter.setData(list);
    }
    //设置监听的方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    ////长按事件监听事件
    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }


    @Override
    public int getItemCount() {
        return mDataBeanList == null ? 0 : mDataBeanList.size();
    }

    //点击事件监听的接口
    public  interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * 设置长按监听器的接口
     */
    public interface OnItemLongClickListener {
        void onClick(int position);

    }

    /**
     * Holds the group title and the inner RecyclerView that hosts the grid.
     */
    class MyRightViewHolder extends RecyclerView.ViewHolder {
        TextView mTextViewTitle;
        RecyclerView mRecyclerView;

        public MyRightViewHolder(@NonNull View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.right_rv);
            mTextViewTitle = itemView.findViewById(R.id.right_txt_title);
        }

    }

}
