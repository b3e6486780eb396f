/*
 * Handles the chat and call buttons of the agent details view on the callback screen, logging a
 * tracking event for each click before acting. Chat starts a new screen from the SDK initializer's
 * intent builder. Call shows a dialog built from the activity's error alert data, and
 * CallbackDialogListener handles that dialog's buttons.
 */
package com.zomato.chatsdk.activities

import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsView
import com.zomato.chatsdk.init.ChatSdkInitializer

class CallbackButtonListener(private val activity: CallbackActivity) : AgentDetailsView.AgentDetailsInteraction {

    override fun onChatClicked() {
        ChatEventTracker.trackEventWithDetails("CALLBACK_CHAT_BUTTON_CLICKED")
        // The new chat opens the current session's conversation (which may be null), with
        // "callback" as its opened source.
        activity.startActivity(with(ChatSdkInitializer) { activity.createIntent(conversationId = activity.viewModel?.sessionData?.conversationId, openedSource = "callback") })
    }

    override fun onCallClicked() {
        ChatEventTracker.trackEventWithDetails("CALLBACK_CALL_BUTTON_CLICKED")
        activity.apply {
            val builder = ChatSDKDialogFragment.DialogBuilder(this)
            // When errorAlertData is null, every field is null and the dialog is non-blocking,
            // because isBlocking falls back to false.
            builder.viewData =
                ChatSDKDialogViewData(
                    errorAlertData?.image,
                    errorAlertData?.title,
                    null,
                    errorAlertData?.positiveAction,
                    errorAlertData?.neutralAction,
                    errorAlertData?.isBlocking ?: false
                )
            builder.listener = CallbackDialogListener(this)
            builder.show()
        }
    }
}
