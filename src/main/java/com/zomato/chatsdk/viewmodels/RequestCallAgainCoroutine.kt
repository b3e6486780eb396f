/*
 * Applies any session in the repository's requestCallAgain response, then posts the whole response
 * to callAgainLiveData.
 */
package com.zomato.chatsdk.viewmodels

suspend fun CallbackActivityVM.requestCallAgainCoroutine() {
    val requestCallAgain = repository.requestCallAgain()
    requestCallAgain.data?.session?.let {
        updateSession(it)
    }
    callAgainLiveData.postValue(requestCallAgain)
}
