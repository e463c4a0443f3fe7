/*
 * Reuses the chat module's circle transformation under this package and passes the Context
 * straight to it.
 */
package cn.lanmeria.shangchaitong.utils;

import android.content.Context;

/**
 * Glide 圆形图片(头像), 与聊天模块的同一变换
 */
public class GlideCircleTransUtils extends com.im.immine.utils.GlideCircleTransUtils {

    public GlideCircleTransUtils(Context context) {
        super(context);
    }
}
