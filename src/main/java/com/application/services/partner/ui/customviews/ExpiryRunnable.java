/*
 * Runnable that calls one of two ProgressButtonView companion methods on the stored view, chosen
 * by the action code. Code 0 starts the expiry countdown, and any other value ticks the late-by
 * countdown.
 */
package com.application.services.partner.ui.customviews;

public final /* synthetic */ class ExpiryRunnable implements Runnable {
    public final /* synthetic */ int action;
    public final /* synthetic */ ProgressButtonView buttonView;

    public /* synthetic */ ExpiryRunnable(ProgressButtonView progressButtonView, int i) {
        this.action = i;
        this.buttonView = progressButtonView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                ProgressButtonView.Companion.startExpiryCountdown(this.buttonView);
                break;
            default:
                ProgressButtonView.Companion.tickLateByCountdown(this.buttonView);
                break;
        }
    }
}
