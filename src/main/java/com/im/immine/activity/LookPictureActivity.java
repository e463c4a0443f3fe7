/*
 * Full-screen image viewer. The INTENT_TYPE extra supplies a list of image addresses, and a
 * ViewPager shows one image per page, loaded through Glide. A counter label follows the current
 * page, and tapping any image closes the screen.
 */
package com.im.immine.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.im.immine.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏查看图片：INTENT_TYPE 为图片完整地址的列表，左右滑动切换，点击图片关闭
 */
public class LookPictureActivity extends AppCompatActivity {

    private ViewPager vpPicture;
    private TextView tvPictureNum;
    private List<String> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_picture);
        vpPicture = (ViewPager) findViewById(R.id.vp_picture);
        tvPictureNum = (TextView) findViewById(R.id.tv_picture_num);
        // A missing extra becomes an empty list, so the pager shows no pages and the counter is
        // never set.
        list = (List<String>) getIntent().getSerializableExtra("INTENT_TYPE");
        if (list == null) {
            list = new ArrayList<>();
        }
        vpPicture.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so comparing by
                // identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(LookPictureActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Each page builds a new view, and the disk cache holds both the source and the
                // transformed image, so rebuilt pages load from cache.
                Glide.with(LookPictureActivity.this).load(list.get(position)).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page view the pager has dropped, so views do not pile up in the
                // container.
                container.removeView((View) object);
            }
        });
        vpPicture.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                numSet(position);
            }
        });
        // The listener does not fire for the first page, so the counter is set once here.
        numSet(0);
    }

    //页码 1/n
    private void numSet(int position) {
        // Position is zero-based, e.g. the second of three images shows "2/3"; an empty list
        // leaves the label untouched.
        if (list.size() > 0) {
            tvPictureNum.setText((position + 1) + "/" + list.size());
        }
    }
}
