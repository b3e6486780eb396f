/*
 * Handles the two buttons of the ticket page popup, and both log a tracking event. Cancel also
 * resets the view model's popup flag and dismisses the dialog, while retry asks the view model to
 * load the next page.
 */
package com.zomato.chatsdk.activities

import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker

class TicketDialogListener(private val activity: NewTicketActivity) : ChatSDKDialogFragment.ChatSDKDialogListener {
    override fun onNeutralClick(dialogFragment: ChatSDKDialogFragment) {
        val viewModel = activity.viewModel
        if (viewModel != null) {
            // Cancel clears the popup flag before the dialog closes, so a later submit shows it again.
            viewModel.submitPopupShown = false
        }
        ChatEventTracker.trackEvent("TICKET_PAGE_POPUP_CANCEL_BUTTON_CLICKED")
        dialogFragment.dismiss()
    }

    /**
     * This handler never dismisses the dialog. With a null view model, only the tracking event is
     * logged.
     */
    override fun onPositiveClick(dialogFragment: ChatSDKDialogFragment) {
        ChatEventTracker.trackEvent("TICKET_PAGE_POPUP_RETRY_BUTTON_CLICKED")
        val viewModel = activity.viewModel
        if (viewModel != null) {
            viewModel.loadNextPage()
        }
    }
}
