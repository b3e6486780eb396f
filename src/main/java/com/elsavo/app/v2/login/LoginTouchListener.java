package com.elsavo.app.v2.login;

import android.view.MotionEvent;
import android.view.View;

import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsBottomSheet;
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment;

/**
 * One listener type serving four unrelated touch targets, chosen by branch.
 */
public final class LoginTouchListener implements View.OnTouchListener {
    public final int branch;

    public LoginTouchListener(int branch) {
        this.branch = branch;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (branch) {
        case 0:
            // Every touch is consumed, and only the release fires a click
            // so accessibility click handling still runs.
            if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                return true;
            }
            view.performClick();
            return true;
        case 1:
            // Only move events are consumed
            return motionEvent.getAction() == MotionEvent.ACTION_MOVE;
        case 2:
            // Branches 2 and above hand the decision to the payment screens' own handlers.
            return PaymentOptionsBottomSheet.handleTouch(view, motionEvent);
        default:
            return PaymentOptionsFragment.handleTouch(view, motionEvent);
        }
    }

}
