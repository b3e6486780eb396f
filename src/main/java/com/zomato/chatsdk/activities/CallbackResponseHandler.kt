/*
 * Turns a pair of an optional response and a callback action into UI changes on the callback
 * activity, keyed by the ordinal of the response status. Ordinal 0 starts loading, 1 stops it, 2
 * stops it and shows an error toast, and 3 exits with result code 1. For the RETRY action, loading
 * shows on the footer button. Any other action uses the shared dialog helpers to show, hide or
 * dismiss loading.
 */
package com.zomato.chatsdk.activities

import com.application.services.partner.R
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment.Companion.dismissDialog
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment.Companion.hideLoadingState
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment.Companion.showLoadingState
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatuikit.helpers.showToast
import com.zomato.chatsdk.viewmodels.CallbackActivityVM
import com.zomato.chatsdk.init.ChatSdkInitializer

class CallbackResponseHandler(private val activity: CallbackActivity) : Function1<Pair<ChatCoreBaseResponse<*>?, Any?>, Unit> {
    override fun invoke(result: Pair<ChatCoreBaseResponse<*>?, Any?>) {
        val element = result.first
        // Branches follow the declaration order of the response status
        val status = element?.status?.ordinal ?: -1
        val action = result.second
        if (status != 0) {
            if (status != 1) {
                if (status != 2) {
                    if (status == 3) {
                        activity.exitWithResult(1)
                    }
                } else {
                    // RETRY only stops the footer button spinner, while other actions hide the
                    // dialog's loading state before the toast.
                    if (action == CallbackActivityVM.CallbackAction.RETRY) {
                        activity.setFooterButtonLoading(false)
                    } else {
                        activity.hideLoadingState()
                    }
                    // Uses the backend product message when every link in the chain is non-null,
                    // and otherwise falls back to the generic retry string from the SDK
                    // application's resources.
                    val productMessage = element?.error?.backendErrorResponse?.errorObject?.productMessage
                        ?: ChatSdkInitializer.application.getString(R.string.chat_sdk_retry_toast)
                    showToast(activity, productMessage)
                }
            } else if (action == CallbackActivityVM.CallbackAction.RETRY) {
                activity.setFooterButtonLoading(false)
            } else {
                activity.dismissDialog()
            }
        } else if (action == CallbackActivityVM.CallbackAction.RETRY) {
            activity.setFooterButtonLoading(true)
        } else {
            activity.showLoadingState()
        }
    }
}
