/*
 * Moves a ProgressBar back to zero, animating the change instead of jumping to it.
 */
package com.application.services.partner.support.ui.fragments;

import android.widget.ProgressBar;

public final /* synthetic */ class ProgressBarCompat {
    public static void resetProgress(final ProgressBar progressBar) {
        progressBar.setProgress(0, true);
    }
}
