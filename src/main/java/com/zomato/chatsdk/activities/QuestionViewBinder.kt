/*
 * Refreshes one question view on the feedback screen after its answers change. It finds the child
 * of the activity's tags layout whose questionId matches the received question, converts the
 * question to view data, and restyles each tag by its selected flag.
 */
package com.zomato.chatsdk.activities

import androidx.core.view.children
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.zomato.chatsdk.chatcorekit.network.response.QuestionsAndTags
import com.zomato.chatsdk.views.FeedbackQuestionView
import com.zomato.ui.atomiclib.atom.ZTag

class QuestionViewBinder(val activity: FeedbackActivity) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val result = it as QuestionsAndTags
        for (view in activity.tagsLayout?.children.orEmpty()) {

            val feedbackQuestionView = view as? FeedbackQuestionView
            // A child that is not a FeedbackQuestionView gives null here, which matches only if
            // the result's questionId is also null.
            if (feedbackQuestionView?.questionId == result.questionId) {
                val data = OrderingStateAndCurlRecorder.feedbackQuestionsData(listOf(result))?.firstOrNull()
                if (data != null && feedbackQuestionView != null) {
                    feedbackQuestionView.question = data
                    // Options are matched to tag views by index, so a missing child or one that is
                    // not a ZTag is skipped.
                    data.options?.forEachIndexed { index, ratingTagsData ->
                        (feedbackQuestionView.tagsLayout?.getChildAt(index) as? ZTag)?.let {
                            FeedbackQuestionView.bindTagStyle(
                                ratingTagsData.tag,
                                ratingTagsData.selected,
                                it
                            )
                        }
                    }
                }
                // Stops at the first matching child, even when conversion returned nothing.
                break
            }
        }
    }

}
