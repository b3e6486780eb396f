/*
 * Holds the rate-meeting screen's state as a StateFlow, alongside plain mutable fields for the
 * selection and the tag bounds, and loads and submits through separate helper functions.
 * refreshCompletion is the only place here that recomputes isComplete and the primary button, so
 * it needs calling after selectedMeeting, its tags or isSubmitted change.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.data.RateMeetingRating
import com.application.services.partner.data.repos.RateMeetingRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class RateMeetingViewModel(
    val repo: RateMeetingRepo,
    initialState: RateMeetingState
) : BaseViewModel() {

    var selectedMeeting: RateMeetingRating? = null
    var pendingText: String? = null
    var isSubmitted: Boolean = false
    var isComplete: Boolean = false
    var minSelections: Int = 1
    var maxSelections: Int = 3

    /**
     * getRateMeetingDataCoroutine writes this directly; state exposes it read-only.
     */
    val mutableState = MutableStateFlow(initialState)
    val state: StateFlow<RateMeetingState> = mutableState.asStateFlow()

    val answerMap = LinkedHashMap<String, Any>()

    /** Loads the meeting's rating form (the ids come from the screen's arguments). */
    suspend fun getRateMeetingData(meetingId: String?, sessionId: String?) =
        getRateMeetingDataCoroutine(this, meetingId.orEmpty(), sessionId.orEmpty())

    /** Sends the answers in [answerMap]. */
    suspend fun submitRateMeeting() = RateMeetingSubmitContinuation(this).invoke()

    fun refreshCompletion() {
        mutableState.update { current ->
            val meeting = selectedMeeting
            // No meeting means incomplete, and a meeting without a question or tags is complete at
            // once. Otherwise, with minSelections 1, two selected tags are complete and zero are
            // not. maxSelections is not checked.
            isComplete = when {
                meeting == null -> false
                meeting.question == null -> true
                meeting.question.tags.isNullOrEmpty() -> true
                else -> meeting.question.tags.count { it != null && it.selected } >= minSelections
            }
            current.copy(primaryButtonEnabled = !isSubmitted && isComplete)
        }
    }

    companion object
}
