/*
 * Handles the no-content view for ItemSelectionV2Fragment: retry reloads the question options, and
 * the bottom button does nothing.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView

class ItemSelectionNoContentListener(
    private val fragment: ItemSelectionV2Fragment
) : ChatSDKNoContentView.InteractionListener {

    override fun onBottomButtonClicked() {
        // Not used in this fragment
    }

    override fun onRetry() {
        fragment.loadQuestionOptions()
    }
}
