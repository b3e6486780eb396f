/*
 * Reacts to the status of a CSAT submission response for the feedback activity. Loading swaps the
 * submit label for the progress bar and blocks clicks. Success shows the stored success popup,
 * whose button finishes with the returned session, or finishes at once when no popup is stored.
 * Error shows one toast and finishes only if the backend error carries a session. Success and
 * error both reset the submit state afterwards.
 */
package com.zomato.chatsdk.activities

import android.view.View
import com.application.services.partner.R
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.Status
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSATResponse
import com.zomato.chatsdk.chatuikit.helpers.showToast
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.ui.atomiclib.utils.AlertDialogHelper

class FeedbackErrorObserver(val activity: FeedbackActivity) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val data = it as ChatCoreBaseResponse<*>
        when (data.status) {
            Status.LOADING -> {
                activity.progressBar?.visibility = View.VISIBLE
                activity.submitButton?.text = ""
                activity.submitButton?.isClickable = false
            }
            Status.SUCCESS -> {
                val dataPopup = activity.alertData
                val responseData = data.data as SubmitCSATResponse?
                val sessionInfo = responseData?.sessionInfo

                if (dataPopup != null) {
                    // A popup with no blocking flag is made blocking; an explicit false is kept.
                    dataPopup.isBlocking = if (dataPopup.isBlocking == null) true else dataPopup.isBlocking

                    AlertDialogHelper.showAlertWithDefaults(
                        dataPopup,
                        activity,
                        ButtonActionHandler(
                            activity,
                            sessionInfo
                        )
                    )
                } else {
                    FeedbackActivity.finishWithSession(activity, responseData?.sessionInfo)
                }
                // This runs as soon as the popup is shown or finishing is requested, not after the
                // popup's button is pressed.
                FeedbackActivity.resetSubmitState(activity)
            }
            Status.ERROR -> {
                val error = data.error
                // Once the backend product message is toasted the generic retry toast is skipped,
                // so each error shows exactly one toast.
                var genericErrorShown = false
                val bannerProductMessage = error?.backendErrorResponse?.errorObject?.productMessage
                if (bannerProductMessage != null) {
                    showToast(activity, bannerProductMessage)
                    genericErrorShown = true
                }
                if (!genericErrorShown) {
                    showToast(
                        activity,
                        ChatSdkInitializer.application.resources.getString(R.string.chat_sdk_retry_toast)
                    )
                }
                // Even on error, a session in the error payload finishes the activity with that
                // session.
                error?.backendErrorResponse?.data?.session?.let {
                    FeedbackActivity.finishWithSession(activity, it)
                }
                FeedbackActivity.resetSubmitState(activity)
            }
            Status.FINISHED_WITH_SUCCESS -> {
                activity.setResult(1)
                activity.finish()
            }
            else -> {}
        }
    }

}
