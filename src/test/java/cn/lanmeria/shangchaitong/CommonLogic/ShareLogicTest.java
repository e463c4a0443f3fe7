/*
 * Robolectric tests for two share paths against the server that ServerTestBase starts. The first
 * shares the app from the home page through an alert-dialog board. The second shares a product
 * from its detail page through BottomDialogGv grids, either as a link or as a poster carrying a QR
 * code. The shared content is observed through log entries under the "ShareAction" tag, read by
 * lastShared. Dialogs are observed through Robolectric's latest-dialog shadows. Because answers
 * arrive asynchronously, every step waits on the main looper with waitUntil before asserting.
 */
package cn.lanmeria.shangchaitong.CommonLogic;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;
import cn.lanmeria.shangchaitong.activity.GoodsDetails;
import cn.lanmeria.shangchaitong.activity.MainActivity;
import cn.lanmeria.shangchaitong.view.BottomDialogGv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 分享: 首页分享 App(友盟分享面板), 商品详情分享商品(底部宫格, 海报带二维码)
 */
public class ShareLogicTest extends ServerTestBase {
    /**
     * Prefix of every expected share link and image address in the assertions below.
     */
    static final String BASE = "http://127.0.0.1:18080";

    @Before
    public void grant() {
        // Grants storage, location and phone-state permissions to the test Application before
        // every test, so the app finds them already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** 友盟替身记下的最后一次分享 */
    static String lastShared() {
        // Returns "" when nothing was logged yet, so the startsWith checks fail normally instead
        // of throwing.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ShareAction");
        return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
    }

    static BottomDialogGv shownShareDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null both when the latest dialog is another type and when it has been dismissed,
        // which lets waitUntil poll for a newly shown sheet.
        return d instanceof BottomDialogGv && d.isShowing() ? (BottomDialogGv) d : null;
    }

    static List<String> platforms(Dialog d) {
        // Each cell is built through the adapter rather than read from laid-out children, so cells
        // not yet laid out are still listed.
        GridView grid = d.findViewById(R.id.order_lv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            out.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.picture_select)).getText().toString());
        }
        return out;
    }

    @Test
    public void shareTheAppFromHome() {
        login(PHONE, PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.iv_share));
        // The title is checked inside the wait too, because an earlier alert dialog could still be
        // the latest one until the board appears.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "分享到".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        ShadowAlertDialog board = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("分享到", String.valueOf(board.getTitle()));
        List<String> items = new ArrayList<>();
        for (CharSequence c : board.getItems()) {
            items.add(c.toString());
        }
        assertEquals(List.of("QQ", "QQ空间", "微信", "微信朋友圈"), items);

        // 选微信: 友盟替身收到 /share/posterSharing 给的链接(带邀请人), 回报成功
        board.clickOnItem(2);
        waitUntil(() -> " 分享成功啦".equals(ShadowToast.getTextOfLatestToast()));
        // Passing lastShared() as the message makes a failed prefix check print the actual logged
        // share.
        assertTrue(lastShared(), lastShared().startsWith("share WEIXIN UMWeb{" + BASE + "/share/app?inviter=1, 商采通 企业采购商城"));
    }

    @Test
    public void shareAProductAsLinkOrPoster() throws Exception {
        login(PHONE, PASSWORD);
        // 首页点第一件精选商品进详情
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.rl_chose);
        // More than one item is needed because position 1 is tapped below.
        waitUntil(() -> list.getAdapter().getItemCount() > 1);
        list.scrollToPosition(1);
        // 行一出现就记下: 之后到的应答会让列表重绑, 再查时可能暂时没有这一行
        java.util.concurrent.atomic.AtomicReference<View> row = new java.util.concurrent.atomic.AtomicReference<>();
        waitUntil(() -> {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(1);
            if (h != null) row.set(h.itemView);
            return h != null;
        });
        tap(row.get());
        // Robolectric records the started intent instead of launching it, so the detail page is
        // built by hand from that intent.
        Intent in = shadowOf(main).getNextStartedActivity();
        GoodsDetails goods = Robolectric.buildActivity(GoodsDetails.class, in).setup().get();

        // 分享: 底部宫格列出 R.array.share 的平台; 选 QQ 分享商品链接
        tap(goods.findViewById(R.id.iv_share));
        waitUntil(() -> shownShareDialog() != null);
        BottomDialogGv links = shownShareDialog();
        assertEquals(List.of("微信", "朋友圈", "QQ", "QQ空间", "海报"), platforms(links));
        GridView grid = links.findViewById(R.id.order_lv);
        // Clicks position 2, the third platform in the list just asserted.
        grid.performItemClick(null, 2, 2);
        // The sheet must close as soon as a platform is picked, before the share result arrives.
        assertFalse(links.isShowing());
        waitUntil(() -> " 分享成功啦".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("share QQ UMWeb{" + BASE + "/share/goods?spuId=101&zoneId=3, A4复印纸 70g, 500张/包 办公打印, UMImage{"
                + BASE + "/upload/goods/101.png}}", lastShared());

        // 海报: 商品图、标题、副标题和分享链接的二维码, 下面是不含"海报"的平台
        tap(goods.findViewById(R.id.iv_share));
        // The != links check makes sure the wait sees a sheet from this second tap.
        waitUntil(() -> shownShareDialog() != null && shownShareDialog() != links);
        BottomDialogGv first = shownShareDialog();
        ((GridView) first.findViewById(R.id.order_lv)).performItemClick(null, 4, 4);
        // Runs pending main-thread work so the poster sheet is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        BottomDialogGv poster = shownShareDialog();
        assertTrue(poster != first && poster.isShowing());
        assertEquals("A4复印纸 70g", ((TextView) poster.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("500张/包 办公打印", ((TextView) poster.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(BASE + "/upload/goods/101.png", glideUrl(poster.findViewById(R.id.iv_img)));
        // The QR pixels are decoded with ZXing, so the test checks the encoded link itself, not
        // how the image looks.
        Bitmap qr = ((BitmapDrawable) ((ImageView) poster.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
        assertEquals(BASE + "/share/goods?spuId=101&zoneId=3", link);
        // The poster sheet's grid leaves out the poster entry, so only four platforms remain.
        assertEquals(List.of("微信", "朋友圈", "QQ", "QQ空间"), platforms(poster));

        // 选朋友圈: 分享的是海报截图
        ((GridView) poster.findViewById(R.id.order_lv)).performItemClick(null, 1, 1);
        // Waits for a log entry for that platform, then checks that a bitmap image was shared, not
        // a web link.
        waitUntil(() -> lastShared().startsWith("share WEIXIN_CIRCLE"));
        assertEquals("share WEIXIN_CIRCLE UMImage{bitmap}", lastShared());
    }
}
