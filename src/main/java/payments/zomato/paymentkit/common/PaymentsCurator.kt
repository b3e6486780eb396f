package payments.zomato.paymentkit.common

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Turns the snippets of a payments page response into list rows.
 */
object PaymentsCurator {

    /**
     * A snippet for which [curatingCondition] gives rows is shown as those rows; any other snippet
     * is shown as its own data when that is a row. Each row then passes through [transform].
     * Snippets without row data are dropped.
     */
    fun convertSnippetListTo(
        snippets: List<SnippetResponseData>?,
        curatingCondition: ((SnippetResponseData) -> List<SnippetItem>)? = null,
        transform: (SnippetItem) -> SnippetItem = { it }
    ): List<SnippetItem> {
        val items = mutableListOf<SnippetItem>()
        snippets?.forEach { snippet ->
            val curated = curatingCondition?.invoke(snippet)
            if (!curated.isNullOrEmpty()) {
                curated.forEach { items.add(transform(it)) }
            } else {
                (snippet.snippetData as? SnippetItem)?.let { items.add(transform(it)) }
            }
        }
        return items
    }
}
