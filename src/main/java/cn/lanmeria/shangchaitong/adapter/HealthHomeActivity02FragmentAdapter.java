/*
 * Fills a grid of activity cards from the list held by BasAdapter; each card shows a name, a
 * subhead and an image. getView reuses rows through a ViewHodler stored in the view's tag, then
 * binds them in addData. Any exception during binding is logged, and the row is still returned.
 * Taps on a card go to ILvItemClick with the card's layout and its position.
 */
package cn.lanmeria.shangchaitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.bean.RpHealthHome;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvivex.common.base.BasAdapter;
import com.norvivex.common.interfaces.ILvItemClick;
import com.norvivex.common.utils.LogUtil;

import java.util.List;

/**
 * 健康首页活动精选(第三个起)的宫格：活动名、副标题和一张图片
 */
public class HealthHomeActivity02FragmentAdapter extends BasAdapter<RpHealthHome.AvViewListBean> {
    private Context context;
    private ILvItemClick iLvItemClick;

    public HealthHomeActivity02FragmentAdapter(Context context) {
        this.context = context;
    }

    public void setLvItemClick(ILvItemClick iLvItemClick) {
        this.iLvItemClick = iLvItemClick;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        if (convertView == null) {
            // The view is inflated with a null parent, so the item root's layout size attributes
            // are not used.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_health_homeactivity02_fragment, null);
            hodler = new ViewHodler(convertView);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        // Catching here means a failure on one entry leaves that row showing whatever the holder
        // held before, rather than ending getView with an exception.
        try {
            addData(hodler, position);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(e.toString() + context.getString(R.string.try_error));
        }
        return convertView;
    }

    /**
     * 添加数据操作
     */
    private void addData(final ViewHodler hodler, final int position) {
        List<RpHealthHome.AvViewListBean> data = getData();
        // The data comes from BasAdapter's getData, and position is expected to lie within it.
        RpHealthHome.AvViewListBean bean = data.get(position);
        hodler.tvName.setText(bean.getActivityName());
        hodler.tvSubhead.setText(bean.getActivitySubhead());
        // getRandomImage is appended to the base address as it is, without the isImg step that the
        // product adapters apply.
        Glide.with(context).load("https://www.mall.example" + bean.getRandomImage()).placeholder(R.drawable.putumoren).error(R.drawable.putumoren).diskCacheStrategy(DiskCacheStrategy.ALL).into(hodler.ivImage);
        hodler.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iLvItemClick != null) {
                    // The listener receives llItem, not the whole row view, as the clicked view.
                    iLvItemClick.click(hodler.llItem, position);
                }
            }
        });
    }

    static class ViewHodler {
        LinearLayout llItem;
        TextView tvName;
        TextView tvSubhead;
        ImageView ivImage;

        public ViewHodler(View view) {
            llItem = (LinearLayout) view.findViewById(R.id.ll_item02);
            tvName = (TextView) view.findViewById(R.id.tv_activity02_name);
            tvSubhead = (TextView) view.findViewById(R.id.tv_activity02_subhead);
            ivImage = (ImageView) view.findViewById(R.id.iv_activity02);
        }
    }
}
