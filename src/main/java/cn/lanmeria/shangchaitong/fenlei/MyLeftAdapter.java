/*
 * Renders the left list of first-level categories, highlights one selected row and reports taps to
 * a listener. The host supplies rows with update, moves the highlight with changeSelected, and
 * sets zoneId and the listener. onBindViewHolder reads all of this shared state on every bind, so
 * a setter only shows on rows bound after it. setZoneId does not refresh anything, so it has to
 * run before rows are bound, or be followed by update or a real selection change, for the colors
 * to follow it.
 */
package cn.lanmeria.shangchaitong.fenlei;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanmeria.shangchaitong.R;

import com.norvivex.common.utils.TextsUtils;

import java.util.List;

public class MyLeftAdapter extends RecyclerView.Adapter<MyLeftAdapter.MyViewHolder> {

    private Context mContext;
    private List<LeftBean1.FirstTbCategorysBean> mDataBeans;
    /**
     * Index of the highlighted row; starting at 0 selects the first row before any tap. It is not
     * checked against the list size, so an index past the end highlights no row.
     */
    private int mSelect = 0;   //选中项
    private LeftCheckListener mLeftCheckListener ;
    /**
     * Equal to "1" picks the alternate title and marker colors; null or any other value falls back
     * to the default ones, since TextUtils.equals is null-tolerant.
     */
    private String zoneId;

    public MyLeftAdapter(Context context) {
        mContext = context;

    }

    /**
     * Redraws all rows only when the index really changes; calling it with the current index, e.g.
     * 0 while already 0, does nothing, so new data must still go through update.
     */
    public void changeSelected(int positon){ //刷新方法
        if(positon != mSelect){
            mSelect = positon;
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the caller's list reference without copying; null is allowed and gives zero rows
     * through getItemCount.
     */
    public void update(List<LeftBean1.FirstTbCategorysBean> dataBeans){
        mDataBeans = dataBeans;
        notifyDataSetChanged();
    }
    public void setZoneId(String zoneId){
        this.zoneId = zoneId;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.left_layout_view, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int position) {
        // mDataBeans is non-null whenever a bind happens, because getItemCount reports 0 rows for
        // null.
        String categorysName = mDataBeans.get(position).getCategorysName();
        // The raw name is passed through TextsUtils.instertChart with 2 before it is shown.
        String title = TextsUtils.instertChart(2, categorysName);
        myViewHolder.mTextViewTitle.setText(title);
        // The listener captures the bind-time position and is replaced on every rebind, so after
        // notifyDataSetChanged taps report the fresh index; with no listener set, taps do nothing.
        myViewHolder.mTextViewTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mLeftCheckListener != null){
                    mLeftCheckListener.onItemClick(position);
                }
            }
        });
        // The highlight is not moved here on tap; only changeSelected updates mSelect. The marker
        // goes INVISIBLE rather than GONE, so it keeps its space and rows stay aligned.
        if(mSelect == position){
            myViewHolder.mTextViewTitle.setSelected(true);
            myViewHolder.mLinearLayout.setSelected(true);
            myViewHolder.mTvLeft.setVisibility(View.VISIBLE);
        }else{
            myViewHolder.mTextViewTitle.setSelected(false);
            myViewHolder.mLinearLayout.setSelected(false);
            myViewHolder.mTvLeft.setVisibility(View.INVISIBLE);
        }
        // Both color choices run on every bind, so a recycled row never keeps colors from an
        // earlier zoneId.
        if (TextUtils.equals(zoneId, "1")) {
            myViewHolder.mTextViewTitle.setTextColor(ContextCompat.getColor(mContext, R.color.tv_bg_type_health));
        }else{
            myViewHolder.mTextViewTitle.setTextColor(ContextCompat.getColor(mContext, R.color.tv_bg_type));
        }
        if (TextUtils.equals(zoneId, "1")) {
            myViewHolder.mTvLeft.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color63d017));
        }else{
            myViewHolder.mTvLeft.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color1573fb));
        }
    }

    @Override
    public int getItemCount() {
        return mDataBeans == null ? 0 : mDataBeans.size();
    }

    public void setLeftCheckListener(LeftCheckListener leftCheckListener) {
        mLeftCheckListener = leftCheckListener;
    }

    /**
     * Receives the tapped adapter position; the implementer must call changeSelected itself to
     * move the highlight.
     */
    public interface  LeftCheckListener{
         void onItemClick(int position);
    }

    /**
     * Looks the three views up once per inflated row, so binds reuse them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView mTextViewTitle;
        LinearLayout mLinearLayout;
        TextView mTvLeft;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextViewTitle = itemView.findViewById(R.id.left_txt_title);
            mLinearLayout = itemView.findViewById(R.id.left_layout);
            mTvLeft = itemView.findViewById(R.id.tv_left);
        }
    }

}
