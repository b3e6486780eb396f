/*
 * Returns a copy of the items in which each form selector is re-tinted by
 * HandleFormElementSelectorContinuation, marking empty mandatory fields with the alert color;
 * other items are copied unchanged.
 */
package com.application.services.partner.ui.usecase

import com.application.services.uikit.snippet.FormElementSelectorData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Continuation class for highlightUnselectedFields
class HighlightUnselectedFieldsContinuation(
    private val items: List<ListItem>,
    private val useCase: HighlightUnselectedFieldsUseCase
) {
    suspend operator fun invoke(): List<ListItem> {
        val list = ArrayList(items)
        list.forEachIndexed { ind, listItem ->
            when (listItem) {
                is FormElementSelectorData -> {
                    // Each selector is handled on Dispatchers.Default one after another, since the
                    // loop suspends until each write into list finishes.
                    withContext(Dispatchers.Default) {
                        HandleFormElementSelectorContinuation(
                            listItem,
                            list,
                            ind
                        ).invoke()
                    }
                }
            }
        }
        return list
    }
}
