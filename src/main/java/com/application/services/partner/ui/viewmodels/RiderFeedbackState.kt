/*
 * Derives display state for a rider's feedback from its submission flag and submitted type, and
 * flattens its questions into list items. feedbackType and colorId are lazy, and the other values
 * are fixed at construction. buildListItems either takes every question in order for a LIST type,
 * or walks from the root question through each selected option's child question. It then reports
 * whether every question with an options list has a valid selected option.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.R
import com.application.services.partner.data.model.order.FeedbackInputQuestion
import com.application.services.partner.data.model.order.FeedbackQuestion
import com.application.services.partner.data.model.order.RiderFeedbackData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlin.math.max

class RiderFeedbackState(private val riderRiderFeedbackData: RiderFeedbackData) {

    /** The feedback data this state was built from, as the rider row and order card read it. */
    val feedbackData: RiderFeedbackData
        get() = riderRiderFeedbackData

    // 2 = completed, 1 = high temperature, 0 = not submitted or other
    val feedbackType: Int by lazy {
        if (riderRiderFeedbackData.isSubmitted) {
            if (riderRiderFeedbackData.submittedType == "COMPLETE") {
                2
            } else if (riderRiderFeedbackData.submittedType == "HIGHTEMP") {
                1
            } else 0
        } else 0
    }

    val colorId: Int by lazy {
        // Red is used only for a submitted HIGHTEMP. Anything else, including unsubmitted or
        // HIGHTEMPNL, gives green.
        val getColor = if (riderRiderFeedbackData.isSubmitted && riderRiderFeedbackData.submittedType != "COMPLETE") {
            if (riderRiderFeedbackData.submittedType == "HIGHTEMP") R.color.sushi_red_700 else R.color.sushi_green_700
        } else R.color.sushi_green_700
        AppContextHolder.mContext.resources.getColor(
            getColor,
            AppContextHolder.mContext.theme
        )
    }

    val title: String = riderRiderFeedbackData.feedback?.feedbackTitle ?: ""

    val subtitle: String = riderRiderFeedbackData.feedback?.feedbackSubtitle ?: ""

    val isHighTemp: Boolean =
        riderRiderFeedbackData.isSubmitted && riderRiderFeedbackData.submittedType == "HIGHTEMP"

    /**
     * 0 means no icon. For example, an unsubmitted or HIGHTEMPNL state gets neither the call icon
     * nor the tick.
     */
    val iconResId: Int = when {
        riderRiderFeedbackData.isSubmitted && riderRiderFeedbackData.submittedType == "HIGHTEMP" ->
            R.drawable.icon_call
        riderRiderFeedbackData.isSubmitted && riderRiderFeedbackData.submittedType == "COMPLETE" ->
            R.drawable.ic_tick_filled
        else -> 0
    }

    /**
     * HIGHTEMPNL is distinct from HIGHTEMP: it sets this flag but not isHighTemp, the icon or red.
     */
    val showClosedForNow: Boolean =
        riderRiderFeedbackData.isSubmitted && riderRiderFeedbackData.submittedType == "HIGHTEMPNL"

    val showThanksForUpdate: Boolean =
        riderRiderFeedbackData.isSubmitted && riderRiderFeedbackData.submittedType == "COMPLETE"

    fun buildListItems(): Pair<List<ListItem>, Boolean> {
        val items = ArrayList<ListItem>()
        var allAnswered = true
        riderRiderFeedbackData.questions?.let { questions ->
            if (riderRiderFeedbackData.questionsType == "LIST") {
                items.addAll(questions)
            } else {
                // If no question matches rootQuestionId, no items are added, and allAnswered stays
                // true.
                val rootQ = questions.find { it.questionId == riderRiderFeedbackData.rootQuestionId }
                if (rootQ != null) {
                    collectQuestions(rootQ, items)
                }
            }
        }

        items.forEach { item ->
            val question = when (item) {
                is FeedbackQuestion -> item
                is FeedbackInputQuestion -> item.question
                else -> null
            }
            // A question with a null options list counts as answered. An input item is checked
            // through the question it wraps.
            question?.optionsList?.let { options ->
                if (options.none { it.isValid && it.isSelected }) {
                    allAnswered = false
                    // This only skips to the next item, and allAnswered never returns to true.
                    return@forEach
                }
            }
        }
        return Pair(items, allAnswered)
    }

    private fun collectQuestions(
        question: FeedbackQuestion,
        items: ArrayList<ListItem>
    ) {
        // Both input types store the first selected option's index clamped to 0, so none selected
        // (-1) or no options gives 0.
        if (question.questionType == "INPUT_WIDGET" || question.questionType == "INPUT_WIDGET_RBT") {
            items.add(
                FeedbackInputQuestion(
                    question,
                    max(0, question.optionsList?.indexOfFirst { it.isSelected } ?: 0)
                )
            )
        } else {
            items.add(question)
        }
        // collect child questions
        question.optionsList?.find { it.isSelected }?.childQuestionId?.toInt()?.let {
            if (it <= 0) {
                return
            }
            val cq = riderRiderFeedbackData.questions?.find { q -> q.questionId == it }
            if (cq != null) {
                collectQuestions(cq, items)
            }
        }
    }
}
