/*
 * Adapter for the delivery timeline. Each row shows a TimeLine's time, title and subtitle, takes
 * its node icon and text color from the node's state, and hides the connector line above the first
 * row and below the last. Rows are reused through a ViewHolder kept in the view tag.
 */
package com.norvivex.common.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvivex.common.R;
import com.norvivex.common.base.BasAdapter;

/**
 * 物流时间轴: 左边时间, 中间节点图标和竖线, 右边标题和说明。
 * 当前节点(state 为 true)显示 img1 并高亮文字, 其余显示 img2
 */
public class TimelineAdapter extends BasAdapter<TimeLine> {
    private Context context;

    public TimelineAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The row is inflated against the parent but not attached to it, because the ListView
        // attaches it; reused rows get their holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.common_item_timeline, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TimeLine timeLine = getItem(position);
        holder.tvTime.setText(timeLine.getTime());
        holder.tvTitle.setText(timeLine.getTitle());
        // Visibility, icon and colors are set on every bind, because a reused row still holds the
        // previous node's state.
        holder.tvTitle.setVisibility(TextUtils.isEmpty(timeLine.getTitle()) ? View.GONE : View.VISIBLE);
        holder.tvSubTitle.setText(timeLine.getSubTitle());
        holder.tvSubTitle.setVisibility(TextUtils.isEmpty(timeLine.getSubTitle()) ? View.GONE : View.VISIBLE);
        int res = timeLine.isState() ? timeLine.getImg1() : timeLine.getImg2();
        // A zero id means no icon, so the drawable is cleared instead of being left over from the
        // reused row.
        if (res != 0) {
            holder.ivNode.setImageResource(res);
        } else {
            holder.ivNode.setImageDrawable(null);
        }
        // The current node uses the title color on all three texts, and every other node uses
        // gray.
        int color = ContextCompat.getColor(context, timeLine.isState() ? R.color.common_text_title : R.color.common_text_gray);
        holder.tvTitle.setTextColor(color);
        holder.tvSubTitle.setTextColor(color);
        holder.tvTime.setTextColor(color);
        // 第一个节点上面、最后一个节点下面不画线
        holder.vTop.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        // When there is only one row, both lines are hidden.
        holder.vBottom.setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }

    static class ViewHolder {
        TextView tvTime;
        TextView tvTitle;
        TextView tvSubTitle;
        ImageView ivNode;
        View vTop;
        View vBottom;

        ViewHolder(View view) {
            tvTime = view.findViewById(R.id.tv_timeline_time);
            tvTitle = view.findViewById(R.id.tv_timeline_title);
            tvSubTitle = view.findViewById(R.id.tv_timeline_subtitle);
            ivNode = view.findViewById(R.id.iv_timeline_node);
            vTop = view.findViewById(R.id.v_timeline_top);
            vBottom = view.findViewById(R.id.v_timeline_bottom);
        }
    }
}
