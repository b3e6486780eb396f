package com.application.services.uikit.customviews.betterotp;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input field for a one-time code of OTP_LENGTH characters. Every change of the text is told to
 * the change listener; once the text holds a full code, the completion listener receives it.
 */
public class OtpEditText extends AppCompatEditText {

    public static final int OTP_LENGTH = 6;

    @Nullable
    private OtpCompleteListener completeListener;
    @Nullable
    private OtpChangeListener changeListener;

    public OtpEditText(Context context) {
        this(context, null);
    }

    public OtpEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public OtpEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(OTP_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (changeListener != null) {
                    changeListener.onChange();
                }
                if (completeListener != null && isOtpValid()) {
                    completeListener.onCodeEntered(s.toString());
                }
            }
        });
    }

    public void setOnCompleteListener(@Nullable OtpCompleteListener listener) {
        this.completeListener = listener;
    }

    public void setOnChangeListener(@Nullable OtpChangeListener listener) {
        this.changeListener = listener;
    }

    /** The code entered so far; null while the field is empty. */
    @Nullable
    public String getOtpValue() {
        Editable text = getText();
        return text == null || text.length() == 0 ? null : text.toString();
    }

    /** True once the field holds a full code. */
    public boolean isOtpValid() {
        Editable text = getText();
        return text != null && text.length() == OTP_LENGTH;
    }
}
