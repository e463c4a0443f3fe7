/*
 * Reuses HealthShopAdapter's rendering unchanged, only passing the Context to its constructor.
 */
package cn.lanmeria.shangchaitong.adapter;

import android.content.Context;

/**
 * 健康分类搜索的商品：line 为 0 时两列卡片，为 1 时单列条目；未登录时会员价处显示登录提示
 */
public class HealthTypeSearchAdapter extends HealthShopAdapter {

    public HealthTypeSearchAdapter(Context mContext) {
        super(mContext);
    }
}
