/*
 * Click listener with an empty handler, so clicks on its view do nothing.
 */
package com.application.services.partner.base.approval.tracking;

import android.view.View;

public final class RootClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
