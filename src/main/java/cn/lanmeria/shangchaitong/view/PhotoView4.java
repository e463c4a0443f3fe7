/*
 * Shows picked images in a row with their delete badges always visible, followed by an add tile
 * that uses the iv_aftermarket04 drawable. setList stores the paths and calls init, which builds
 * the tiles from photo_album. Image taps report clickMore, badge taps report deleteClick, and the
 * add tile reports click and then rebuilds. Exactly three paths leave out the add tile, and a null
 * or empty list shows only the add tile through addDefault. Tile sizes come from the screen width
 * minus 20dp.
 */
package cn.lanmeria.shangchaitong.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.lanmeria.shangchaitong.R;

import com.bumptech.glide.Glide;
import com.norvivex.common.utils.Uiutils;

import java.util.List;

public class PhotoView4 extends LinearLayout {
    private Context context;

    private List<String> list;

    private PhotoView4.Click click;

    private int screenWidth;

    private ImageView imageView;


    public void setList(List<String> list, Context context) {
        this.list = list;
        this.context = context;
        init();
    }

    public void setClick(PhotoView4.Click click) {
        this.click = click;
    }

    public PhotoView4(Context context) {
        this(context, null);
    }

    public PhotoView4(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PhotoView4(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        removeAllViews();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // For example, on a 1080px screen where 20dp is 60px, the available width is 1020px and
        // each tile is 1020 / 4 - 40 = 215px.
        screenWidth = Uiutils.getScreenWidth(context) - (Uiutils.dp2px(context, 20));
        if (list != null && list.size() > 0) {
            int size;
            // Exactly three paths drop the add tile. For example, 2 paths give 3 tiles and 4 give
            // 5.
            if (list.size() == 3) {
                size = list.size();
            } else {
                size = list.size() + 1;
            }
            for (int i = 0; i < size; i++) {
                View inflate = LayoutInflater.from(context).inflate(R.layout.photo_album, null, false);
                addView(inflate);
                imageView = inflate.findViewById(R.id.tv_upload);
                final ImageView ivdelete = inflate.findViewById(R.id.iv_delete);
                // Badges start visible on every tile; only the add tile hides its own, below.
                ivdelete.setVisibility(VISIBLE);
                int width = screenWidth / 4 - 40;
                layoutParams.height = width;
                layoutParams.width = width;
                layoutParams.setMargins(10, 25, 30, 0);
                imageView.setLayoutParams(layoutParams);
                imageView.setPadding(0, 0, 0, 0);
                final int position = i;
                if (i < list.size()) {
                    Glide.with(context).load(list.get(i)).into(imageView);
                    imageView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            click.clickMore(v, position);
                        }
                    });
                    // A long press only rebuilds the row with the same list and consumes the
                    // press, because this view has no delete-mode flag.
                    imageView.setOnLongClickListener(new OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            setList(list, context);
                            return true;
                        }
                    });
                    ivdelete.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reports the index only; the caller must change the list and call
                            // setList to remove the tile.
                            click.deleteClick(v, position);
                        }
                    });
                } else {
                    ivdelete.setVisibility(GONE);
                    // The add tile uses iv_aftermarket04 and hides its badge.
                    imageView.setImageResource(R.drawable.iv_aftermarket04);
                    imageView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reports the tap, then rebuilds from the same list reference, so any
                            // items the callback added to that list in place appear at once.
                            click.click(v);
                            setList(list, context);
                        }
                    });
                }
            }
        } else {
            addDefault();
        }
    }

    /**
     * Builds a lone add tile for a null or empty list, with the same size and drawable as the add
     * tile in init.
     */
    private void addDefault() {
        removeAllViews();
        View inflate = LayoutInflater.from(context).inflate(R.layout.photo_album, null, false);
        addView(inflate);
        imageView = inflate.findViewById(R.id.tv_upload);
        final ImageView ivdelete = inflate.findViewById(R.id.iv_delete);
        ivdelete.setVisibility(GONE);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        screenWidth = Uiutils.getScreenWidth(context) - (Uiutils.dp2px(context, 20));
        int width = screenWidth / 4 - 40;
        layoutParams.height = width;
        layoutParams.width = width;
        layoutParams.setMargins(10, 25, 30, 0);
        imageView.setImageResource(R.drawable.iv_aftermarket04);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(layoutParams);
        imageView.setPadding(0, 0, 0, 0);
        imageView.setId(R.id.tv_upload);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                click.click(v);
            }
        });
    }

    /**
     * Tile callbacks: click for the add tile, clickMore to view an image, and deleteClick with the
     * index of the image whose badge was tapped.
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

        /**
         * 删除
         */
        void deleteClick(View view, int position);
    }
}
