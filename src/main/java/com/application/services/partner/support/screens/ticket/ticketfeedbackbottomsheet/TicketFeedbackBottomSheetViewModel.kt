/*
 * Sends a ticket's feedback to the support repository inside viewModelScope and reports progress
 * through feedbackResult. Each call posts loading first, then either success with the repository's
 * value or error with a message. Because postValue is used, values posted in quick succession may
 * be merged, so observers can miss the loading state when the repository answers quickly.
 */
package com.application.services.partner.support.screens.ticket.ticketfeedbackbottomsheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.requests.SupportFeedbackRequest
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.launch

class TicketFeedbackBottomSheetViewModel(private val supportRepository: SupportRepository) :
    BaseViewModel() {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Starts empty, so observers receive nothing until the first post.
     */
    private val _feedbackResult: MutableLiveData<Resource<Any?>> = MutableLiveData()
    val feedbackResult: MutableLiveData<Resource<Any?>> = _feedbackResult

    fun postSupportFeedback(
        ticketId: String?,
        ticketIssue: String?,
        ticketSubIssue: String?,
        feedback: String?,
        description: String?,
        selectedTags: List<Int>?
    ) {
        // Each call starts its own coroutine, so repeated taps send separate requests; all are
        // cancelled when the view model is cleared.
        viewModelScope.launch {
            val request = SupportFeedbackRequest(
                ticketId = ticketId,
                ticketIssue = ticketIssue,
                ticketSubIssue = ticketSubIssue,
                feedback = feedback,
                description = description,
                selectedTags = selectedTags
            )
            _feedbackResult.postValue(Resource.loading())
            // The repository's result is handled through its success and failure branches, and
            // exactly one of them posts the final state.
            supportRepository.postSupportFeedback(request)
                .onSuccess {
                    _feedbackResult.postValue(Resource.success(it))
                }.onFailure {
                    // When the exception carries no message, the generic string is read through
                    // the application context holder instead.
                    val message = it.message
                        ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                    // Failures are posted as error carrying the error message.
                    _feedbackResult.postValue(Resource.error(message, null))
                }
        }
    }
}
