// Stand-in for Banner 1.4 (com.youth.banner) : ImageLoader, shows one banner image in an ImageView the banner asks it for.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** 把 path(一般是图片地址) 显示到 imageView */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
