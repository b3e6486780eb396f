/*
 * Each time a dialog is shown, stores the current wall-clock time in milliseconds into the static
 * lastDialogShownMs field of SharedAppState.
 */
package com.application.services.partner.ui.activities;

import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        int i = BaseActivity.RESULT_NONE;
        com.facebook.internal.security.SharedAppState.lastDialogShownMs = System.currentTimeMillis();
    }
}
