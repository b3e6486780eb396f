/*
 * Holds one NPS rating option: its value, colour and question, with a selection flag that can
 * change after creation.
 */
package com.application.services.partner.ui.viewmodels

data class NpsRating(
    var selected: Boolean,
    val rating: Int,
    val ratingColor: Int,
    val question: Question?
) {
    override fun toString(): String {
        return "NPSRating(selected=$selected, rating=$rating, ratingColor=$ratingColor, question=$question)"
    }
}
