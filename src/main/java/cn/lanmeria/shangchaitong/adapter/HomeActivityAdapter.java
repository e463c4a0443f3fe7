/*
 * Backs a grid or list of home-page activity shortcuts. setData swaps in the navigation beans and
 * refreshes, and getView inflates or recycles a row holding one icon and one name. Icons that have
 * a server path load through Glide behind a fixed host prefix, with a placeholder while loading or
 * on failure. Entries without a path show a bundled health-zone image instead.
 */
package cn.lanmeria.shangchaitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.bean.RpHomActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvivex.common.utils.TextsUtils;

import java.util.List;

/**
 * 首页活动图标导航(图标 + 活动名)
 */
public class HomeActivityAdapter extends BaseAdapter {

    private Context context;
    private List<RpHomActivity.NavigationListBean> data;

    public HomeActivityAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<RpHomActivity.NavigationListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before setData is called.
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this assumes data is set, so with a null list it throws.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_activity_item, parent, false);
            hodler = new ViewHodler();
            hodler.ivActivity = convertView.findViewById(R.id.iv_activity);
            hodler.tvActivity = convertView.findViewById(R.id.tv_activity);
            // The holder rides on the view's tag, so recycled rows skip the findViewById lookups.
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        RpHomActivity.NavigationListBean bean = data.get(position);
        hodler.tvActivity.setText(bean.getActivityName());
        //本地加的健康专区没有图标,用默认图
        if (!TextsUtils.isEmpty(bean.getActivityImage())) {
            Glide.with(context).load("https://www.mall-app.example" + bean.getActivityImage()).placeholder(R.drawable.putumoren)
                    .error(R.drawable.putumoren).diskCacheStrategy(DiskCacheStrategy.ALL).into(hodler.ivActivity);
        } else {
            // The else branch also sets an image, so a recycled row never keeps the previous
            // entry's icon.
            hodler.ivActivity.setImageResource(R.mipmap.iv_health_zone);
        }
        return convertView;
    }

    static class ViewHodler {
        ImageView ivActivity;
        TextView tvActivity;
    }
}
