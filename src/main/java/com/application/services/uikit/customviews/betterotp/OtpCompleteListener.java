/*
 * Single-method callback that hands the implementer the entered code as a String.
 */
package com.application.services.uikit.customviews.betterotp;

public interface OtpCompleteListener {

    void onCodeEntered(String code);

}
