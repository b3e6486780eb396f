/*
 * Handles the retry button of the no-content view. It logs the click with the screen name and
 * clears the progress state. It then either opens the downtime form, when a retry is scheduled, or
 * calls prepareForRetry followed by onContentRefresh.
 */
package com.zomato.chatsdk.baseClasses

import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.utils.helpers.DowntimeFormLauncher

class RetryClickListener(val activity: BaseChatSDKActivity) : ChatSDKNoContentView.InteractionListener {
    override fun onRetry() {
        val screenName = activity.getScreenName()
        ChatEventTracker.trackEventWithMap("RETRY_SCREEN_BUTTON_CLICKED",
            mutableMapOf<String, String>().apply { this["screen_name"] = screenName })
        activity.setProgressState(false, false)
        if (activity.retryScheduled) {
            DowntimeFormLauncher.openDowntimeForm(
                activity,
                activity.getDowntimeFormSource()
            )
        } else {
            activity.prepareForRetry()
            activity.onContentRefresh()
        }
    }

    override fun onBottomButtonClicked() {
        // Nothing to do here
    }
}
