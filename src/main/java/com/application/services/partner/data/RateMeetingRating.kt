/*
 * Holds one selectable rating option with its color and an optional question.
 */
package com.application.services.partner.data

data class RateMeetingRating(
    var selected: Boolean,
    val rating: Int,
    val ratingColor: Int,
    val question: RateMeetingQuestion?
)
