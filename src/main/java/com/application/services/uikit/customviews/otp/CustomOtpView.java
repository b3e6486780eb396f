package com.application.services.uikit.customviews.otp;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input for a one-time code of staticValue characters (capital letters and digits, see
 * OtpInputFilter). The listener hears when the code becomes complete and when it is incomplete
 * again.
 */
public class CustomOtpView extends AppCompatEditText {

    /** The length of a code. */
    public static int staticValue = 6;

    @Nullable
    private OtpListener otpListener;

    public CustomOtpView(@NonNull Context context) {
        this(context, null);
    }

    public CustomOtpView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CustomOtpView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFilters(new InputFilter[]{new OtpInputFilter(), new InputFilter.LengthFilter(staticValue)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (otpListener == null) {
                    return;
                }
                if (s.length() == staticValue) {
                    otpListener.onOtpComplete(s.toString());
                } else {
                    otpListener.onOtpIncomplete();
                }
            }
        });
    }

    public void setOtpListener(@Nullable OtpListener otpListener) {
        this.otpListener = otpListener;
    }

    /** The code entered so far; empty while nothing is entered. */
    @NonNull
    public String getOtp() {
        Editable text = getText();
        return text == null ? "" : text.toString();
    }
}
