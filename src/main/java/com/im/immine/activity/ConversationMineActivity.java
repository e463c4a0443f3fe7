/*
 * Customer service chat screen that keeps the conversation between the current user and the admin
 * in the local LitePal store and sends new messages through WsManager. Each message is saved
 * locally first, then sent, then the list is reloaded. An optional goods card built from the
 * launching intent is added after the stored history but is never saved; tapping its send link
 * turns it into a saved type 5 message. Incoming messages and server confirmations arrive as
 * EventBus events on the main thread, pass through HeartBeatService.saveReceive, and trigger a
 * full reload. The register call in initData is paired with the unregister call in onDestroy.
 */
package com.im.immine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.im.immine.HeartBeatService;
import com.im.immine.R;
import com.im.immine.StartChatSet;
import com.im.immine.WsManager;
import com.im.immine.adapter.ImChatMessage;
import com.im.immine.been.MsgContextBean;
import com.im.immine.been.MsgConversation;
import com.im.immine.been.MsgConversationSend;
import com.im.immine.been.RpGoodDetailsPop;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.interfaces.ILvItemClick;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.UserInfoUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 客服聊天界面（StartChatSet 用 ARouter 打开）
 * imCode：商品详情进来时要分享的商品，zoneId：专区
 */
@Route(path = "/im/conversationmine")
public class ConversationMineActivity extends BaseActivity implements ILvItemClick {
    private ListView lvChat;
    private EditText etContent;
    private TextView tvSend;

    private ImChatMessage imChatMessage;
    /**
     * This is the same list instance handed to the adapter, so click positions index into it
     * directly; it is replaced on every reload.
     */
    private List<MsgConversation> msgList = new ArrayList<>();
    /**
     * Cleared once its link is sent, so the next reload drops it.
     */
    private MsgConversation goodsCard;//商品卡片，只显示不保存
    private String zoneId;
    private StartChatSet startChatSet;

    @Override
    public void initView() {
        setContentView(R.layout.activity_conversation_mine);
        lvChat = (ListView) findViewById(R.id.lv_chat);
        etContent = (EditText) findViewById(R.id.et_content);
        tvSend = (TextView) findViewById(R.id.tv_send);
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        zoneId = getIntent().getStringExtra("zoneId");
        startChatSet = new StartChatSet(this, zoneId);
        RpGoodDetailsPop imCode = (RpGoodDetailsPop) getIntent().getSerializableExtra("imCode");
        // The card is built only when the intent carries goods with at least one SKU, and only the
        // first SKU is used.
        if (imCode != null && imCode.getTbSkuList() != null && !imCode.getTbSkuList().isEmpty()) {
            RpGoodDetailsPop.TbSkuListBean sku = imCode.getTbSkuList().get(0);
            MsgContextBean bean = new MsgContextBean();
            // Content holds the spu id as text, e.g. spu 1024 becomes "1024", which the details
            // click later passes back as spuId.
            bean.setContent(sku.getSpuId() + "");
            bean.setSkuTitle(sku.getSkuTitle());
            bean.setSkuVipPrice(sku.getSkuVipPrice());
            // The image path is made absolute by prefixing a fixed host.
            bean.setSkuMainImages("https://www.shangcaitong.cn" + sku.getSkuMainImages());
            // Type 4 marks the unsent card; it gets isCode 1 rather than the 0 given to
            // unconfirmed sends.
            goodsCard = newMsg(4);
            goodsCard.setIsCode(1);
            goodsCard.setMsgContext(bean, 0);
        }
        imChatMessage = new ImChatMessage(this);
        imChatMessage.setClick(this);
        lvChat.setAdapter(imChatMessage);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = TextsUtils.getTexts(etContent);
                // Blank input sends nothing and leaves the field as it is.
                if (TextsUtils.isEmpty(text)) {
                    return;
                }
                MsgContextBean bean = new MsgContextBean();
                bean.setContent(text);
                // Type 1 is a plain text message; the field is cleared only after the message has
                // been saved and handed to the socket.
                sendNew(1, bean);
                etContent.setText("");
            }
        });
    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        // The title is the admin name, or the default chat title when that name is empty.
        tvTitle.setText(TextsUtils.isEmptys(UserInfoUtil.getAdminName(this), getString(R.string.chat_title)));
    }

    @Override
    public void addData() {
        // BaseActivity.onCreate calls this once, after initData, so the adapter and any goods card
        // already exist.
        loadMsg();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //进入聊天界面，未读红点消失
        startChatSet.msgGetRead("");
    }

    /**
     * 本地存的和客服的聊天记录，商品卡片放最后
     */
    private void loadMsg() {
        // Ids are a prefix plus a number, e.g. user list id 12 and admin id 3 give "user12" and
        // "admin3"; the query takes messages in both directions between them, in id order.
        String user = "user" + UserInfoUtil.getUserListId(this);
        String admin = "admin" + UserInfoUtil.getAdminId(this);
        msgList = new ArrayList<>(DataSupport.where("(msgSenderId = ? and msgReceiverId = ?) or (msgSenderId = ? and msgReceiverId = ?)",
                user, admin, admin, user).order("id").find(MsgConversation.class));
        if (goodsCard != null) {
            msgList.add(goodsCard);
        }
        imChatMessage.setChatMessageList(msgList);
        // Scrolls to the last row, which is the goods card when one is present; this is skipped
        // for an empty list.
        if (!msgList.isEmpty()) {
            lvChat.setSelection(msgList.size() - 1);
        }
    }

    private MsgConversation newMsg(int msgType) {
        MsgConversation msg = new MsgConversation();
        msg.setMsgType(msgType);
        // Gives 32 hex characters that identify this message; onMsgConversation ignores any event
        // without one.
        msg.setMsgRandomStr(UUID.randomUUID().toString().replace("-", ""));
        msg.setMsgSenderId("user" + UserInfoUtil.getUserListId(this));
        msg.setMsgReceiverId("admin" + UserInfoUtil.getAdminId(this));
        msg.setMsgSendTime(System.currentTimeMillis());
        return msg;
    }

    /**
     * 新消息先存本地（isCode 为 0，服务器确认前显示发送失败），再发送
     */
    private void sendNew(int msgType, MsgContextBean bean) {
        MsgConversation msg = newMsg(msgType);
        msg.setIsCode(0);
        msg.setMsgContext(bean, 1);
        // Saved before sending, so the message is kept and shown even if there is no socket or the
        // send fails.
        msg.save();
        send(msg);
        // The reload shows the new row, which keeps isCode 0 until a confirmation event updates
        // the stored copy.
        loadMsg();
    }

    private void send(MsgConversation msg) {
        // With no WsManager instance nothing is sent, and the stored message stays unconfirmed
        // until it is resent.
        if (WsManager.getInstance() != null) {
            WsManager.getInstance().sendMsg(new MsgConversationSend(msg));
        }
    }

    /**
     * WsManager 收到的每条消息：服务器的确认（WsManager 已改好 isCode）或客服发来的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgConversation(MsgConversation msgConversation) {
        if (msgConversation == null || TextsUtils.isEmpty(msgConversation.getMsgRandomStr())) {
            return;
        }
        // Read status is reported only when saveReceive returns true; the list is reloaded either
        // way.
        if (HeartBeatService.saveReceive(this, msgConversation)) {
            startChatSet.msgGetRead("");
        }
        loadMsg();
    }

    @Override
    public void click(View v, int position) {
        // Guards against positions that no longer match after the list was replaced.
        if (position < 0 || position >= msgList.size()) {
            return;
        }
        MsgConversation msg = msgList.get(position);
        MsgContextBean bean = msg.getMsgContext();
        int id = v.getId();
        // A resend reuses the stored message unchanged, including its random string and send time.
        if (id == R.id.jmui_fail_resend_ib) {
            //重发
            send(msg);
        } else if (id == R.id.tv_send_link && bean != null) {
            //发送商品链接
            MsgContextBean link = new MsgContextBean();
            // The card's fields are copied into a fresh content bean, so the type 5 message is
            // saved as its own record.
            link.setContent(bean.getContent());
            link.setSkuTitle(bean.getSkuTitle());
            link.setSkuVipPrice(bean.getSkuVipPrice());
            link.setSkuMainImages(bean.getSkuMainImages());
            // Cleared before sendNew so that the reload inside it no longer adds the card.
            goodsCard = null;
            sendNew(5, link);
        } else if (id == R.id.iv_left && bean != null) {
            //看大图
            ArrayList<String> images = new ArrayList<>();
            images.add(bean.getImageUri());
            Intent intent = new Intent(this, LookPictureActivity.class);
            intent.putExtra("INTENT_TYPE", images);
            startActivity(intent);
        } else if (id == R.id.rl_link_detial && bean != null) {
            //商品详情
            Postcard build = ARouter.getInstance().build("/activity/goodsdetails").withString("spuId", bean.getContent());
            // zoneId is passed on only when this screen was opened with one.
            if (!TextsUtils.isEmpty(zoneId)) {
                build.withString("zoneId", zoneId);
            }
            build.navigation(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
