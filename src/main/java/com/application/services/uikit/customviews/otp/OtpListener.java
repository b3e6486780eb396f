package com.application.services.uikit.customviews.otp;

/**
 * Told by CustomOtpView as its code changes: complete with the full code, incomplete whenever the
 * code is shorter again.
 */
public interface OtpListener {

    void onOtpIncomplete();

    void onOtpComplete(String otp);
}
