/*
 * Backs an adapter view of price-range labels that allows at most one selection. setData replaces
 * the labels and changeSelected toggles the chosen index. getView draws the chosen label in
 * colorPrimary with its check icon visible, and every other label in color333333 with the icon
 * gone. Both setters call notifyDataSetChanged, so the view redraws at once.
 */
package cn.lanmeria.shangchaitong.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanmeria.shangchaitong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选侧栏里的价格区间格子, 选中的一格显示勾
 */
public class ScreenAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Starts empty rather than null; setData may still replace it with null, which getCount turns
     * into zero rows.
     */
    private List<String> data = new ArrayList<>();
    /**
     * 选中的下标, -1 为都不选
     */
    private int selected = -1;

    public ScreenAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<String> data) {
        // selected is not reset here, so a kept index now points at the item with that index in
        // the new list.
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * 再点已选中的一格即取消选中(ScreenLogic 按旧的勾判断是否清空价格); -1 全部取消
     */
    public void changeSelected(int position) {
        // With selected at 2, changeSelected(2) sets -1 and changeSelected(4) sets 4. Passing -1
        // while nothing is selected leaves it at -1.
        if (position == selected) {
            selected = -1;
        } else {
            selected = position;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        // Reuses a recycled row and its tagged holder when one is offered, inflating and tagging a
        // new one only otherwise.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_screen, parent, false);
            hodler = new ViewHodler();
            hodler.tvScreen = convertView.findViewById(R.id.tv_screen_item);
            hodler.ivScreen = convertView.findViewById(R.id.iv_screen);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        hodler.tvScreen.setText(data.get(position));
        // Both branches set the icon visibility and the text colour, because a recycled row still
        // carries the last state it was drawn with.
        if (position == selected) {
            hodler.ivScreen.setVisibility(View.VISIBLE);
            hodler.tvScreen.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else {
            hodler.ivScreen.setVisibility(View.GONE);
            hodler.tvScreen.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));
        }
        return convertView;
    }

    public static class ViewHodler {
        public TextView tvScreen;
        public ImageView ivScreen;
    }
}
