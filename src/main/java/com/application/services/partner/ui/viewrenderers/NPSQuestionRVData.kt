/*
 * Wraps a Question as a list item whose display text is its title converted to a string.
 */
package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.ui.viewmodels.Question
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class NPSQuestionRVData(val question: Question) : ListItem {
    override fun getDisplayText(): String {
        return question.title.toString()
    }

}
