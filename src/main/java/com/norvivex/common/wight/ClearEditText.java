/*
 * A text field with a clear button, inflated from a layout into this LinearLayout. Focus changes
 * and text edits both call updateClear, which shows the button only while the field has focus and
 * holds at least one character. Clicking the button empties the field, and that edit hides the
 * button again through the watcher. The chained setters return this so hint, input type and length
 * limit can be set in one expression.
 */
package com.norvivex.common.wight;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvivex.common.R;

/**
 * 带清除按钮的输入框: 有焦点且有文字时右边显示清除按钮, 点击清空。
 * rephone.setHint("手机号").setInputType(InputType.TYPE_CLASS_NUMBER).setMaxLength(11)
 */
public class ClearEditText extends LinearLayout {
    private EditText etInput;
    private ImageView ivClear;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.common_clear_edit_text, this, true);
        etInput = findViewById(R.id.et_clear_input);
        ivClear = findViewById(R.id.iv_clear);
        ivClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                etInput.setText("");
            }
        });
        // Focus is watched as well as text, because leaving a non-empty field must hide the button
        // even though the text did not change.
        etInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateClear();
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClear();
            }
        });
        // Sets the starting state, since no listener has fired yet.
        updateClear();
    }

    private void updateClear() {
        ivClear.setVisibility(etInput.hasFocus() && etInput.length() > 0 ? VISIBLE : GONE);
    }

    public ClearEditText setHint(String hint) {
        etInput.setHint(hint);
        return this;
    }

    public ClearEditText setInputType(int type) {
        etInput.setInputType(type);
        return this;
    }

    public ClearEditText setMaxLength(int maxLength) {
        // Replaces any filters already on the field with this one length limit, such as 11
        // characters for a phone number.
        etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    /**
     * 输入的文字(去掉首尾空格)
     */
    public String getText() {
        // Trimming means a field holding only spaces reads as empty.
        return etInput.getText().toString().trim();
    }

    public void setText(String text) {
        etInput.setText(text);
        // Moves the cursor after the new text; setText has already refreshed the clear button
        // through the watcher.
        etInput.setSelection(etInput.length());
    }
}
