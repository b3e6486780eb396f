/*
 * Cancels the callback request through the repository, applies any returned session, then posts
 * the whole result to cancelCallbackLiveData.
 */
package com.zomato.chatsdk.viewmodels

internal class CancelCallbackRequestContinuation(val vm: CallbackActivityVM) {

    suspend fun run() {
        val result = vm.repository.callCancelCallbackRequest()
        result.data?.session?.let { vm.handleSession(it) }
        vm.cancelCallbackLiveData.postValue(result)
    }
}
