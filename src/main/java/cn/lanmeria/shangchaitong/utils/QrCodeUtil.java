/*
 * Encodes text into a square QR bitmap with zxing. Each module of the bit matrix becomes a black
 * or white pixel, and a logo can be painted over the centre.
 */
package cn.lanmeria.shangchaitong.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成(zxing)
 */
public class QrCodeUtil {

    /**
     * 生成中间带 logo 的二维码;内容为空或生成失败时返回 null
     *
     * @param content 二维码内容
     * @param size    边长(像素)
     * @param logo    中间的 logo,可为 null
     */
    public static Bitmap createQRCodeWithLogo(String content, int size, Bitmap logo) {
        if (content == null || content.length() == 0) {
            return null;
        }
        // UTF-8 is set so that non-ASCII content, such as Chinese, encodes correctly.
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        //盖上 logo 后仍要能识别,用最高纠错级别
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A quiet zone of one module surrounds the code, which keeps the pattern close to the
        // bitmap edge.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        // Row-major pixel buffer with index y * size + x, matching the stride of size passed to
        // setPixels.
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        if (logo != null) {
            //logo 占边长的五分之一,居中
            int logoSize = size / 5;
            // Example: size 500 gives logoSize 100 and left 200, so the logo fills the rectangle
            // from 200,200 to 300,300. The integer division rounds down.
            int left = (size - logoSize) / 2;
            Canvas canvas = new Canvas(bitmap);
            // A null source rect draws the whole logo, scaled into the target rect whatever its
            // own size.
            canvas.drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
        }
        return bitmap;
    }
}
