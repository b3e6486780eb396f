/*
 * When an in-app modal is dismissed, switches the hosting tabbed activity's refreshing state off.
 * It then sends an "in_app_popup_dismiss" analytics event that identifies which modal closed.
 */
package com.application.services.partner.ui.activities;

import android.content.DialogInterface;

import com.application.services.partner.analytics.AnalyticsEvent;
import com.application.services.partner.data.model.InAppModalData;
import com.application.services.partner.utils.PartnerSettings;

import java.util.Objects;

public final class InAppModalDismissListener implements DialogInterface.OnDismissListener {
    public final TabbedMainActivity activity;
    public final InAppModalData modalData;

    public InAppModalDismissListener(TabbedMainActivity tabbedMainActivity, InAppModalData inAppModalData) {
        this.activity = tabbedMainActivity;
        this.modalData = inAppModalData;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = TabbedMainActivity.DEFAULT_TAB;
        this.activity.getViewModel().setRefreshing(Boolean.FALSE);
        Boolean enabled = this.modalData.getDismissible();
        // The event values are, in order: the res id, the asset id as text (or null when absent),
        // the entity type, the entity id, and whether the modal was dismissible. A null
        // dismissible flag is reported as "false".
        AnalyticsEvent analyticsEvent = new AnalyticsEvent("in_app_popup_dismiss", new String[]{PartnerSettings.INSTANCE.getResId(), Objects.toString(this.modalData.getAssetId(), null), this.modalData.getEntityType(), this.modalData.getEntityId(), String.valueOf(enabled != null ? enabled.booleanValue() : false)}, false);
        analyticsEvent.send();
    }
}
