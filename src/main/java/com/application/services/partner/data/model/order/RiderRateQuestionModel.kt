package com.application.services.partner.data.model.order

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Holds the selection state of one rating question.
 */
data class RiderRateQuestionModel(
    val question: RatingQuestion?, private var isSelected: Boolean
) : ListItem {
    // Sets the selection state of the item to the given value.
    fun setSelected(selected: Boolean) {
        isSelected = selected
    }

    /**
     * Becomes the text "null" when question is null.
     */
    override val displayTitle: String
        get() = question?.questionId.toString()
}
