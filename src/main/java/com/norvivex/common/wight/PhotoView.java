/*
 * Builds a LinearLayout of square image tiles. setList stores a list of image sources and rebuilds
 * the children: one Glide-loaded tile per entry plus a trailing add tile, or a single fixed-size
 * add tile when the list is null or empty. Each rebuild first removes every previous child. Taps
 * go to the Click callback from setClick: clickMore with the index for a photo tile, click for an
 * add tile.
 */
package com.norvivex.common.wight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvivex.common.R;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.Uiutils;

import java.util.List;

public class PhotoView extends LinearLayout{
    private ImageView imageView;
    private Context context;
    private List<String> list;
    private LinearLayout.LayoutParams layoutParams;
    private int screenWidth;
    private Click click;
    /**
     * Each call rebuilds every tile from the new list. setClick must be called before any tile is
     * tapped, since the listeners call it directly.
     */
    public void setList(List<String> list, Context context) {
        this.list=list;
        init();
    }

    public void setClick(Click click) {
        this.click = click;
    }

    public PhotoView(Context context) {
        this(context,null);
    }

    public PhotoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public PhotoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }
    private void init() {
        removeAllViews();
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // This is the view's own current width, or the screen width before the first layout, when
        // the view's width is still 0. Each tile side is a quarter of it minus 20. For example,
        // 1080 gives 250 px plus 10 px margins on each side, so four tiles fill the row.
        screenWidth = getWidth() > 0 ? getWidth() : Uiutils.getScreenWidth(context);
        // Null and empty both land here with size 0, so the loop adds exactly one default tile.
        if (list == null || list.size() <= 0) {
            int size = list == null ? 0 : list.size();
            for (int i = 0; i < size+1; i++) {
                addDefault();
            }
        }else {
            // Runs list.size()+1 times: indexes below the size become photo tiles and the last
            // becomes the add tile, so 3 photos give 4 tiles.
            for (int i = 0; i < list.size()+1; i++) {
                imageView = new ImageView(context);
                imageView.setBackgroundResource(R.drawable.bg_transparent_frame);
                imageView.setId(R.id.tv_upload);
                // One layoutParams object is shared by every tile of this pass, so all of them get
                // the same size and margins.
                layoutParams.height=screenWidth/4-20;
                layoutParams.width=screenWidth/4-20;
                layoutParams.setMargins(10,0,10,0);
                imageView.setLayoutParams(layoutParams);
                imageView.setPadding(3, 3, 3, 3);
                // An inner class can only capture effectively final locals, so i is copied; each
                // listener then reports its own tile's index.
                int finalIndex=i;
                if (i < list.size()){
                    LogUtil.e(list.get(i)+"**********");
                    Glide.with(context).load(list.get(i)).placeholder(R.drawable.bg_transparent_frame).error(R.drawable.bg_transparent_frame).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                    //为imageview设置监听
                    imageView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            click.clickMore(view,finalIndex);
                        }
                    });
                }else {
                    // The add tile shows the add2 icon with padding 30 instead of 3, which shrinks
                    // the icon inside its frame.
                    imageView.setImageResource(R.mipmap.add2);
                    imageView.setPadding(30, 30, 30, 30);
                    imageView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            click.click(view);
                        }
                    });
                }
                addView(imageView);
            }
        }
    }
    /**
     * The default tile is 120 px square with margins of 20 left and 10 right, whatever the view's
     * width. Its size is set after setLayoutParams and still takes effect, because the view holds
     * that same params object before layout.
     */
    private void addDefault(){
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageView = new ImageView(context);
        imageView.setBackgroundResource(R.drawable.bg_transparent_frame);
        imageView.setImageResource(R.mipmap.add2);
        imageView.setLayoutParams(layoutParams);
        imageView.setPadding(30, 30, 30, 30);
        layoutParams.height=120;
        layoutParams.width=120;
        layoutParams.setMargins(20,0,10,0);
        addView(imageView);
        imageView.setId(R.id.tv_upload);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                click.click(imageView);
            }
        });
    }
     /**
      * Tap callback: click comes from an add tile, and clickMore gives the tapped photo's index in
      * the list passed to setList.
      */
     public  interface  Click{
        void  click(View view);
        void  clickMore(View view,int position);
    }
}
