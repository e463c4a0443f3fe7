/*
 * A quantity stepper made of a minus button, an editable number field and a plus button, inflated
 * from a layout. currentValue is the shared state. Clicks change it by defaultNum and push it into
 * the field through setCurrentValue, while the text watcher copies whatever the user types back
 * into it. The minimum is checked only on the minus button; typed values and setCurrentValue are
 * stored as given.
 */
package com.norvivex.common.wight;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvivex.common.R;

/**
 * 购买数量: 减号, 数量输入框, 加号。
 * 加减每次变化 defaultNum(按箱/按份购买时的数量), 减号不会减到 minValue 以下; 也可以直接输入数量。
 */
public class AmountView2 extends LinearLayout implements View.OnClickListener {
    private int currentValue = 1;
    private int minValue = 1;
    /**
     * 每次加减的数量
     */
    private int defaultNum = 1;
    private EditText etAmount;
    private TextView tvSub;
    private TextView tvAdd;

    public AmountView2(Context context) {
        this(context, null);
    }

    public AmountView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.common_amount_view, this, true);
        etAmount = findViewById(R.id.et_amount);
        tvSub = findViewById(R.id.tv_amount_sub);
        tvAdd = findViewById(R.id.tv_amount_add);
        tvSub.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        etAmount.setText(String.valueOf(currentValue));
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int value;
                try {
                    value = Integer.parseInt(s.toString().trim());
                } catch (NumberFormatException e) {
                    // Empty or non-numeric text, such as after deleting every digit, is stored as
                    // 0 rather than the old value, so getCurrentValue can return less than
                    // minValue.
                    value = 0;
                }
                currentValue = value;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_amount_sub) {
            // A step is taken only if it lands at or above minValue. With step 2 and min 1, value
            // 3 goes to 1, but value 2 would give 0, so the click does nothing.
            if (currentValue - defaultNum >= minValue) {
                setCurrentValue(currentValue - defaultNum);
            }
        } else if (id == R.id.tv_amount_add) {
            // No upper bound is applied here.
            setCurrentValue(currentValue + defaultNum);
        }
    }

    public int getCurrentValue() {
        return currentValue;
    }

    /**
     * setText also fires the text watcher, which parses the same number back into currentValue;
     * the cursor is then moved to the end.
     */
    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
        etAmount.setText(String.valueOf(currentValue));
        etAmount.setSelection(etAmount.length());
    }

    public int getMinValue() {
        return minValue;
    }

    /**
     * Only affects later minus clicks; the current value is not adjusted.
     */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    /**
     * 每次加减的数量, 小于 1 时按 1
     */
    public void setDefaultNum(int defaultNum) {
        this.defaultNum = Math.max(defaultNum, 1);
    }
}
