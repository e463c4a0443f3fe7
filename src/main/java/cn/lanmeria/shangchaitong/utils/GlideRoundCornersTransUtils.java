package cn.lanmeria.shangchaitong.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 圆角:只圆指定的角,其余保持直角。两个变换连用(LEFT_TOP 再 RIGHT_TOP)即上方两角圆
 */
public class GlideRoundCornersTransUtils extends BitmapTransformation {

    public enum CornerType {
        ALL, LEFT_TOP, RIGHT_TOP
    }

    private int radius;
    private CornerType cornerType;

    public GlideRoundCornersTransUtils(Context context, int radius, CornerType cornerType) {
        super(context);
        this.radius = radius;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        //先画整张圆角,再把不需要圆的角用直角补回
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        if (cornerType != CornerType.ALL) {
            if (cornerType != CornerType.LEFT_TOP) {
                canvas.drawRect(0, 0, radius, radius, paint);
            }
            if (cornerType != CornerType.RIGHT_TOP) {
                canvas.drawRect(width - radius, 0, width, radius, paint);
            }
            canvas.drawRect(0, height - radius, width, height, paint);
        }
        return result;
    }

    @Override
    public String getId() {
        return "GlideRoundCornersTransUtils(radius=" + radius + ", cornerType=" + cornerType.name() + ")";
    }
}
