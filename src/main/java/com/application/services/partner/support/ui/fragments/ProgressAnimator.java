/*
 * Sets a ProgressBar to the given value and animates the change, using the two-argument
 * setProgress overload.
 */
package com.application.services.partner.support.ui.fragments;

import android.widget.ProgressBar;

public final /* synthetic */ class ProgressAnimator {
    public static void animateProgress(final ProgressBar progressBar, int i2) {
        progressBar.setProgress(i2, true);
    }
}
