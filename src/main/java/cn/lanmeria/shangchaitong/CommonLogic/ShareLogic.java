/*
 * Shares content through the Umeng social SDK after fetching share data from the server. umShare
 * posts to the poster endpoint. On a response code of 1, it opens Umeng's own share board for QQ,
 * QZone, WeChat and WeChat Moments with a web link. umShareDetial posts zone and product ids and
 * shows a BottomDialogGv instead. That dialog's last entry reopens it in poster mode, where the
 * chosen platform receives a screenshot of the poster rather than a link. Each share first
 * rebuilds umShareListener, which reports the outcome with toasts.
 */
package cn.lanmeria.shangchaitong.CommonLogic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ScrollView;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.bean.FenXiangdange;
import cn.lanmeria.shangchaitong.bean.Share;
import cn.lanmeria.shangchaitong.view.BottomDialogGv;

import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.interfaces.IDialogOnClickItem;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.ScreenshotUtils;
import com.norvivex.common.utils.Uiutils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareLogic {
    /**
     * Replaced each time a dialog opens, and the poster screenshot path reads the latest one.
     */
    private BottomDialogGv bottomDialogGv;
    private Activity context;
    private UMShareListener umShareListener;
    /**
     * Kept in a field so the share board callback, which runs later, can reach the link built in
     * shareContent.
     */
    private UMWeb web;

    public ShareLogic(Activity context) {
        this.context = context;
    }

    public void umShare() {
        HttpParams params = new HttpParams();
        // Sends no parameters. Any response code other than 1 ends the flow here without feedback.
        HttpUtils.postParams(this.context, "/share/posterSharing", true, params, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String response) {
                FenXiangdange fenXiangdange = JsonParseUtil.jsonToBeen(response, FenXiangdange.class);
                if (fenXiangdange.getCode() == 1) {
                    ShareLogic.this.shareContent(fenXiangdange);
                }
            }
        });
    }

    private void shareContent(FenXiangdange fenXiangdange) {
        String fenxiangtitle = fenXiangdange.getTitle();
        String fenxiangurl = fenXiangdange.getUrl();
        UMImage thumb = new UMImage(this.context, R.mipmap.icon_share);
        this.web = new UMWeb(fenxiangurl);
        this.web.setThumb(thumb);
        this.web.setDescription(this.context.getString(R.string.app_name));
        this.web.setTitle(fenxiangtitle);
        // The listener must exist before the board callback passes it to the second ShareAction.
        shareListener();
        // This first ShareAction only opens the board. The tapped platform starts a second one
        // that carries the link.
        new ShareAction(this.context).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                new ShareAction(ShareLogic.this.context).setPlatform(share_media).withMedia(ShareLogic.this.web).setCallback(ShareLogic.this.umShareListener).share();
            }
        }).open();
    }

    public void umShareDetial(final String zonId, String spuId) {
        HttpParams params = new HttpParams();
        params.put("zoneId", zonId);
        params.put("spuId", spuId);
        HttpUtils.postParams(this.context, "/share/goodsDetailShare", true, params, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String response) {
                FenXiangdange fenXiangdange = JsonParseUtil.jsonToBeen(response, FenXiangdange.class);
                if (fenXiangdange.getCode() == 1) {
                    ShareLogic.this.shareContent(fenXiangdange, true, zonId);
                }
            }
        });
    }

    /**
     * When isShare is true, builds the link dialog. When false, builds the poster dialog for the
     * same data and zone.
     */
    private void shareContent(final FenXiangdange fenXiangdange, final boolean isShare, final String zonId) {
        List<Share> shareList = new ArrayList<>();
        List<Integer> shareIcons = new ArrayList<>();
        shareIcons.add(R.drawable.umeng_socialize_wechat);
        shareIcons.add(R.drawable.umeng_socialize_wxcircle);
        shareIcons.add(R.drawable.umeng_socialize_qq);
        shareIcons.add(R.drawable.umeng_socialize_qzone);
        shareIcons.add(R.drawable.umeng_socialize_img);
        // Labels pair with icons by index, so the array must hold no more than five entries,
        // ordered to match the WeChat, Moments, QQ, QZone and image icons.
        String[] shares = this.context.getResources().getStringArray(R.array.share);
        for (int i = 0; i < shares.length; i++) {
            Share share = new Share();
            share.setTv(shares[i]);
            share.setIv(shareIcons.get(i));
            shareList.add(share);
        }
        // the poster dialog drops the last ("image") entry and shows the poster instead
        if (!isShare) {
            this.bottomDialogGv = new BottomDialogGv(this.context, R.style.dialogStyle2);
            shareList.remove(shareList.size() - 1);
            this.bottomDialogGv.setFenXiangdange(fenXiangdange);
            // Only poster mode passes the response data and the zone id on to the dialog.
            this.bottomDialogGv.setZonId(zonId);
        } else {
            this.bottomDialogGv = new BottomDialogGv(this.context);
        }
        this.bottomDialogGv.setList(shareList);
        this.bottomDialogGv.setItemClick(new IDialogOnClickItem() {
            @Override
            public void sure(int position) {
                // Positions 0 to 3 share to one platform in the current mode. Position 4 exists
                // only in link mode and reopens the dialog as a poster, since poster mode keeps
                // just four entries.
                switch (position) {
                    case 0:
                        ShareLogic.this.umShare(fenXiangdange, SHARE_MEDIA.WEIXIN, isShare);
                        return;
                    case 1:
                        ShareLogic.this.umShare(fenXiangdange, SHARE_MEDIA.WEIXIN_CIRCLE, isShare);
                        return;
                    case 2:
                        ShareLogic.this.umShare(fenXiangdange, SHARE_MEDIA.QQ, isShare);
                        return;
                    case 3:
                        ShareLogic.this.umShare(fenXiangdange, SHARE_MEDIA.QZONE, isShare);
                        return;
                    case 4:
                        ShareLogic.this.shareContent(fenXiangdange, false, zonId);
                        return;
                    default:
                        return;
                }
            }

            @Override
            public void cancel() {
            }
        });
        this.bottomDialogGv.show();
    }

    /**
     * Builds one share for the chosen platform. When isShare is false it sends a poster
     * screenshot; otherwise it sends a web link with the goods image as thumbnail and the subtitle
     * as description.
     */
    private void umShare(final FenXiangdange fenXiangdange, final SHARE_MEDIA share_media, final boolean isShare) {
        shareListener();
        String fenxiangimage = fenXiangdange.getGoodsImage();
        String fenxiangsubtitle = fenXiangdange.getSubTitle();
        String fenxiangtitle = fenXiangdange.getTitle();
        String fenxiangurl = fenXiangdange.getUrl();
        final ShareAction shareAction = new ShareAction(this.context);
        shareAction.setPlatform(share_media).setCallback(this.umShareListener);
        if (!isShare) {
            // share a screenshot of the poster shown in the dialog
            final ScrollView scShare = this.bottomDialogGv.getScShare();
            // A dialog without a poster view ends the share without any message.
            if (scShare == null) {
                return;
            }
            // Posting defers the screenshot to the view's message queue, after pending layout
            // passes. A null bitmap cancels the share.
            scShare.post(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmapShare = ScreenshotUtils.scrollViewScreenShot(scShare);
                    if (bitmapShare == null) {
                        return;
                    }
                    UMImage uMImage = new UMImage(ShareLogic.this.context, bitmapShare);
                    shareAction.withMedia(uMImage);
                    shareAction.share();
                }
            });
            return;
        }
        UMImage image = new UMImage(this.context, fenxiangimage);
        UMWeb web = new UMWeb(fenxiangurl);
        web.setTitle(fenxiangtitle);
        web.setThumb(image);
        web.setDescription(fenxiangsubtitle);
        shareAction.withMedia(web);
        shareAction.share();
    }

    /**
     * A fresh listener is made before every share and stored in the field that both share paths
     * pass as their callback.
     */
    private void shareListener() {
        this.umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Uiutils.showToast(" 分享成功啦");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                // When the exception text contains Umeng error 2008, an app-not-installed toast is
                // shown. Any other error shows a failure toast and is logged.
                if (throwable.toString().contains("错误码：2008 错误信息：没有安装应用")) {
                    Uiutils.showToast(" 没有安装应用");
                    return;
                }
                Uiutils.showToast(" 分享失败啦");
                LogUtil.e(throwable.getMessage().toString() + "---分享失败啦");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Uiutils.showToast(" 分享取消了");
            }

            @Override
            public int hashCode() {
                return super.hashCode();
            }
        };
    }
}
