/*
 * Handles clicks on the generic form bottom sheet's buttons, with the mode fixed at construction:
 * mode 0 submits the form's parentData through the presenter, and any other mode runs
 * bottomButton2's click action. All state is read from and written to the sheet, so the listener
 * keeps none of its own.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import com.application.services.partner.atomic.TapTrackingEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class ActionClickListener(
    private val sheet: GenericFormBottomSheet,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Nothing is submitted when the presenter, formData or parentData is null, and
                // submit always gets null as its second argument here.
                sheet.presenter?.formData?.parentData?.let { parentData ->
                    sheet.presenter?.submit(parentData, null)
                }
            }
            else -> {
                // The trailing elvis closes the sheet when any link up to clickAction is null. It
                // also closes the sheet if the let block itself evaluates to null.
                sheet.presenter?.formData?.bottomButton2?.clickAction?.let { action ->
                    val provider = com.facebook.internal.security.SharedAppState.uiInitProvider
                    // Tracking runs only when the shared provider exists. Its onDestroy runs
                    // first, then the button's tap tracking list is sent on Dispatchers.Default in
                    // GlobalScope, which is not tied to the sheet's lifecycle.
                    if (provider != null) {
                        provider.onDestroy()
                        sheet.presenter?.formData?.bottomButton2?.trackingDataList
                            ?.let { list ->
                                GlobalScope.launch(
                                    Dispatchers.Default,
                                    block = TapTrackingEvent(
                                        list,
                                        "tap",
                                        null,
                                        null
                                    )
                                )
                            }
                    }
                    // These flags are set before handleAction, so the action runs with
                    // actionInFlight true and actionTriggered reset to false.
                    sheet.actionInFlight = true
                    sheet.actionTriggered = false
                    sheet.handleAction(
                        action,
                        true
                    )
                } ?: sheet.handleClose()
            }
        }
    }
}
