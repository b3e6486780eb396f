/*
 * List row pairing a rating question with a fixed selection flag; with no question its title is
 * "null".
 */
package com.application.services.partner.data.model.order

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class RiderRateRatingModel(
    val question: RatingQuestion?, val isSelected: Boolean
) : ListItem {
    override val displayTitle: String
        get() = question?.questionId.toString()
}
