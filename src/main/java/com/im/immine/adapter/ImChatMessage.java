/*
 * Binds a list of chat messages to list rows, one row per message, using one of two row layouts. A
 * row uses the send layout when its receiver id differs from "user" plus the current user list id,
 * and the receive layout otherwise. getView shows the send time, switches on the message type to
 * show text, an image, a file, a product card or a link card, and loads images with Glide. It also
 * picks the avatar and sets click listeners that pass the clicked view and row position to the
 * listener given to setClick. The list is held by reference from whichever setter ran last, and
 * only setChatMessageList asks the list view to redraw.
 */
package com.im.immine.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.im.immine.R;
import com.im.immine.been.MsgContextBean;
import com.im.immine.been.MsgConversation;
import com.im.immine.utils.GlideCircleTransUtils;
import com.im.immine.utils.GlideRoundCornersTransUtils;
import com.norvivex.common.interfaces.ILvItemClick;
import com.norvivex.common.utils.DateUtil;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.SpanUtil;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;
import com.norvivex.common.utils.UserInfoUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * 描述：聊天界面适配器
 */
public class ImChatMessage extends BaseAdapter {
    /**
     * Held by reference, not copied. getCount treats null as zero rows, but getItem,
     * getItemViewType and getView index into it directly, so they expect a set list and a position
     * in range.
     */
    private List<MsgConversation> mChatMessageList;
    // 图片最大宽高（dp）
    private final int MAX_WIDTH = 150;
    /**
     * Both caps are used in whole-number arithmetic in onResourceReady, and the result is turned
     * into px only after the size is chosen.
     */
    private final int MAX_HEIGHT = 150;
    private Context context;
    /**
     * Optional. Every listener checks it for null, so taps do nothing until setClick has been
     * called.
     */
    private ILvItemClick click;

    /**
     * The context is used for inflating layouts, Glide requests, reading stored user and admin
     * info, and dp-to-px conversion.
     */
    public ImChatMessage(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list and calls notifyDataSetChanged so the list view binds its rows again from
     * the new data.
     */
    public void setChatMessageList(List<MsgConversation> mChatMessageList) {
        this.mChatMessageList = mChatMessageList;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list without notifying. The caller must trigger notifyDataSetChanged itself
     * before the shown rows reflect the new list.
     */
    public void setChatMessageList2(List<MsgConversation> mChatMessageList) {
        this.mChatMessageList = mChatMessageList;
    }

    public void setClick(ILvItemClick click) {
        this.click = click;
    }

    /**
     * The count must cover every value getItemViewType can return, here 0 and 1, because the list
     * view only hands back a recycled row of the same type.
     */
    @Override
    public int getViewTypeCount() {
        // 两种视图类型：发送和接收
        return 2;
    }

    /**
     * Compares the receiver id with "admin" plus the stored admin id. With an admin id of 7, a
     * receiver id of "admin7" gives type 1 and anything else gives type 0.
     */
    @Override
    public int getItemViewType(int position) {
        //接收者为客服时为 1，否则为 0
        if (TextUtils.equals("admin" + UserInfoUtil.getAdminId(context), mChatMessageList.get(position).getMsgReceiverId())) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getCount() {
        // A null list reads as empty, so the list view can be attached before any messages are
        // set.
        return null == mChatMessageList ? 0 : mChatMessageList.size();
    }

    @Override
    public Object getItem(int position) {
        return mChatMessageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when messages are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final MsgContextBean mChatMessage = mChatMessageList.get(position).getMsgContext();
        // Starts as an empty string, so a text row whose message context is null shows blank text.
        String content = "";
        //消息内容不为null时取文本
        if (mChatMessage != null) {
            content = mChatMessage.getContent();
        }
        ViewHolder holder;
        // A new row is built only when there is no recycled view. The send layout also provides
        // the resend button and the product card views. The receive layout does not, so those
        // holder fields stay null, and later code null-checks them before use.
        if (convertView == null) {
            holder = new ViewHolder();
            LogUtil.e("user" + UserInfoUtil.getUserListId(context) + "---" + mChatMessageList.get(position).getMsgReceiverId() + "****");
            //消息类别
            if (!TextUtils.equals("user" + UserInfoUtil.getUserListId(context), mChatMessageList.get(position).getMsgReceiverId())) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_send_text, parent, false);
                holder.jmui_fail_resend_ib = (ImageView) convertView.findViewById(R.id.jmui_fail_resend_ib);
                holder.rl_link = (RelativeLayout) convertView.findViewById(R.id.rl_link);
                holder.tv_product_name = (TextView) convertView.findViewById(R.id.tv_product_name);
                holder.tv_link_price = (TextView) convertView.findViewById(R.id.tv_link_price);
                holder.tv_send_link = (TextView) convertView.findViewById(R.id.tv_send_link);
                holder.iv_link = (ImageView) convertView.findViewById(R.id.iv_link);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_receive_text, parent, false);
            }

            // These views are looked up in both layouts, and findViewById returns null for any id
            // the inflated layout lacks.
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.rl_link_detial = (RelativeLayout) convertView.findViewById(R.id.rl_link_detial);
            holder.iv_left = (ImageView) convertView.findViewById(R.id.iv_left);
            holder.rl_file = (RelativeLayout) convertView.findViewById(R.id.rl_file);
            holder.tv_file_name = (TextView) convertView.findViewById(R.id.tv_file_name);
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_sendtime = (TextView) convertView.findViewById(R.id.tv_sendtime);
            holder.headLeft = (ImageView) convertView.findViewById(R.id.jmui_avatar_iv);
            holder.llbg = (LinearLayout) convertView.findViewById(R.id.ll_item_bg);
            // Storing the holder in the tag lets a recycled row skip every findViewById lookup.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Long msgTime = mChatMessageList.get(position).getMsgSendTime();
        // Only read when there is a previous row. The first row takes the other branch.
        Long prevMsgTime = 0L;
        if (position > 0) {
            prevMsgTime = mChatMessageList.get(position - 1).getMsgSendTime();
            // A row shows its send time only when it comes more than 2 minutes (120000 ms) after
            // the previous message. For example, 10:00:00 followed by 10:02:30 is a 150000 ms gap,
            // so the time is shown.
            if ((msgTime - prevMsgTime) > 2 * 60 * 1000) {
                // The timestamp is passed to stampToDate as a decimal string built by
                // concatenation.
                String time = DateUtil.stampToDate(mChatMessageList.get(position).getMsgSendTime() + "");
                holder.tv_sendtime.setVisibility(View.VISIBLE);
                holder.tv_sendtime.setText(time);
            } else {
                holder.tv_sendtime.setVisibility(View.GONE);
            }
        } else {
            // The first row always shows its send time, because there is no earlier message to
            // measure a gap from.
            String time = DateUtil.stampToDate(mChatMessageList.get(position).getMsgSendTime() + "");
            holder.tv_sendtime.setVisibility(View.VISIBLE);
            holder.tv_sendtime.setText(time);
        }

        /**
         * 消息 type  ： 1 文本消息  2  图片消息 3 文件消息 4:商品分享  5:链接分享
         */
        //消息类别
        switch (mChatMessageList.get(position).getMsgType()) {
            // Text message: only the text and the avatar stay visible. The card views are hidden
            // only when they exist in this layout.
            case 1:
                holder.tv_content.setVisibility(View.VISIBLE);
                holder.iv_left.setVisibility(View.GONE);
                holder.rl_file.setVisibility(View.GONE);
                holder.headLeft.setVisibility(View.VISIBLE);
                if (holder.rl_link != null) {
                    holder.rl_link.setVisibility(View.GONE);
                }
                holder.tv_content.setText(content);
                if (holder.rl_link_detial != null) {
                    holder.rl_link_detial.setVisibility(View.GONE);
                }
                break;
            // Image message: the bubble text is hidden and the image view is shown.
            case 2:
                holder.tv_content.setVisibility(View.GONE);
                holder.iv_left.setVisibility(View.VISIBLE);
                holder.rl_file.setVisibility(View.GONE);
                if (holder.rl_link != null) {
                    holder.rl_link.setVisibility(View.GONE);
                }
                holder.headLeft.setVisibility(View.VISIBLE);
                if (holder.rl_link_detial != null) {
                    holder.rl_link_detial.setVisibility(View.GONE);
                }

                // asBitmap makes the listener receive a Bitmap, so the pixel size is known before
                // display. The placeholder and the error image are the same drawable.
                // DiskCacheStrategy.ALL caches both the source and the resized result.
                Glide.with(context).load(mChatMessage.getImageUri())
                        .asBitmap().placeholder(R.drawable.putumoren)
                        .error(R.drawable.putumoren)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String s, Target<Bitmap> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        int imageWidth;
                        int imageHeight;
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        LogUtil.e(width + "--" + height);
                        // Cross-multiplying compares width/height with MAX_WIDTH/MAX_HEIGHT
                        // without division. For example, 300×200 gives 300*150 = 45000 ≥ 200*150 =
                        // 30000.
                        if (width > MAX_WIDTH && width * MAX_HEIGHT >= height * MAX_WIDTH) {
                            imageWidth = MAX_WIDTH;
                            // Integer division truncates. The width cap applies when the width is
                            // over it by the larger ratio, so 300×200 becomes 150×100 dp.
                            // Otherwise the height cap applies, so 300×600 becomes 75×150 and
                            // 100×400 becomes 37×150, because 100*150/400 is 37.5 and is cut to
                            // 37. The dp values are turned into px below.
                            imageHeight = imageWidth * height / width;
                        } else if (height > MAX_HEIGHT) {
                            // Reached when the width is within the cap or the image is taller than
                            // it is wide. For example, 120×300 gives a height of 150 and a width
                            // of 120*150/300 = 60.
                            imageHeight = MAX_HEIGHT;
                            imageWidth = width * imageHeight / height;
                        } else {
                            // Both sides are within 150, so the pixel size is used unchanged as
                            // dp. For example, 120×80 px is laid out at 120×80 dp, which is more
                            // pixels than that on a dense screen.
                            imageWidth = width;
                            imageHeight = height;
                        }
                        int widthPx = Uiutils.dp2px(ImChatMessage.this.context, imageWidth);
                        int heightPx = Uiutils.dp2px(ImChatMessage.this.context, imageHeight);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(widthPx, heightPx);

                        holder.iv_left.setLayoutParams(lp);
                        return false;
                    }
                }).into(holder.iv_left);

                break;
            // File message: shows the file name and size, and hides the text, image and card
            // views.
            case 3:
                holder.tv_content.setVisibility(View.GONE);
                holder.iv_left.setVisibility(View.GONE);
                holder.rl_file.setVisibility(View.VISIBLE);
                if (holder.rl_link != null) {
                    holder.rl_link.setVisibility(View.GONE);
                }
                holder.headLeft.setVisibility(View.VISIBLE);
                if (holder.rl_link_detial != null) {
                    holder.rl_link_detial.setVisibility(View.GONE);
                }
                holder.tv_file_name.setText(mChatMessage.getName());
                double size = mChatMessage.getSize();
                BigDecimal b = new BigDecimal(size);
                // Rounds half-up to two decimals and then formats as a double. So 3.14159 shows as
                // "3.14kb", 2.5 as "2.5kb" and 3 as "3.0kb".
                double v = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                holder.tv_num.setText(v + "kb");
                break;
            // Product share: hides the avatar and shows the product card. That card exists only in
            // the send layout, so in the receive layout only the time row stays visible.
            case 4:
                holder.tv_content.setVisibility(View.GONE);
                holder.iv_left.setVisibility(View.GONE);
                holder.rl_file.setVisibility(View.GONE);
                holder.headLeft.setVisibility(View.GONE);
                holder.rl_link_detial.setVisibility(View.GONE);
                if (holder.rl_link != null) {
                    holder.rl_link.setVisibility(View.VISIBLE);
                    holder.tv_product_name.setText(mChatMessage.getSkuTitle());
                    // Concatenating with an empty string makes the price a String. That way the
                    // CharSequence overload of setText is used, not the int overload, which reads
                    // an int as a resource id.
                    holder.tv_link_price.setText(mChatMessage.getSkuVipPrice() + "");
                    Glide.with(context).load(mChatMessage.getSkuMainImages()).placeholder(R.drawable.putumoren).error(R.drawable.putumoren)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_link);
                }
                break;
            // Link share: shows the detail card with a title, a price line and an image, and hides
            // the product card if present.
            case 5:
                holder.tv_content.setVisibility(View.GONE);
                holder.iv_left.setVisibility(View.GONE);
                holder.rl_file.setVisibility(View.GONE);
                holder.headLeft.setVisibility(View.VISIBLE);
                if (holder.rl_link != null) {
                    holder.rl_link.setVisibility(View.GONE);
                }
                holder.rl_link_detial.setVisibility(View.VISIBLE);
                holder.tv_name.setText(mChatMessage.getSkuTitle());

                // The price text is the money_code string followed by the price. setRelSize is
                // given that same string and 0.8f.
                SpanUtil.create().addSection(context.getString(R.string.money_code) + mChatMessage.getSkuVipPrice())
                        .setRelSize(context.getString(R.string.money_code), 0.8f)
                        .showIn(holder.tv_price);

                // Applies two corner transforms, top-left and then top-right, each with a 15 dp
                // radius converted to px.
                Glide.with(context).load(mChatMessage.getSkuMainImages())
                        .bitmapTransform(new GlideRoundCornersTransUtils(context, Uiutils.dp2px(context, 15), GlideRoundCornersTransUtils.CornerType.LEFT_TOP),
                                new GlideRoundCornersTransUtils(context, Uiutils.dp2px(context, 15), GlideRoundCornersTransUtils.CornerType.RIGHT_TOP))
                        .placeholder(R.drawable.putumoren).error(R.drawable.putumoren)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_img);

                break;
        }

        // This is the same receiver check that chose the layout when the row was built. In this
        // branch the avatar is the current user's, and the resend and send-link buttons get
        // listeners.
        if (!TextUtils.equals("user" + UserInfoUtil.getUserListId(context), mChatMessageList.get(position).getMsgReceiverId())) {
            // When no head image is stored, a local drawable is loaded. Otherwise the stored path
            // is appended to a fixed server address. Both paths use the same circle transform and
            // fallback drawable.
            if (TextsUtils.isEmpty(UserInfoUtil.getUserHeadimg(context))) {
                Glide.with(context).load(R.drawable.contact_head_icon)
                        .transform(new GlideCircleTransUtils(context))
                        .placeholder(R.drawable.contact_head_icon)
                        .error(R.drawable.contact_head_icon)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.headLeft);
            } else {
                Glide.with(context).load("https://www.chat-mall.example" + UserInfoUtil.getUserHeadimg(context))
                        .transform(new GlideCircleTransUtils(context))
                        .placeholder(R.drawable.contact_head_icon)
                        .error(R.drawable.contact_head_icon)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.headLeft);

            }
            //服务器返回请求码为空,则显示发送失败图标
            if (holder.jmui_fail_resend_ib != null) {
                // A code of 0 shows the resend icon, and any other value hides it.
                if (mChatMessageList.get(position).getIsCode() == 0) {
                    holder.jmui_fail_resend_ib.setVisibility(View.VISIBLE);
                } else {
                    holder.jmui_fail_resend_ib.setVisibility(View.GONE);
                }
            }

            if (holder.jmui_fail_resend_ib != null) {
                // Listeners are set again on every bind so that they capture this row's position,
                // which replaces the one left by the row's earlier use. Setting the tag and
                // reading it back passes the same position through unchanged.
                holder.jmui_fail_resend_ib.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.jmui_fail_resend_ib.setTag(position);
                        int data = (Integer) holder.jmui_fail_resend_ib.getTag();
                        if (click != null) {
                            click.click(holder.jmui_fail_resend_ib, data);
                        }
                    }
                });
            }
            // Only the send layout has this button. The click passes the row position to the
            // shared listener.
            if (holder.tv_send_link != null) {
                holder.tv_send_link.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.tv_send_link.setTag(position);
                        int data = (Integer) holder.tv_send_link.getTag();
                        if (click != null) {
                            click.click(holder.tv_send_link, data);
                        }
                    }
                });
            }
        } else {
            //消息接受者
            if (TextsUtils.isEmpty(UserInfoUtil.getAdminHeadimg(context))) {
                Glide.with(context).load(R.drawable.contact_head_icon)
                        .transform(new GlideCircleTransUtils(context))
                        .placeholder(R.drawable.contact_head_icon)
                        .error(R.drawable.contact_head_icon)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.headLeft);
            } else {
                // Same loading rule as the user avatar: a stored path is appended to the fixed
                // server address, and the local drawable is used on failure.
                Glide.with(context).load("https://www.chat-mall.example" + UserInfoUtil.getAdminHeadimg(context)).transform(new GlideCircleTransUtils(context))
                        .placeholder(R.drawable.contact_head_icon)
                        .error(R.drawable.contact_head_icon)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.headLeft);

            }
        }


        // The bubble background passes the captured position directly, without a tag round trip,
        // and handles taps on a row of any type.
        if (holder.llbg != null) {
            holder.llbg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (click != null) {
                        click.click(holder.llbg, position);
                    }
                }
            });
        }

        // Set on every row whatever the message type. A hidden view receives no taps, so only
        // image rows respond.
        if (holder.iv_left != null) {
            holder.iv_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.iv_left.setTag(position);
                    int data = (Integer) holder.iv_left.getTag();
                    if (click != null) {
                        click.click(holder.iv_left, data);
                    }
                }
            });
        }

        // Only file rows show this view, so only they trigger its listener. The position goes
        // through the view's tag before reaching the shared listener.
        if (holder.rl_file != null) {
            holder.rl_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.rl_file.setTag(position);
                    int data = (Integer) holder.rl_file.getTag();
                    if (click != null) {
                        click.click(holder.rl_file, data);
                    }
                }
            });
        }
        // Only link-share rows show this card. Its click sends the row position to the shared
        // listener.
        if (holder.rl_link_detial != null) {
            holder.rl_link_detial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.rl_link_detial.setTag(position);
                    int data = (Integer) holder.rl_link_detial.getTag();
                    if (click != null) {
                        click.click(holder.rl_link_detial, data);
                    }
                }
            });
        }

        // Returns either the recycled view or the new view, now bound to this position.
        return convertView;
    }

    /**
     * 复用
     */
    class ViewHolder {
        private TextView tv_isRead;
        private TextView tv_display_name;
        private ImageView iv_right;
        private ImageView iv_left;
        private ImageView headLeft;
        private TextView tv_content;
        private RelativeLayout rl_file;
        private TextView tv_num;
        private TextView tv_file_name;
        /**
         * Assigned only for the send layout, so it is null in receive rows.
         */
        private ImageView jmui_fail_resend_ib;
        private TextView tv_name;
        private TextView tv_price;
        private ImageView iv_img;
        private TextView tv_sendtime;
        /**
         * This field and the four after it are assigned only for the send layout, which is why the
         * product-share branch checks rl_link before touching them.
         */
        private RelativeLayout rl_link;
        private TextView tv_product_name;
        private TextView tv_link_price;
        private TextView tv_send_link;
        private ImageView iv_link;
        private LinearLayout llbg;
        private RelativeLayout rl_link_detial;
    }
}
