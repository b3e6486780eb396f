/*
 * Maps a tapped alert button to the matching chat action of the alert data and hands that action
 * to the fragment as a one-item list. Taps that match no action, or whose action is absent, send
 * nothing.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.network.response.ChatAction
import com.zomato.chatsdk.chatcorekit.network.response.ChatAlertData
import com.zomato.ui.atomiclib.data.button.ButtonData

class AlertButtonClickHandler internal constructor(
    private val alertData: ChatAlertData,
    private val fragment: ChatMainWindowFragment
) : Function1<ButtonData?, Unit> {
    override fun invoke(buttonData: ButtonData?) {
        // A null button, a null id or any id other than the three listed falls through without
        // effect. Each branch sends only when the alert defines that action.
        when (buttonData?.identificationData?.id) {
            "positive_action" -> {
                val positiveAction = alertData.positiveChatAction
                if (positiveAction != null) {
                    fragment.sendGenericActionable(
                        listOf<ChatAction?>(positiveAction)
                    )
                }
            }

            "negative_action" -> {
                val negativeAction = alertData.negativeChatAction
                if (negativeAction != null) {
                    fragment.sendGenericActionable(
                        listOf<ChatAction?>(negativeAction)
                    )
                }
            }

            "neutral_action" -> {
                val neutralAction = alertData.neutralChatAction
                if (neutralAction != null) {
                    fragment.sendGenericActionable(
                        listOf<ChatAction?>(neutralAction)
                    )
                }
            }
        }
    }
}
