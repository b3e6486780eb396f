/*
 * Turns gaining focus into a click: when the view gains focus it performs its click action, and
 * losing focus does nothing.
 */
package com.application.services.partner.ui.fragments.manageoutlet;

import android.view.View;

public final /* synthetic */ class FocusClickListener implements View.OnFocusChangeListener {
    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        if (z) {
            view.performClick();
        }
    }
}
