/*
 * Reacts to each callback request response by moving the callback screen between loading, done,
 * error and exit states. The observed value is cast to ChatCoreBaseResponse, so any other type
 * fails the cast.
 */
package com.zomato.chatsdk.activities

import com.application.services.partner.R
import com.application.services.partner.utils.dynamicfeatures.SharedHelpers
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment.Companion.dismissDialog
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment.Companion.hideLoadingState
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment.Companion.showLoadingState
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatuikit.helpers.showToast
import kotlin.jvm.internal.Lambda

class CallbackActionHandler(private val activity: CallbackActivity) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(o1: Any?) {
        val response = o1 as ChatCoreBaseResponse<*>
        // The branch is chosen by the status enum's ordinal rather than its name, so reordering or
        // inserting constants changes which action runs; an ordinal above 3 does nothing.
        when (response.status.ordinal) {
            0 -> activity.showLoadingState()
            1 -> {
                activity.dismissDialog()
                activity.onBackPressed()
            }
            2 -> {
                val error = response.error
                // The backend's product message wins; without one a generic retry string is shown,
                // and the loader is then hidden.
                showToast(activity, error?.backendErrorResponse?.errorObject?.productMessage ?: SharedHelpers.getStringResource(R.string.chat_sdk_retry_toast, "getString(...)"))
                activity.hideLoadingState()
            }
            3 -> {
                activity.exitWithResult(1)
            }
        }
    }
}
