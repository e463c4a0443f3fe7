/*
 * Fills a list of navigation entries, each with an activity name and a logo loaded through Glide
 * in a circle, for a list view. getView reuses or creates a holder, stores it in the shared hodler
 * field and then calls addData, which reads that field. So addData must run straight after getView
 * has set it. A tap on an entry passes the view and its position to the ILvItemClick set with
 * setLvItemClick.
 */
package cn.lanmeria.shangchaitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.bean.RpHealthHome;
import cn.lanmeria.shangchaitong.utils.GlideCircleTransUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvivex.common.base.BasAdapter;
import com.norvivex.common.interfaces.ILvItemClick;
import com.norvivex.common.utils.LogUtil;

import java.util.List;

public class HealthHomeActivity01FragmentAdapter extends BasAdapter<RpHealthHome.NavigationListBean> {
    private Context context;
    /**
     * Holds the holder of the view last passed through getView; addData writes into whatever this
     * field points to.
     */
    private ViewHodler hodler = null;
    private ILvItemClick iLvItemClick;

    public HealthHomeActivity01FragmentAdapter(Context context) {
        this.context = context;
    }

    public void setLvItemClick(ILvItemClick iLvItemClick) {
        this.iLvItemClick = iLvItemClick;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row inflates the layout and keeps its holder in the view's tag; a recycled row
        // takes the holder back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_health_homeactivity01_fragment, null);
            hodler = new ViewHodler(convertView);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        // Any exception while filling the row is logged, and the row is still returned, possibly
        // showing stale or empty content.
        try {
            addData(position);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(e.toString() + context.getString(R.string.try_error));
        }

        return convertView;
    }

    /**
     * 添加数据操作
     *
     * @param position 列表位置
     */
    private void addData(final int position) {
        // The position indexes straight into the list, so it must be below the list's size.
        List<RpHealthHome.NavigationListBean> data = getData();
        RpHealthHome.NavigationListBean navigationListBean = data.get(position);
        hodler.tvCompanyType.setText(navigationListBean.getActivityName());
        Glide.with(context).load("https://www.mall.example" + navigationListBean.getActivitylogo()).bitmapTransform(new GlideCircleTransUtils(context)).placeholder(R.drawable.putumoren).error(R.drawable.putumoren).diskCacheStrategy(DiskCacheStrategy.ALL).into(hodler.ivCompanyType);

        hodler.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is stored on the tapped view before the callback, so the receiver can
                // read it from the tag too.
                v.setTag(position);
                int tag = (int) v.getTag();
                // With no listener set, the tap only updates the tag.
                if (iLvItemClick != null) {
                    iLvItemClick.click(v, tag);
                }
            }
        });

    }

    /**
     * 静态内部类
     */
    static class ViewHodler {
        @BindView(R.id.tv_company_type)
        TextView tvCompanyType;
        @BindView(R.id.iv_company_type)
        ImageView ivCompanyType;
        @BindView(R.id.ll_item01)
        LinearLayout llItem;

        public ViewHodler(View view) {
            // Fills the three annotated fields from the given row view.
            ButterKnife.bind(this, view);
        }
    }
}
