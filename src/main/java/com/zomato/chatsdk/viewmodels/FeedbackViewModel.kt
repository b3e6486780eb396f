package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.network.response.Feedback
import com.zomato.chatsdk.chatcorekit.network.response.FeedbackRating
import com.zomato.chatsdk.chatcorekit.network.response.Questionnaire
import com.zomato.chatsdk.chatcorekit.network.response.QuestionsAndTags
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.network.response.SessionInfo
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreManager
import com.zomato.chatsdk.repositories.ChatDataRepo
import com.zomato.chatsdk.repositories.getCsatForm
import com.zomato.chatsdk.repositories.submitCSAT
import kotlinx.coroutines.launch

/**
 * State of the feedback (CSAT) screen: the form, the chosen rating and its answers, and the
 * session returned once the feedback is submitted.
 */
class FeedbackViewModel(val repo: ChatDataRepo) : ViewModel() {

    val feedbackLiveData = MutableLiveData<Feedback?>()
    val stateLiveData = MutableLiveData<SessionInfo?>()
    val errorLiveData = MutableLiveData<String?>()
    val questionLiveData = MutableLiveData<QuestionsAndTags?>()
    val submitEnabled = MutableLiveData<Boolean?>()

    // Ids of the form last fetched, reused when the screen retries.
    private var conversationId: String? = null
    private var feedbackId: String? = null

    val selectedRating: FeedbackRating? get() = getCurrentRating()

    init {
        repo.attachScope(viewModelScope)
    }

    fun getCurrentRating(): FeedbackRating? = repo.chatState?.currentQuestion

    /**
     * Picks the rating with the given rating id and feedback rating id as the current one; an
     * unknown pair leaves the current rating as it was.
     */
    fun setRatingPair(ratingPair: Pair<Int?, String?>) {
        val state = repo.chatState ?: return
        state.questionnaire
            ?.firstOrNull { it.id == ratingPair.first && it.feedbackRatingId == ratingPair.second }
            ?.let { state.currentQuestion = it }
    }

    fun selectRating(ratingPair: Pair<Int?, String?>) {
        setRatingPair(ratingPair)
        submitEnabled.postValue(true)
    }

    /**
     * Loads the form for the conversation, or for the feedback id when there is no conversation;
     * without either the current chat's conversation is used.
     */
    fun fetchFeedback(conversationId: String? = null, feedbackId: String? = null) {
        this.conversationId = conversationId ?: ChatCoreManager.getChatCoreData()?.conversationId
        this.feedbackId = feedbackId
        reloadFeedback()
    }

    fun reloadFeedback() {
        viewModelScope.launch {
            repo.getCsatForm(conversationId, feedbackId)
            val response = repo.messageLiveData.value
            if (response?.status == ResponseStatus.SUCCESS) {
                feedbackLiveData.postValue(response.data?.feedback)
            } else {
                errorLiveData.postValue(response?.error?.status)
            }
        }
    }

    /**
     * Sends the current rating with, per question, the selected answer ids and any typed text.
     */
    fun submitFeedback(conversationId: String?) {
        val rating = getCurrentRating()
        submitEnabled.postValue(false)
        val request = SubmitCSAT(
            conversationId = conversationId ?: this.conversationId,
            feedbackId = feedbackId,
            ratingId = rating?.id,
            feedbackRatingId = rating?.feedbackRatingId,
            questionnaire = rating?.questions?.map { question ->
                Questionnaire(
                    question.questionId,
                    question.answers?.filter { it.selected }?.mapNotNull { it.id },
                    question.answerText
                )
            }
        )
        viewModelScope.launch {
            repo.submitCSAT(request)
            val response = repo.responseLiveData.value
            if (response?.status == ResponseStatus.SUCCESS) {
                stateLiveData.postValue(response.data?.sessionInfo)
            } else {
                errorLiveData.postValue(response?.error?.status)
                submitEnabled.postValue(true)
            }
        }
    }

    class Factory(private val repo: ChatDataRepo) : ViewModelProvider.NewInstanceFactory() {
        /**
         * The unchecked cast ignores modelClass, so use this factory only for FeedbackViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = FeedbackViewModel(repo) as T
    }
}
