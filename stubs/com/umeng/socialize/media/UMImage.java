// Stand-in for UMeng share (com.umeng.socialize) : UMImage, an image to share (resource, URL or bitmap); kept, not sent.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private int resId;
    private String url;
    private Bitmap bitmap;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public String toString() {
        return "UMImage{" + (url != null ? url : bitmap != null ? "bitmap" : "res " + resId) + "}";
    }
}
