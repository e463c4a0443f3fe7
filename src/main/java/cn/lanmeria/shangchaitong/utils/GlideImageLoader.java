/*
 * Banner image loader backed by Glide that crops each image to fill its ImageView.
 */
package cn.lanmeria.shangchaitong.utils;

import android.content.Context;
import android.widget.ImageView;

import cn.lanmeria.shangchaitong.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图用 Glide 加载图片
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // path is turned into a string first, so any object is accepted. One drawable serves as
        // both placeholder and error image, and disk caching keeps both the original and the
        // resized images.
        Glide.with(context).load(String.valueOf(path)).placeholder(R.drawable.putumoren).error(R.drawable.putumoren)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }
}
