/*
 * List row that pairs a feedback question with a selected-input index starting at 0; the row's key
 * is the question's key.
 */
package com.application.services.partner.data.model.order

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class FeedbackInputQuestion(val question: FeedbackQuestion, var selectedInputIndex: Int = 0) :
    ListItem {
    val key: String
        get() = question.key
}
