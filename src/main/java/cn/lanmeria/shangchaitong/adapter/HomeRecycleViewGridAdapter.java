/*
 * Shows product tiles in a RecyclerView grid with an optional header view and footer view around
 * the data. Adapter positions run header, then data, then footer; getItemViewType tells them
 * apart, onCreateViewHolder reuses the single header and footer views, and onBindViewHolder fills
 * only data rows, shifting by headViewSize to reach the list. Header and footer must be added
 * before the grid callback is set, as setChangeGridLayoutManager passes the current last position
 * and flags to it only once. Prices show only after setIsLogin has read the login state.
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
import cn.lanmeria.shangchaitong.bean.JIngxuan;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;

import java.util.List;

public class HomeRecycleViewGridAdapter extends RecyclerView.Adapter<HomeRecycleViewGridAdapter.GridViewHolder> {

    public Context mContext;
    public List<JIngxuan.TbSpusBean> mDatas;
    private SelectChoseAdapter.OnItemClickListener listener;
    /**
     * Stays false, so prices stay hidden, until setIsLogin is called.
     */
    private boolean isLogin;
    private static final int TYPE_HEADER = 0;  //说明是带有Header的
    private static final int TYPE_FOOT = 2;  //说明是带有Footer的
    private static final int TYPE_ITEM = 1;  //说明是正常的Item
    private View headView;    //Item头部View
    private View footView;    //Item底部View
    /**
     * 1 once a header is added and 0 before; it is both the count of header slots and the offset
     * from adapter position to list index.
     */
    private int headViewSize = 0;
    /**
     * 1 once a footer is added; it adds one slot after the data.
     */
    private int footViewSize = 0;
    private boolean isAddFoot = false;
    private boolean isAddHead = false;
    private ChangeGridLayoutManagerSpance changeGridLayoutManager;

    public HomeRecycleViewGridAdapter(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Calls back once with the last adapter position and both flags; with a null list that
     * position is -1. Adding a header or footer later does not call it again.
     */
    public void setChangeGridLayoutManager(ChangeGridLayoutManagerSpance grid) {
        this.changeGridLayoutManager = grid;
        changeGridLayoutManager.change(getItemCount() - 1, isAddHead, isAddFoot);
    }

    public void setDatas(List<JIngxuan.TbSpusBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public void setIsLogin() {
        isLogin = SPutils.getBoolean(mContext, "isLogin", false);
        notifyDataSetChanged();
    }

    /**
     * 添加headview
     */
    public void addHeadView(View headView) {
        // Neither add method calls notifyDataSetChanged, so the slot appears at the next full
        // redraw, such as the one setDatas triggers.
        this.headView = headView;
        headViewSize = 1;
        isAddHead = true;
    }

    /**
     * 添加footView
     */
    public void addFootView(View footView) {
        this.footView = footView;
        footViewSize = 1;
        isAddFoot = true;
    }

    @Override
    public int getItemViewType(int position) {
        int viewtype;
        // Example: 4 items with both a header and a footer give 6 positions; 0 is the header, 5
        // the footer, and 1 to 4 are items.
        if (headViewSize == 1 && position == 0) {
            viewtype = TYPE_HEADER;
        } else if (footViewSize == 1 && position == getItemCount() - 1) {
            viewtype = TYPE_FOOT;
        } else {
            viewtype = TYPE_ITEM;
        }

        return viewtype;
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // 进行判断显示类型，来创建返回不同的View
        GridViewHolder holder = null;
        View cinflater = null;
        switch (viewType) {
            case TYPE_HEADER:
                // The same header view instance backs every header holder, and likewise for the
                // footer, so each can be attached in only one place at a time.
                cinflater = headView;
                holder = new GridViewHolder(cinflater);
                break;
            case TYPE_FOOT:
                cinflater = footView;
                holder = new GridViewHolder(cinflater);
                break;
            case TYPE_ITEM:
                // Only data rows inflate a fresh layout; the holder's field lookups are used only
                // for this type.
                cinflater = View.inflate(viewGroup.getContext(), R.layout.syjingxuan_item, null);
                holder = new GridViewHolder(cinflater);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, final int position) {
        // Header and footer views are not filled; only item positions are bound.
        if (getItemViewType(position) == TYPE_ITEM) {
            int screenWidth = Uiutils.getScreenWidth(mContext);
            // Image height is half the screen width less 3dp and 6px; with 1080px and dp2px(3)
            // returning 9, the height is 525px.
            screenWidth = screenWidth / 2 - Uiutils.dp2px(mContext, 3);

            screenWidth = screenWidth - 6;

            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth);
            holder.mImageView.setLayoutParams(layoutParam);

            // Offsets past the header when there is one, so adapter position 1 then shows mDatas
            // item 0.
            JIngxuan.TbSpusBean dateBean = mDatas.get(position - headViewSize);
            holder.mTextView.setText(dateBean.getSpuTitle());


            String chushi = TextsUtils.isImg(dateBean.getImage());

            Glide.with(holder.mImageView.getContext()).load("https://www.mall.example" + chushi).placeholder(R.drawable.putumoren).error(R.drawable.putumoren).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.mImageView);

            holder.mTexView2.setText(TextsUtils.span(mContext.getString(R.string.market_price) + mContext.getString(R.string.money_code) + dateBean.getSpuMaxPrice()));


            if (isLogin) {
                holder.mTextView1.setText(mContext.getString(R.string.money_code) + dateBean.getSpuMinPrice());
            } else {
                holder.mTextView1.setText(TextsUtils.spanColor(mContext, mContext.getString(R.string.money_code2) + mContext.getString(R.string.login_look)));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Passes the adapter position, which counts the header slot, so with a
                        // header the first data tile reports 1 rather than 0.
                        listener.onClick(position);
                    }
                }
            });

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Parity counts the header slot too. Even positions get 6dp on both sides, odd ones
            // 6dp on the left; every tile gets 6dp below.
            if (position % 2 == 0) {
                params.leftMargin = Uiutils.dp2px(mContext, 6);
                params.rightMargin = Uiutils.dp2px(mContext, 6);
            } else {
                params.leftMargin = Uiutils.dp2px(mContext, 6);
            }
            params.bottomMargin = Uiutils.dp2px(mContext, 6);
            holder.ll_item.setLayoutParams(params);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the header and footer slots, but only when data is set; a null list gives 0 even
        // with a header or footer.
        return mDatas == null ? 0 : mDatas.size() + headViewSize + footViewSize;
    }

    /**
     * Takes the listener type declared in SelectChoseAdapter, not the OnItemClickListener below.
     */
    public void setOnItemClickListener(SelectChoseAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface ChangeGridLayoutManagerSpance {
        void change(int position, boolean isAddHead, boolean isAddFoot);
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {


        ImageView mImageView;
        TextView mTextView;
        LinearLayout ll_item;
        TextView mTexView2;
        TextView mTextView1;

        public GridViewHolder(View itemView) {
            super(itemView);

            mImageView = (ImageView) itemView.findViewById(R.id.syjxtimage);
            mTextView = (TextView) itemView.findViewById(R.id.syjxname);
            mTextView1 = (TextView) itemView.findViewById(R.id.syjxprice);
            mTexView2 = (TextView) itemView.findViewById(R.id.syjxptjiage);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }
}
