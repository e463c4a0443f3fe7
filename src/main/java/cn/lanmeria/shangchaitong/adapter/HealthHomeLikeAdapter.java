/*
 * Reuses HealthExerciseAdapter unchanged, so its rows bind exactly like those cards.
 */
package cn.lanmeria.shangchaitong.adapter;

import android.content.Context;

/**
 * 健康专区的精品推荐，两列卡片；未登录时会员价处显示登录提示
 */
public class HealthHomeLikeAdapter extends HealthExerciseAdapter {

    public HealthHomeLikeAdapter(Context mContext) {
        super(mContext);
    }
}
