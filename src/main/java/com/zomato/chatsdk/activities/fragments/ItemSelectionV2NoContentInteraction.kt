package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView

/**
 * The item selection screen's error view: retry is tracked, then the question's options are
 * fetched again; the view has no bottom button action here.
 */
class ItemSelectionV2NoContentInteraction(private val fragment: ItemSelectionV2Fragment) :
    ChatSDKNoContentView.InteractionListener {

    override fun onRetry() {
        ChatEventTracker.trackEventWithMap(
            eventName = "RETRY_SCREEN_BUTTON_CLICKED",
            map = hashMapOf("screen_name" to "item_selection_v2")
        )
        fragment.loadQuestionOptions()
    }

    override fun onBottomButtonClicked() {
        // No-op
    }
}
