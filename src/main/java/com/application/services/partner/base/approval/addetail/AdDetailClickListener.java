/*
 * Click listener whose handler only reads GrowthApprovalAdDetailFragment.Companion into a local
 * and takes no other action.
 */
package com.application.services.partner.base.approval.addetail;

import android.view.View;

public final class AdDetailClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        GrowthApprovalAdDetailFragment.Companion companion = GrowthApprovalAdDetailFragment.Companion;
    }
}
