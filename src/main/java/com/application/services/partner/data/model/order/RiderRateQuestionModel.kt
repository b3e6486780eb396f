package com.application.services.partner.data.model.order

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Holds the selection state of one rating question.
 */
data class RiderRateQuestionModel(
    val question: RatingQuestion?, private var isSelected: Boolean
) : ListItem {
    // Always marks the item as selected; the argument is not used.
    fun setSelected(selected: Boolean) {
        isSelected = true
    }

    /**
     * Becomes the text "null" when question is null.
     */
    override val displayTitle: String
        get() = question?.questionId.toString()
}
