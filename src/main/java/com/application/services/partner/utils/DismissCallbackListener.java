/*
 * When a dialog is dismissed, cancels a pending runnable on the given Handler and then runs an
 * optional callback.
 */
package com.application.services.partner.utils;

import android.content.DialogInterface;
import android.os.Handler;

import kotlin.jvm.functions.Function0;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
    public final Handler handler;
    public final Runnable runnable;
    public final Function0 onDismissAction;

    public DismissCallbackListener(Handler handler, Runnable runnable, Function0 function0) {
        this.handler = handler;
        this.runnable = runnable;
        this.onDismissAction = function0;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Cancelling here stops the scheduled runnable from firing after the dialog is gone. It
        // drops every pending post of that runnable instance.
        this.handler.removeCallbacks(this.runnable);
        Function0 function0 = this.onDismissAction;
        // The callback may be null, in which case the cancellation is the only effect.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
