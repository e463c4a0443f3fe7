/*
 * Bottom-anchored dialog with three chained NumberPicker wheels over a nested province, city and
 * county tree. The constructor only stores the lists and starting indices; onCreate builds the
 * wheels, so the picker fields stay null until the dialog is shown. Wheel 1 is filled from
 * options1Items. refresh2 fills wheel 2 from the sublist at wheel 1's value and then calls
 * refresh3, which fills wheel 3 from the sublist at the values of wheels 1 and 2. Changing an
 * upper wheel resets the lower ones to 0, and confirming reports the three wheel values only when
 * every level has real entries.
 */
package com.norvivex.common.wight.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.norvivex.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三级联动选择框(底部弹出), 打开时停在上次选的位置, 点确定回调三个位置
 */
public class SingleOptionsPicker extends Dialog {
    /**
     * Starting indices, used only by the first fill in onCreate; an out-of-range value falls back
     * to 0 in setValues.
     */
    private int select1;
    private int select2;
    private int select3;
    /**
     * The three lists are indexed by the current wheel values: options2Items.get(i) is read for
     * province i, and options3Items.get(i).get(j) for city j of that province, so they must line
     * up with options1Items.
     */
    private List<City.DataBean> options1Items;
    private List<List<City.DataBean.CityListBean>> options2Items;
    private List<List<List<City.DataBean.CityListBean.CountyListBean>>> options3Items;
    private OnPickerOptionsClickListener listener;
    private NumberPicker np1;
    private NumberPicker np2;
    private NumberPicker np3;

    public SingleOptionsPicker(Activity activity, int select1, int select2, int select3,
                               List<City.DataBean> options1Items,
                               List<List<City.DataBean.CityListBean>> options2Items,
                               List<List<List<City.DataBean.CityListBean.CountyListBean>>> options3Items,
                               OnPickerOptionsClickListener listener) {
        super(activity, R.style.common_dialog);
        this.select1 = select1;
        this.select2 = select2;
        this.select3 = select3;
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_options_picker);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        np1 = findViewById(R.id.np_options1);
        np2 = findViewById(R.id.np_options2);
        np3 = findViewById(R.id.np_options3);
        for (NumberPicker np : new NumberPicker[]{np1, np2, np3}) {
            // Keeps the text field inside each wheel from taking focus, so no keyboard edit can
            // happen; with wrap off, scrolling stops at the first and last entries.
            np.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            np.setWrapSelectorWheel(false);
        }
        List<String> names1 = new ArrayList<>();
        for (City.DataBean bean : options1Items) {
            names1.add(bean.getName());
        }
        // Wheel 1 must hold its value before refresh2 reads np1.getValue(); the saved select2 and
        // select3 are applied only on this first fill.
        setValues(np1, names1, select1);
        refresh2(select2, select3);

        np1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A new province makes the old city and county indices meaningless, so both lower
                // wheels restart at 0.
                refresh2(0, 0);
            }
        });
        np2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refresh3(0);
            }
        });
        findViewById(R.id.tv_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_picker_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every level is checked for real data, so the blank placeholder that setValues
                // puts in an empty wheel is never reported; an empty province list skips the
                // listener.
                if (listener != null && !options1Items.isEmpty()
                        && !options2Items.get(np1.getValue()).isEmpty()
                        && !options3Items.get(np1.getValue()).get(np2.getValue()).isEmpty()) {
                    listener.onOptionsSelect(np1.getValue(), np2.getValue(), np3.getValue(), v);
                }
                // The dialog closes whether or not the listener was called.
                dismiss();
            }
        });
    }

    /**
     * 省变了: 刷新市和区
     */
    private void refresh2(int s2, int s3) {
        List<String> names = new ArrayList<>();
        // A province index with no matching city list gives an empty wheel instead of an index
        // error.
        if (np1.getValue() < options2Items.size()) {
            for (City.DataBean.CityListBean bean : options2Items.get(np1.getValue())) {
                names.add(bean.getName());
            }
        }
        setValues(np2, names, s2);
        // The county wheel depends on the city value just set, so it must be refreshed after np2.
        refresh3(s3);
    }

    /**
     * 市变了: 刷新区
     */
    private void refresh3(int s3) {
        List<String> names = new ArrayList<>();
        int p1 = np1.getValue();
        int p2 = np2.getValue();
        // Both indices are bounds-checked, so a missing level gives an empty county wheel.
        if (p1 < options3Items.size() && p2 < options3Items.get(p1).size()) {
            for (City.DataBean.CityListBean.CountyListBean bean : options3Items.get(p1).get(p2)) {
                names.add(bean.getName());
            }
        }
        setValues(np3, names, s3);
    }

    private void setValues(NumberPicker np, List<String> names, int select) {
        // An empty list becomes one blank entry so the range stays 0..0; NumberPicker rejects a
        // max value below 0.
        if (names.isEmpty()) {
            names.add(" ");
        }
        // 先清掉旧的文字, 再改范围, 否则新范围比旧文字多时会越界
        np.setDisplayedValues(null);
        np.setMinValue(0);
        np.setMaxValue(names.size() - 1);
        np.setDisplayedValues(names.toArray(new String[0]));
        // Example: select 5 with 3 names falls back to 0, while select 2 stays 2.
        np.setValue(select >= 0 && select < names.size() ? select : 0);
    }

    /**
     * 点确定: 省, 市, 区的位置
     */
    public interface OnPickerOptionsClickListener {
        /**
         * Receives wheel indices, not names; the caller maps them back through its own nested
         * lists.
         */
        void onOptionsSelect(int options1, int option2, int option3, View v);
    }
}
