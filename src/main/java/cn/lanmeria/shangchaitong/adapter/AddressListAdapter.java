/*
 * Shows address entries in a RecyclerView, one row per item of the list given to setCompanyBeans;
 * each row shows the receiver, the phone and the full address. Rows are inflated in
 * onCreateViewHolder, and MyHolder binds their views through ButterKnife. onBindViewHolder fills
 * the views and attaches click handlers. A tap on a row goes to the OnItemClickListener, while the
 * delete and edit icons both go to the ILvItemClick, which tells them apart by the view it
 * receives.
 */
package cn.lanmeria.shangchaitong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.bean.AddressListItemBean;

import com.norvivex.common.interfaces.ILvItemClick;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.MyHolder> {


    public Context mContext;
    private List<AddressListItemBean.UserAddressBean> companyBeans;
    private OnItemClickListener listener;
    private OnItemLongClickListener longClickListener;
    private ILvItemClick iLvItemClick;

    /**
     * Only the context is set here. The list stays null until setCompanyBeans is called, and
     * getItemCount reports 0 until then, so no row is bound.
     */
    public AddressListAdapter(Context mContext) {
        this.mContext = mContext;

    }


    /**
     * Stores the caller's list reference and redraws every row. Later changes to that list show
     * only after another notify call.
     */
    public void setCompanyBeans(List<AddressListItemBean.UserAddressBean> companyBeans) {
        this.companyBeans = companyBeans;
        notifyDataSetChanged();
    }

    public void setLvItemClick(ILvItemClick iLvItemClick) {
        this.iLvItemClick = iLvItemClick;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the row's layout params be built for it.
        View view = inflater.inflate(R.layout.add_list_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder,final int position) {

        AddressListItemBean.UserAddressBean companyBean = companyBeans.get(position);
        // Receiver name and phone share one line, separated by four spaces.
        holder.adname.setText(companyBean.getReceiverPerson() + "    " + companyBean.getReceiverPhone());
        holder.addizhi.setText(companyBean.getAddressFull());
        // Only the value 1 shows the default marker. INVISIBLE for every other value keeps the
        // marker's space reserved.
        if (companyBean.getAddressIsDefault()==1){
            holder.addressDefultImage.setVisibility(View.VISIBLE);
        }else {

            holder.addressDefultImage.setVisibility(View.INVISIBLE);
        }
        // Handlers are set on every bind because a recycled holder still carries the handlers from
        // its previous row. Each one reports the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
        holder.adshanchu.setOnClickListener(new View.OnClickListener() {// 删除地址
            @Override
            public void onClick(View view) {
                if (iLvItemClick != null) {
                    // Passing the icon view lets the receiver tell a delete tap from an edit tap
                    // at the same position.
                    iLvItemClick.click(holder.adshanchu, position);
                }
            }
        });
        holder.adbianji.setOnClickListener(new View.OnClickListener() {// 编辑地址
            @Override
            public void onClick(View view) {
                if (iLvItemClick != null) {
                    iLvItemClick.click(holder.adbianji, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list and an empty list both count as zero rows.
        if (companyBeans != null && companyBeans.size() > 0) {
            return companyBeans.size();
        }

        return 0;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }


    public interface OnItemClickListener {
        void onClick(int position);
    }

    public interface OnItemLongClickListener {
        void onClick(int position);
    }

    /**
     * This class is non-static, so each holder keeps a reference to its adapter. The constructor
     * fills the annotated fields through ButterKnife.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adname)
        TextView adname;
        @BindView(R.id.addizhi)
        TextView addizhi;

        @BindView(R.id.adshanchu)
        ImageView adshanchu;
        @BindView(R.id.adbianji)
        ImageView adbianji;
        @BindView(R.id.address_defult)
        ImageView addressDefultImage;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
