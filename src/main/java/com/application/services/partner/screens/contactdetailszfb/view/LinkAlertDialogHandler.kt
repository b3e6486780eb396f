/*
 * Builds and shows a confirmation dialog from the popup response at index 1, wiring its buttons to
 * LinkWarnConfirmAction and LinkWarnDismissAction, then records an analytics event.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import androidx.lifecycle.Lifecycle
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.screens.contactdetailszfb.data.SFAPopupResponses
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.customviews.MaterialDialog

// Shows the link warning dialog built from the second popup response
// (the passed index is not used) and tracks the confirm tap.
class LinkAlertDialogHandler(
    private val fragment: ZFBAddEntityFragment,
    private val popupResponse: List<SFAPopupResponses?>,
    private val mEntityType: String
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        // getOrNull returns null when the list has fewer than two entries, and the dialog is then
        // built with null title, message and button texts.
        val response = popupResponse.getOrNull(1)
        fragment.context?.let {
            val dialog = MaterialDialog(
                it,
                response?.title?.text,
                response?.message?.text
            )
            response?.image?.iconUrl?.let { image ->
                dialog.imageUrl = image
            }
            dialog.setPositiveButton(response?.positiveAction?.text, null, LinkWarnConfirmAction(mEntityType, fragment))
            dialog.setNegativeButton(response?.negativeAction?.text, null, LinkWarnDismissAction(dialog, fragment, mEntityType))
            // The dialog is shown only when the fragment is at least RESUMED; otherwise it is
            // dropped without ever being shown.
            if (fragment.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                dialog.show()
            }
        }

        // This is tracked on every call, including when there is no context or the dialog was not
        // shown.
        AnalyticsEvent(
            eventName = "contact_details_link_alert_confirm_tap",
            tags = arrayOf(
                fragment.arguments?.getString("arg_source_screen"),
                AppPreferences.resId,
                mEntityType
            )
        ).track()
    }
}
