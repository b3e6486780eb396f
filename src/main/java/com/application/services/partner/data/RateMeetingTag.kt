/*
 * Holds a selectable tag title with its color; only selection can change.
 */
package com.application.services.partner.data

data class RateMeetingTag(
    val title: String,
    var selected: Boolean,
    val tagColor: Int
)
