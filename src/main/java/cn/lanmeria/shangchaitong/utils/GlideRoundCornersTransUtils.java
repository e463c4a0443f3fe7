package cn.lanmeria.shangchaitong.utils;

import android.content.Context;

/**
 * Glide 圆角, 与聊天模块的同一变换: 只圆 CornerType 指定的角, 两个变换连用(LEFT_TOP 再 RIGHT_TOP)即上方两角圆
 */
public class GlideRoundCornersTransUtils extends com.im.immine.utils.GlideRoundCornersTransUtils {

    public GlideRoundCornersTransUtils(Context context, int radius, CornerType cornerType) {
        super(context, radius, cornerType);
    }
}
