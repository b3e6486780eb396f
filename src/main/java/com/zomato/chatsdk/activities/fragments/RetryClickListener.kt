/*
 * Handles retry taps on the listing's no-content view. It logs a tracking event and hides the
 * progress state and the offline error. It then either opens the downtime form or resets the
 * layout and restarts the startup flow.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.utils.helpers.DowntimeFormLauncher

class RetryClickListener(
    private val listingFragment: ChatGenericListingFragment
) : ChatSDKNoContentView.InteractionListener {

    override fun onRetry() {
        ChatEventTracker.trackEventWithMap(
            "RETRY_SCREEN_BUTTON_CLICKED",
            mapOf(
                "screen_name" to "chat_screen"
            )
        )
        listingFragment.setProgressState(false, offlineErrorVisibility = false)
        val viewModel = listingFragment.chatGenericListingVM
        // The full reset runs only when loading has not completed, and a null value counts as not
        // loaded.
        if (viewModel.loadedLiveData.value != true) {
            listingFragment.resetLayout(true)
        }
        if (listingFragment.isAdded) {
            val activity = listingFragment.activity
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                return
            }
            // While the loader is still visible, the downtime form opens instead of a reset and
            // restart.
            if (viewModel.loaderVisible) {
                DowntimeFormLauncher.openDowntimeForm(activity, null)
            } else {
                listingFragment.resetLayout(false)
                viewModel.initiateStartupFlow()
            }
        }
    }

    override fun onBottomButtonClicked() {
        // no ops
    }
}
