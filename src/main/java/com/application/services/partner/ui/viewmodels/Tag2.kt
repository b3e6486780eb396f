package com.application.services.partner.ui.viewmodels

/**
 * One answer tag of a survey question: its title, whether the user picked it, the colour it
 * takes when picked, and the follow-up question it opens (null when none).
 */
data class Tag2(
    val title: String,
    var selected: Boolean,
    val color: Int,
    val question: Question?
) {
    /** The colour of the picked tag, as the tag renderer reads it. */
    val tagColor: Int
        get() = color
}
