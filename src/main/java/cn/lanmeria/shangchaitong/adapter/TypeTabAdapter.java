/*
 * Feeds a fragment pager with the fragments and tab titles given to the constructor, pairing each
 * fragment with the title at the same index. Both lists are held as passed, not copied.
 */
package cn.lanmeria.shangchaitong.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 标签页 + ViewPager 的适配器, 第 i 页是 fragments[i], 标题是 titles[i]
 */
public class TypeTabAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public TypeTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Not null-checked; the pager only asks for positions below getCount.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or too-short titles list gives a blank title, e.g. three fragments and two titles
        // leave the third tab empty.
        return titles == null || position >= titles.size() ? "" : titles.get(position);
    }
}
