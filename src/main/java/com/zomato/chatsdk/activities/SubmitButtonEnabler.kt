/*
 * Recomputes whether the feedback submit button is enabled each time it is invoked, ignoring its
 * argument. It reads the current question from the view model's repository state. The button is
 * enabled only if every mandatory single-select or multiselect question has a selected answer and
 * every mandatory text question has non-empty text.
 */
package com.zomato.chatsdk.activities

import com.zomato.chatsdk.chatcorekit.network.response.Feedback
import com.zomato.chatsdk.chatcorekit.network.response.FeedbackRating
import com.zomato.chatsdk.chatcorekit.network.response.QuestionsAndTags
import com.zomato.chatsdk.chatcorekit.network.response.RatingTags

class SubmitButtonEnabler(val activity: FeedbackActivity) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val submitButton = activity.submitButton
        if (submitButton != null) {
            val viewModel = activity.viewModel
            var enabled = false
            // Submit stays disabled while a mandatory question has no answer
            run check@{
                if (viewModel != null) {
                    val feedback: Feedback? = viewModel.repo.chatState
                    // With no view model or no current question, the button stays disabled.
                    if (feedback?.currentQuestion != null) {
                        val rating: FeedbackRating? = feedback.currentQuestion
                        rating?.questions?.forEach { question: QuestionsAndTags ->
                            when (question.questionType) {
                                "singleSelect", "multiselect" -> {
                                    val selectedTags = question.answers?.filter { tag: RatingTags -> tag.selected }
                                    if (selectedTags.isNullOrEmpty() && question.mandatory == true) {
                                        // Leaves the whole check block with enabled still false,
                                        // so the remaining questions are skipped.
                                        return@check
                                    }
                                }
                                "text" -> {
                                    if (question.answerText.isNullOrEmpty() && question.mandatory == true) {
                                        return@check
                                    }
                                }
                            }
                        }
                        enabled = true
                    }
                }
            }
            submitButton.isEnabled = enabled
        }
    }

}
