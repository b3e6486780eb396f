/*
 * Handles the no-content screen's buttons. Retry logs an event, clears progress and shows chat
 * content unless loading. Then, if the host activity is alive, it opens the downtime form while
 * polling is active and otherwise reloads journey data.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.utils.helpers.DowntimeFormLauncher

class NoContentRetryListener internal constructor(private val fragment: ChatMainWindowFragment) :
    ChatSDKNoContentView.InteractionListener {
    override fun onRetry() {
        ChatEventTracker.trackEventWithMap(
            "RETRY_SCREEN_BUTTON_CLICKED",
            mapOf("screen_name" to "chat_screen")
        )

        fragment.setProgressState(false, false)

        // Show the chat content unless the view model is still loading
        val vm = fragment.viewModel
        if (vm?.isLoading() != true) {
            fragment.setChatContentVisible(true)
        }

        // The activity is read only while the fragment is attached, so a detached fragment stops
        // here.
        val activity = if (fragment.isAdded) fragment.getActivity() else null
        val safeActivity = activity?.takeUnless { it.isFinishing || it.isDestroyed }

        // Act only while the activity is still alive
        if (safeActivity != null) {
            if (vm?.isPollingActive == true) {
                DowntimeFormLauncher.openDowntimeForm(safeActivity, fragment.getChatSessionId())
            } else {
                vm?.loadJourneyData(null, null, null, null, null)
            }
        }
    }

    override fun onBottomButtonClicked() {
        val nullableListener = fragment.listener
        // The bottom button only reports status -1 to the fragment's listener, if one is set.
        nullableListener?.onStatusChanged(-1)
    }
}
