/*
 * Updates the callback activity's UI from a single non-null response, treating every action alike,
 * with no RETRY branch. Ordinal 0 shows loading, 1 dismisses the dialog, 2 shows an error toast
 * and hides loading, 3 exits with result code 1, and any other ordinal does nothing.
 */
package com.zomato.chatsdk.activities

import com.application.services.partner.R
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment.Companion.dismissDialog
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment.Companion.hideLoadingState
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment.Companion.showLoadingState
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatuikit.helpers.showToast
import com.zomato.chatsdk.init.ChatSdkInitializer

class CallbackStateObserver(private val activity: CallbackActivity) : Function1<ChatCoreBaseResponse<*>, Unit> {
    override fun invoke(response: ChatCoreBaseResponse<*>) {
        // Branches follow the declaration order of the response status
        val status = response.status.ordinal
        if (status == 0) {
            activity.showLoadingState()
        } else if (status == 1) {
            activity.dismissDialog()
        } else if (status == 2) {
            // For example, a status-2 response with no backend error object shows the retry toast
            // string. The toast appears before the loading state is hidden.
            val productMessage = response.error?.backendErrorResponse?.errorObject?.productMessage
                ?: ChatSdkInitializer.application.getString(R.string.chat_sdk_retry_toast)
            showToast(activity, productMessage)
            activity.hideLoadingState()
        } else if (status == 3) {
            activity.exitWithResult(1)
        }
    }
}
