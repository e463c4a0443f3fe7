/*
 * Renders a ScrollView's whole scrollable content into a bitmap by sizing it to the children's
 * total height and drawing the view onto a canvas.
 */
package com.norvivex.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.ScrollView;

/**
 * 截图
 */
public class ScreenshotUtils {

    /**
     * 截取 ScrollView 的全部内容(包括没滚出来的部分); 失败返回 null
     */
    public static Bitmap scrollViewScreenShot(ScrollView scrollView) {
        try {
            int h = 0;
            // The height is the sum of the child heights, not the visible height, so off-screen
            // content is included. Before layout the sum is 0, and null is returned.
            for (int i = 0; i < scrollView.getChildCount(); i++) {
                h += scrollView.getChildAt(i).getHeight();
            }
            if (scrollView.getWidth() <= 0 || h <= 0) {
                return null;
            }
            // RGB_565 has no alpha channel, hence the white fill underneath. Catching Throwable
            // means an OutOfMemoryError on a tall view also returns null.
            Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            scrollView.draw(canvas);
            return bitmap;
        } catch (Throwable e) {
            LogUtil.e("----------" + e.toString());
            return null;
        }
    }
}
