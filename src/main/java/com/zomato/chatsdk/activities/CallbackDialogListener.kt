/*
 * Handles the callback dialog's buttons for the callback activity: neutral only dismisses the
 * dialog, and positive starts cancelling the callback request through the activity's view model.
 */
package com.zomato.chatsdk.activities

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.StartCallbackSessionResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import com.zomato.chatsdk.viewmodels.CancelCallbackRequestContinuation
import com.zomato.chatsdk.viewmodels.CancelCallbackRequestExceptionHandler

class CallbackDialogListener(val activity: CallbackActivity) : ChatSDKDialogFragment.ChatSDKDialogListener {
    override fun onNeutralClick(fragment: ChatSDKDialogFragment) {
        fragment.dismiss()
    }

    override fun onPositiveClick(fragment: ChatSDKDialogFragment) {
        val viewModel = activity.viewModel
        // With no view model the positive click does nothing, and this method does not dismiss the
        // dialog.
        if (viewModel != null) {
            val callbackSessionResponse: MutableLiveData<ChatCoreBaseResponse<StartCallbackSessionResponse>> =
                viewModel.cancelCallbackLiveData
            // Marks the request as loading on cancelCallbackLiveData before the work is launched,
            // so observers can show progress.
            callbackSessionResponse.postValue(ChatCoreBaseResponse.loading())
            // Runs the cancel request on the IO dispatcher in the view model's scope, so it is
            // cancelled with the view model, and sends uncaught exceptions to the given handler.
            viewModel.viewModelScope.launch(
                Dispatchers.IO + CancelCallbackRequestExceptionHandler()
            ) { CancelCallbackRequestContinuation(viewModel).run() }
        }
    }
}
