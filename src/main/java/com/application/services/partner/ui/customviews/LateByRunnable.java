/*
 * Same shape as ExpiryRunnable but with the codes reversed: 0 ticks the late-by countdown and any
 * other value starts the expiry countdown. The same number therefore means different work in the
 * two classes.
 */
package com.application.services.partner.ui.customviews;

public final /* synthetic */ class LateByRunnable implements Runnable {
    public final /* synthetic */ int action;
    public final /* synthetic */ ProgressButtonView buttonView;

    public /* synthetic */ LateByRunnable(ProgressButtonView progressButtonView, int i) {
        this.action = i;
        this.buttonView = progressButtonView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                ProgressButtonView.Companion.tickLateByCountdown(this.buttonView);
                break;
            default:
                ProgressButtonView.Companion.startExpiryCountdown(this.buttonView);
                break;
        }
    }
}
