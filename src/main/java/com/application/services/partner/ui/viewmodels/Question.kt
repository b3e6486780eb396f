package com.application.services.partner.ui.viewmodels

/**
 * The title and the tag list are nullable, so callers must handle either missing. voteType "multiple"
 * makes a tap add to the selection (NpsQuestionRenderer); other values make it replace the selection.
 */
data class Question(val title: CharSequence?,
                    val tags: List<Tag2>?,
                    val voteType: String? = null)
