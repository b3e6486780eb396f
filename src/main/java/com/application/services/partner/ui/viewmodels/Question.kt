package com.application.services.partner.ui.viewmodels

/**
 * Both fields are nullable, so callers must handle a missing title or tag list.
 */
data class Question(val title: CharSequence?,
                    val tags: List<Tag2>?)
