package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.ui.viewmodels.Question
import com.application.services.partner.ui.viewmodels.Tag

/**
 * Decides a tap on a survey tag chip of the given question; returns whether the tag's selection
 * may change.
 */
interface TagSelectionHandler {
    fun updateTagSelection(tag: Tag, question: Question): Boolean
}
