/*
 * Sends a chat feedback request and reports its progress through a single-delivery event: loading
 * first, then either success carrying the result or an error carrying the failure message.
 */
package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.requests.ChatFeedbackRequest
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.SingleLiveEvent
import kotlinx.coroutines.launch

class PostChatFeedBackViewModel(private val repository: SupportRepository) : BaseViewModel() {
    private val _feedBackEvent = SingleLiveEvent<Resource<Any>>()
    val feedBackEvent get() = _feedBackEvent
    fun postChatFeedBack(uniqueSessionId: String, feedBackText: String, responseText: String) {
        // Set synchronously before the coroutine starts, so observers always see loading before
        // the outcome.
        feedBackEvent.value = Resource.loading()
        viewModelScope.launch {
            val request =
                ChatFeedbackRequest(responseText, feedBackText, uniqueSessionId)
            // The outcome arrives as a Result; on failure the message may be null and is passed on
            // as it is.
            repository.postChatFeedBack(request)
                .onSuccess {
                    feedBackEvent.value = Resource.success(it)
                }.onFailure {
                    feedBackEvent.value = Resource.error(it.message)
                }
        }
    }
}
