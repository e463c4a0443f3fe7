/*
 * Shows picked images in a row with an add tile and a long-press delete mode. setList stores the
 * paths and calls init, which inflates photo_album for each tile. isDelete decides whether each
 * image shows its delete badge. Long-pressing an image sets isDelete and rebuilds the row to
 * reveal the badges; tapping an image clears the flag and rebuilds; tapping a badge reports
 * deleteClick with the index. Exactly three paths add no add tile, and an empty list shows only
 * the add tile through addDefault.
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

public class PhotoView3 extends LinearLayout {

    private Context context;

    private List<String> list;

    private Click click;

    private int screenWidth;

    private ImageView imageView;

    /**
     * Delete-mode flag. It survives rebuilds and decides badge visibility for every image tile in
     * init.
     */
    private boolean isDelete;

    /**
     * Tile listeners also call this to redraw the row after isDelete changes.
     */
    public void setList(List<String> list, Context context) {
        this.list = list;
        this.context = context;
        init();
    }

    public void setClick(Click click) {
        this.click = click;
    }

    public PhotoView3(Context context) {
        this(context, null);
    }

    public PhotoView3(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PhotoView3(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        removeAllViews();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        screenWidth = Uiutils.getScreenWidth(context) - (Uiutils.dp2px(context, 90));
        if (list != null && list.size() > 0) {
            // Exactly three paths drop the add tile; any other count appends one. For example, 2
            // paths give 3 tiles, 3 give 3, and 4 give 5.
            int size = 0;
            if (list.size() == 3) {
                size = list.size();
            } else {
                size = list.size() + 1;
            }
            for (int i = 0; i < size; i++) {
                // Each tile is a fresh photo_album inflation. Its tv_upload image and iv_delete
                // badge are looked up from that root.
                View inflate = LayoutInflater.from(context).inflate(R.layout.photo_album, null, false);
                addView(inflate);
                imageView = inflate.findViewById(R.id.tv_upload);
                final ImageView ivdelete = inflate.findViewById(R.id.iv_delete);
                // The badge is made visible only when isDelete is set. Otherwise it keeps the
                // visibility photo_album declares.
                if (isDelete) {
                    ivdelete.setVisibility(VISIBLE);
                }
                // A quarter of the available width less 40px. For example, 810px gives 202 - 40 =
                // 162px squares.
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
                            isDelete = false;
                            setList(list, context);
                            // ivdelete is the tapped tile's badge, captured before the rebuild, so
                            // it reflects the old mode. A tap while badges were showing only
                            // leaves delete mode; otherwise clickMore fires.
                            if (ivdelete.getVisibility() != VISIBLE) {
                                click.clickMore(v, position);
                            }
                        }
                    });
                    imageView.setOnLongClickListener(new OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // Enters delete mode and rebuilds so every image shows its badge.
                            // Returning true consumes the press, so no click follows.
                            isDelete = true;
                            setList(list, context);
                            return true;
                        }
                    });
                    ivdelete.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Keeps delete mode on and leaves any rebuild to the callback.
                            isDelete = true;
                            click.deleteClick(v, position);
                        }
                    });
                } else {
                    // The add tile never shows a badge, whatever the mode.
                    ivdelete.setVisibility(GONE);
                    imageView.setImageResource(R.mipmap.add2);
                    imageView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Calls the listener first, then leaves delete mode and rebuilds the
                            // row.
                            click.click(v);
                            isDelete = false;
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
     * Builds a lone add tile for a null or empty list, sized like the tiles in init.
     */
    private void addDefault() {
        removeAllViews();
        View inflate = LayoutInflater.from(context).inflate(R.layout.photo_album, null, false);
        addView(inflate);
        imageView = inflate.findViewById(R.id.tv_upload);
        final ImageView ivdelete = inflate.findViewById(R.id.iv_delete);
        ivdelete.setVisibility(GONE);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        screenWidth = Uiutils.getScreenWidth(context) - (Uiutils.dp2px(context, 90));
        int width = screenWidth / 4 - 40;
        layoutParams.height = width;
        layoutParams.width = width;
        layoutParams.setMargins(10, 25, 30, 0);
        imageView.setImageResource(R.mipmap.add2);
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
