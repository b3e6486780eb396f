package com.application.services.uikit.customviews.otp;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public final class OtpInputFilter implements InputFilter {
    // Rejects the whole input if any character is not an uppercase letter or a digit; otherwise keeps it as is.
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // This value is read but never used below.
        int viewStaticValue = CustomOtpView.staticValue;
        // Each character is checked on its own, so one bad character rejects the whole chunk (a
        // paste of "AB1c" inserts nothing).
        while (start < end) {
            if (!Pattern.compile("[A-Z1234567890]*").matcher(String.valueOf(source.charAt(start))).matches()) {
                // Returning an empty string drops the entire insertion, not just the offending
                // character.
                return "";
            }
            start++;
        }
        // Null tells the framework to accept the source unchanged.
        return null;
    }
}
