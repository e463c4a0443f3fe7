/*
 * A single-choice list dialog anchored to the bottom of the screen. title and list are kept in
 * fields so they can be set before show. onCreate builds the ArrayAdapter over that same list
 * object, and later setList calls clear and refill it and notify the adapter. Tapping a row
 * reports its position to ItemClick and closes the dialog; the cancel button only closes it.
 */
package com.norvivex.common.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norvivex.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部单选列表框: 标题, 选项列表, 取消。点选项回调 ItemClick 并关闭。
 * singleDialog.setTitle("发票").setList(list).setItemClick(...).show()
 */
public class SingleDialog extends Dialog {
    private String title;
    /**
     * The adapter is built over this list object itself, so it must be changed in place, never
     * replaced, for the adapter to see new items.
     */
    private List<String> list = new ArrayList<>();
    private ItemClick itemClick;
    private TextView tvTitle;
    private ArrayAdapter<String> adapter;

    public SingleDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_single);
        Window window = getWindow();
        if (window != null) {
            // Full width and content height, anchored to the bottom edge of the screen.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tvTitle = findViewById(R.id.tv_single_title);
        tvTitle.setText(title);
        ListView lvSingle = findViewById(R.id.lv_single);
        // Each row inflates the item layout and shows its string in the tv_single_item view.
        adapter = new ArrayAdapter<>(getContext(), R.layout.common_item_single, R.id.tv_single_item, list);
        lvSingle.setAdapter(adapter);
        lvSingle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemClick != null) {
                    itemClick.ItemClick(view, position);
                }
                // Dismissed after the callback, whether or not a listener is set.
                dismiss();
            }
        });
        findViewById(R.id.tv_single_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public SingleDialog setTitle(String title) {
        this.title = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        return this;
    }

    public SingleDialog setList(List<String> list) {
        this.list.clear();
        // A null list leaves the dialog with no options rather than failing.
        if (list != null) {
            this.list.addAll(list);
        }
        // Before onCreate there is no adapter yet; the one built there reads the already refilled
        // list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return this;
    }

    public SingleDialog setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
        return this;
    }

    /**
     * 选中第 position 项
     */
    public interface ItemClick {
        void ItemClick(View v, int position);
    }
}
