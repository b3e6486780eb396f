/*
 * Click listener whose handler only reads GrowthApprovalFragment.Companion into a local and takes
 * no other action.
 */
package com.application.services.partner.base.approval.pending;

import android.view.View;

public final class PendingApprovalClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        GrowthApprovalFragment.Companion companion = GrowthApprovalFragment.Companion;
    }
}
