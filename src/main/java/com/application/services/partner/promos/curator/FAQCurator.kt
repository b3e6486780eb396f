package com.application.services.partner.promos.curator

import com.application.services.partner.promos.models.network.faq.PromoFaqResponse
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Turns the campaign FAQ response into collapsed question rows; entries with neither a question
 * nor an answer are left out.
 */
class FAQCurator {

    /** Paging state of the FAQ list; the FAQ page loads in one go, so the screen sets it to NORMAL. */
    var loadState: LoadState = LoadState.NORMAL

    fun curate(response: PromoFaqResponse?): List<ListItem> =
        response?.data?.faqData.orEmpty()
            .filter { !it.question.isNullOrBlank() || !it.answer.isNullOrBlank() }
            .map { FaqEntry(question = it.question, answer = it.answer, expanded = false) }
}
