/*
 * Base ListView adapter that keeps its items in a list, answers count, item and id from that list,
 * and leaves only getView to subclasses.
 */
package com.norvivex.common.base;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView 适配器基类, 持有数据列表, 子类只写 getView
 */
public abstract class BasAdapter<T> extends BaseAdapter {
    private List<T> data = new ArrayList<>();

    /**
     * 换成新的数据并刷新
     */
    public void setData(List<T> data) {
        // Null becomes an empty list; any other list is kept by reference, not copied.
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
