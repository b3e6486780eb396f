/*
 * Single-method callback, onChange, that hands the implementer no arguments.
 */
package com.application.services.uikit.customviews.betterotp;

public interface OtpChangeListener {

    void onChange();

}
