/*
 * Click listener whose onClick has an empty body, so a tap it receives triggers no action.
 */
package com.application.services.partner.support.screens.tapes.addressinput;

import android.view.View;

public final /* synthetic */ class ClickNoOpListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
