package com.application.services.partner.ui.usecase

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Re-colours every form selector of a list by whether it still needs a value; the work is done by
 * HighlightUnselectedFieldsContinuation, which returns a copy. The screens call it under three names.
 */
class HighlightUnselectedFieldsUseCase {

    suspend operator fun invoke(items: List<ListItem>): List<ListItem> =
        HighlightUnselectedFieldsContinuation(items, this).invoke()

    suspend fun highlightUnselectedFields(items: List<ListItem>): List<ListItem> = invoke(items)

    suspend fun highlight(items: List<ListItem>): List<ListItem> = invoke(items)
}
