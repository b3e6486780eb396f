package com.application.services.partner.support.screens.feedback

import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.requests.SupportFeedbackRequest
import com.application.services.partner.support.model.responses.SupportFeedbackResponse
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * Posts the "not helpful" feedback of a support answer; feedbackEvent reports loading, then the
 * response or the error message.
 */
class NotHelpfulFeedbackViewModel(private val repository: SupportRepository) : BaseViewModel() {
    val feedbackEvent = SingleLiveEvent<Resource<SupportFeedbackResponse>>()

    fun submitFeedback(request: SupportFeedbackRequest) {
        feedbackEvent.value = Resource.loading()
        viewModelScope.launch {
            repository.postSupportFeedback(request)
                .onSuccess { feedbackEvent.value = Resource.success(it) }
                .onFailure { feedbackEvent.value = Resource.error(it.message) }
        }
    }
}
