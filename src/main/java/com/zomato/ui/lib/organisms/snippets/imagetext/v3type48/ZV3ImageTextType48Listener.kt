package com.zomato.ui.lib.organisms.snippets.imagetext.v3type48

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData

/**
 * Receives the taps of the v3 image text type 48 card and its bottom button: the card's click
 * action with its tracking payloads.
 */
interface ZV3ImageTextType48Listener {
    /**
     * The card and its bottom button share this one handler; by default the card's click action
     * goes to [onV3ImageTextSnippetType48Click].
     */
    fun onSnippetInteraction(actionData: ActionItemData?, trackingData: List<TrackingData>?) =
        onV3ImageTextSnippetType48Click(actionData)
    fun onV3ImageTextSnippetType48BottomButtonClick(actionItem: ActionItemData?)
    fun onV3ImageTextSnippetType48Click(actionItem: ActionItemData?)
}
