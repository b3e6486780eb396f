/*
 * Holds a question's title as a CharSequence, so styled text fits, with its optional tags.
 */
package com.application.services.partner.data

data class RateMeetingQuestion(
    val title: CharSequence?,
    val tags: List<RateMeetingTag>?,
)
