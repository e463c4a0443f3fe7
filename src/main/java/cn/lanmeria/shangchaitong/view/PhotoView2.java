/*
 * Shows a row of square thumbnails for image paths, followed by an add tile. setList stores the
 * paths and calls init to rebuild the row. init loads each path with Glide and wires taps to the
 * Click callback: image taps call clickMore with their index, and the add tile calls click. With
 * no paths, addDefault shows only the add tile. A Click must be set before any tile is tapped.
 */
package cn.lanmeria.shangchaitong.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.lanmeria.shangchaitong.R;

import com.bumptech.glide.Glide;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.Uiutils;

import java.util.List;

public class PhotoView2 extends LinearLayout {

    private Context context;

    /**
     * Paths handed to Glide; null until setList is called.
     */
    private List<String> list;

    private Click click;

    /**
     * Width available for tiles: the screen width minus 90dp, recomputed on every rebuild.
     */
    private int screenWidth;

    private ImageView imageView;

    /**
     * Also replaces context, then rebuilds every child view from scratch.
     */
    public void setList(List<String> list, Context context) {
        this.list = list;
        this.context = context;
        init();
    }

    public void setClick(Click click) {
        this.click = click;
    }

    public PhotoView2(Context context) {
        this(context, null);
    }

    public PhotoView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * list is still null here, so init builds the lone add tile right away.
     */
    public PhotoView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // Clears the previous tiles so repeated setList calls do not stack rows.
        removeAllViews();
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        screenWidth = Uiutils.getScreenWidth(context) - (Uiutils.dp2px(context, 90));
        if (list != null && list.size() > 0) {
            LogUtil.e(screenWidth + "---screenWidth" + list.size());
            // One extra iteration adds the trailing add tile. For example, 3 paths give 4 tiles:
            // indices 0 to 2 are images and index 3 is the add tile.
            for (int i = 0; i < list.size() + 1; i++) {
                imageView = new ImageView(context);
                // Every tile gets the same id, R.id.tv_upload.
                imageView.setId(R.id.tv_upload);
                // A quarter of the available width less 10px, which leaves room for the 5px side
                // margins. For example, 810px available gives 202 - 10 = 192px squares.
                int width = screenWidth / 4 - 10;
                layoutParams.height = width;
                layoutParams.width = width;
                layoutParams.setMargins(5, 0, 5, 0);
                imageView.setLayoutParams(layoutParams);
                imageView.setPadding(0, 0, 0, 0);
                // Copied into a final local so each listener captures its own index.
                final int position = i;
                if (i < list.size()) {
                    Glide.with(context).load(list.get(i)).into(imageView);
                    imageView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            click.clickMore(v, position);
                        }
                    });
                } else {
                    imageView.setImageResource(R.mipmap.add2);
                    imageView.setPadding(0, 0, 0, 0);
                    imageView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            click.click(v);
                        }
                    });
                }
                addView(imageView);
            }
        } else {
            addDefault();
        }
    }

    /**
     * Uses the same sizing as init but stretches the add image with FIT_XY.
     */
    private void addDefault() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageView = new ImageView(context);
        screenWidth = Uiutils.getScreenWidth(context) - (Uiutils.dp2px(context, 90));
        int width = screenWidth / 4 - 10;
        layoutParams.height = width;
        layoutParams.width = width;
        layoutParams.setMargins(5, 0, 5, 0);
        imageView.setImageResource(R.mipmap.add2);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(layoutParams);
        imageView.setPadding(0, 0, 0, 0);
        addView(imageView);
        imageView.setId(R.id.tv_upload);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                click.click(imageView);

            }
        });
    }

    /**
     * Tile callbacks: click for the add tile, and clickMore with the index of a shown image.
     */
    public interface Click {
        /**
         * 添加
         */
        void click(View view);

        /**
         * 查看
         */
        void clickMore(View view, int position);
    }
}
