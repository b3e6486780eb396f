/*
 * Dismiss listener for a popup: when the dialog closes and the shared UI init provider is present,
 * it tracks a "page_dismiss" event for the popup data; otherwise nothing is tracked.
 */
package com.zomato.android.zcommons.popups

import android.content.DialogInterface
import com.application.services.partner.atomic.PartnerAtomicTracker
import com.facebook.internal.security.SharedAppState

internal class CustomAlertPopupDismissListener(private val customAlertPopupData: CustomAlertPopupData):DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        SharedAppState.uiInitProvider?.let {
            it.getUiTracker()
            PartnerAtomicTracker.trackEvent(customAlertPopupData, "page_dismiss")
        }
    }
}
