/*
 * Glide bitmap transformation that draws the whole image through a rounded-rectangle path. It
 * rounds all four corners, or only the top-left or top-right one, at a radius given in pixels. The
 * output keeps the source size.
 */
package com.im.immine.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 圆角图片，只切 cornerType 指定的角，其余的角不变（多个一起用可切多个角）
 */
public class GlideRoundCornersTransUtils extends BitmapTransformation {
    private float radius;//圆角半径 px
    private CornerType cornerType;

    public enum CornerType {
        ALL,        //四个角
        LEFT_TOP,   //左上角
        RIGHT_TOP   //右上角
    }

    /**
     * The int radius is stored as a float for the path; cornerType must not be null, because
     * transform switches on it.
     */
    public GlideRoundCornersTransUtils(Context context, int radius, CornerType cornerType) {
        super(context);
        this.radius = radius;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output matches the source size and ignores outWidth and outHeight; pooled bitmaps
        // are reused when available.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        // All radii start at zero so that unselected corners stay square; there is no option for a
        // bottom corner alone.
        float lt = 0, rt = 0, rb = 0, lb = 0;
        switch (cornerType) {
            case ALL:
                lt = rt = rb = lb = radius;
                break;
            case LEFT_TOP:
                lt = radius;
                break;
            case RIGHT_TOP:
                rt = radius;
                break;
        }
        Path path = new Path();
        // The array holds the x and y radii for top-left, top-right, bottom-right and bottom-left,
        // in that order, e.g. LEFT_TOP with radius 10 gives {10,10,0,0,0,0,0,0}.
        path.addRoundRect(new RectF(0, 0, width, height), new float[]{lt, lt, rt, rt, rb, rb, lb, lb}, Path.Direction.CW);
        canvas.drawPath(path, paint);
        return result;
    }

    @Override
    public String getId() {
        // Radius and corner type are part of the cache id, so instances with different settings do
        // not share cached results.
        return getClass().getName() + radius + cornerType;
    }
}
