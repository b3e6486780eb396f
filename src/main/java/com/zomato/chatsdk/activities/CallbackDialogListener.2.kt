/*
 * Reacts to the callback dialog: dismissal just closes it, and confirmation asks the view model to
 * request a call again. The request first publishes a loading state. It then runs
 * RequestCallAgainCoroutine on the IO dispatcher inside viewModelScope, so it is cancelled with
 * the view model rather than the activity.
 */
package com.zomato.chatsdk.activities

import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.viewmodels.RequestCallAgainCoroutine
import com.zomato.chatsdk.viewmodels.RequestCallAgainExceptionHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CallbackDialogListener(private val activity: CallbackActivity) :
    ChatSDKDialogFragment.ChatSDKDialogListener {
    override fun onDialogDismissed(dialog: ChatSDKDialogFragment) {
        dialog.dismiss()
    }

    override fun onResolveConfirmed(dialog: ChatSDKDialogFragment) {
        val viewModel = activity.viewModel
        // Without a view model, nothing is posted or launched.
        if (viewModel != null) {
            // Mark the request as loading before it is sent in the background
            viewModel.requestCallAgainLiveData.postValue(ChatCoreBaseResponse.loading())
            viewModel.viewModelScope.launch(
                Dispatchers.IO + RequestCallAgainExceptionHandler(CoroutineExceptionHandler.Key),
                block = RequestCallAgainCoroutine(viewModel, null)
            )
        }
    }
}
