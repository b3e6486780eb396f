/*
 * Supplies the lambda that turns each snippet response into a list of items. Each call builds a
 * new list holding zero or one item.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData

// Curating condition that keeps only empty snippet data
internal fun PaymentsOptionsViewModelImpl.emptySnippetCondition(): Function1<SnippetResponseData, List<SnippetItem>> {
    return {snippetResponse: SnippetResponseData ->
        val snippetItems: MutableList<SnippetItem> = mutableListOf()
        // The smart cast lets an EmptySnippetData be added directly. Any other type hits the empty
        // else branch, and the list stays empty.
        when(val snippetData = snippetResponse.snippetData) {
            is EmptySnippetData -> {
                snippetItems.add(snippetData)
            }
            else -> {

            }
        }

        snippetItems
    }
}
