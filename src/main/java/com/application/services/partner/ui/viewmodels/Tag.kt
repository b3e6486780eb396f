/*
 * Selectable tag with a display color and an optional linked question.
 */
package com.application.services.partner.ui.viewmodels

data class Tag(
    val title: String,
    var selected: Boolean,
    val tagColor: Int,
    val question : Question?
)
