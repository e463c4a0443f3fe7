/*
 * A bottom-anchored share dialog that lists Share entries in a GridView and reports picks through
 * an IDialogOnClickItem. Callers set it up with the chained setters before showing it, because
 * onCreate reads fenXiangdange, tvCancel and the adapter when it builds the views. If a
 * FenXiangdange is set, it uses the poster layout: title, subtitle, goods image and a QR code of
 * its URL, with the ScrollView exposed through getScShare. Otherwise it uses the plain layout with
 * a cancel text. In both layouts, a grid tap within list bounds calls sure(position) and
 * dismisses.
 */
package cn.lanmeria.shangchaitong.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.bean.FenXiangdange;
import cn.lanmeria.shangchaitong.bean.Share;
import cn.lanmeria.shangchaitong.utils.QrCodeUtil;

import com.bumptech.glide.Glide;
import com.norvivex.common.interfaces.IDialogOnClickItem;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;

import java.util.List;

public class BottomDialogGv extends Dialog {
    //点击事件
    private IDialogOnClickItem itemClick;
    private Context context;
    //gridview数据源
    private List<Share> list;
    //gridview适配器
    private PhoneDialogAdapter orderDialogAdapter;
    //取消按钮文本
    private String tvCancel;
    private String zonId;
    //两种dialog区别
    private FenXiangdange fenXiangdange = null;
    //控件
    private ScrollView scShare = null;
    /**
     * Held as a field so the Runnable posted in onCreate can resize it.
     */
    private ImageView ivImg;

    protected BottomDialogGv(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public BottomDialogGv(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Delegates to the themed constructor with R.style.dialogStyle.
     */
    public BottomDialogGv(@NonNull Context context) {
        this(context, R.style.dialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //取消图片的控件
        ImageView ivDelete = null;
        //取消文字的控件
        TextView mCancel = null;
        //dialog弹窗的背景
        LinearLayout rl_bg = null;
        // A non-null fenXiangdange selects the poster layout. It is read only here, so it must be
        // set before the dialog is first shown.
        if (fenXiangdange != null) {
            setContentView(R.layout.dialog_gv2);
            ivDelete = findViewById(R.id.iv_delete);
            LinearLayout ll_bottom = findViewById(R.id.ll_bottom);
            rl_bg = findViewById(R.id.rl_bg);
            ivImg = findViewById(R.id.iv_img);
            TextView tv_title = findViewById(R.id.tv_title);
            TextView tvName = findViewById(R.id.tv_name);
            ImageView ivQrcode = findViewById(R.id.iv_qrcode);
            // The title and subtitle go through TextsUtils.ToDBC and then stringFilter before they
            // are displayed.
            String title = TextsUtils.stringFilter(TextsUtils.ToDBC(fenXiangdange.getTitle()));
            tv_title.setText(title);
            String tvNameName = TextsUtils.stringFilter(TextsUtils.ToDBC(fenXiangdange.getSubTitle()));
            tvName.setText(tvNameName);
            ll_bottom.setVisibility(View.VISIBLE);
            // Posted so it runs once the view is attached. The image height is set to the screen
            // width minus 100dp. For example, on a 1080px screen where dp2px(100) gives 300, the
            // image is 780px tall, matches the parent width, and has 15px side margins.
            ivImg.post(new Runnable() {
                @Override
                public void run() {
                    int screenWidth = Uiutils.getScreenWidth(context) - (Uiutils.dp2px(context, 100));
                    //动态设置控件的宽高
                    LogUtil.e(screenWidth + "----" + Uiutils.dp2px(context, 100));
                    FrameLayout.LayoutParams fs = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            screenWidth);
                    fs.gravity = Gravity.CENTER;
                    fs.setMargins(15, 0, 15, 0);
                    ivImg.setLayoutParams(fs);
                }
            });
            //图片加载
            Glide.with(context).load(fenXiangdange.getGoodsImage()).into(ivImg);
            //二维码生成
            Bitmap bitmap = QrCodeUtil.createQRCodeWithLogo(fenXiangdange.getUrl(), 500, BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon));
            // The QR bitmap encodes fenXiangdange's URL at size 500, with the icon mipmap passed
            // in as the logo.
            ivQrcode.setImageBitmap(bitmap);
            //获取控件
            scShare = findViewById(R.id.sc_share);
        } else {
            // In the plain layout only the cancel text exists, so ivDelete and rl_bg stay null and
            // their listeners below are skipped.
            setContentView(R.layout.dialog_gv);
            mCancel = findViewById(R.id.txt_cancel);
        }


        // Anchors the window to the bottom and stretches it horizontally. Zero decor padding lets
        // the bottom_dialog_gv background reach the window edges.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = -1;
        lp.y = -1;
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setBackgroundDrawableResource(R.drawable.bottom_dialog_gv);
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);//外部点击取消
        //初始化控件
        final GridView mEnter = findViewById(R.id.order_lv);

        // A custom cancel label applies only to the plain layout, because mCancel is null in the
        // poster layout.
        if (!TextsUtils.isEmpty(tvCancel) && mCancel != null) {
            mCancel.setText(tvCancel);
        }
        // setList may already have created the adapter with its data, so it is reused. Otherwise a
        // fresh adapter reports zero items.
        if (orderDialogAdapter == null) {
            orderDialogAdapter = new PhoneDialogAdapter(context);
        }

        //gridview
        mEnter.setAdapter(orderDialogAdapter);
        //取消点击事件
        if (ivDelete != null) {
            // The close icon only dismisses; unlike the cancel text, it does not call
            // itemClick.cancel().
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        if (mCancel != null) {
            // Notifies cancel first and then dismisses, so the listener runs while the dialog is
            // still showing.
            mCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClick != null) {
                        itemClick.cancel();
                    }
                    dismiss();
                }
            });
        }
        // Tapping the poster layout's background area dismisses without notifying the listener.
        if (rl_bg != null) {
            //dialog空隙点击事件
            rl_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        //gridview选中点击事件
        mEnter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads list, so setList must have been called. A position at or past list's size
                // is ignored and leaves the dialog open.
                if (position < list.size()) {
                    if (itemClick != null) {
                        itemClick.sure(position);
                    }
                    dismiss();
                }
            }
        });

    }

    /**
     * Returns this so the setters can be chained before show().
     */
    public BottomDialogGv setItemClick(IDialogOnClickItem itemClick) {
        this.itemClick = itemClick;
        return this;
    }

    /**
     * A null or empty list is stored but not pushed to the adapter, so the grid keeps whatever the
     * adapter already held, which is nothing for a fresh dialog.
     */
    public BottomDialogGv setList(List<Share> list) {
        this.list = list;
        if (list != null && list.size() > 0) {
            if (orderDialogAdapter == null) {
                orderDialogAdapter = new PhoneDialogAdapter(context);
            }
            orderDialogAdapter.setList(list);
        }
        return this;
    }

    public BottomDialogGv setTvCancel(String tvCancel) {
        this.tvCancel = tvCancel;
        return this;
    }

    public void setZonId(String zonId) {
        this.zonId = zonId;
    }

    /**
     * Stays null until onCreate runs with a FenXiangdange set; the plain layout never assigns it.
     */
    public ScrollView getScShare() {
        return scShare;
    }

    /**
     * Only onCreate reads this to choose the layout, so it must be set before the first show.
     */
    public BottomDialogGv setFenXiangdange(FenXiangdange fenXiangdange) {
        this.fenXiangdange = fenXiangdange;
        return this;
    }

    /**
     * Grid adapter that shows each Share's text and background image from dialog_gv_item. It
     * recycles rows through a holder stored in the view's tag.
     */
    static class PhoneDialogAdapter extends BaseAdapter {
        //数据源
        private List<Share> list;
        private Context context;

        public PhoneDialogAdapter(Context context) {
            this.context = context;
        }


        public void setList(List<Share> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // Reports zero items until a list is set, so the grid renders empty.
            return list != null ? list.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHordel hordel;
            // New rows are inflated and their child lookups cached once in a holder. Recycled rows
            // fetch the holder from their tag instead.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.dialog_gv_item, null);
                hordel = new ViewHordel();
                hordel.tv = convertView.findViewById(R.id.picture_select);
                hordel.iv = convertView.findViewById(R.id.iv_share);
                convertView.setTag(hordel);
            } else {
                hordel = (ViewHordel) convertView.getTag();
            }
            hordel.tv.setText(list.get(position).getTv());
            // getIv() is used as a drawable resource id for the icon's background.
            hordel.iv.setBackgroundResource(list.get(position).getIv());

            return convertView;
        }

        //viewholde
        static class ViewHordel {
            private TextView tv;
            private ImageView iv;

        }
    }
}
