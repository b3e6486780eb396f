/*
 * Holds the screen state for a server-driven snippet page in a MutableStateFlow, exposed
 * read-only, and passes list item click actions on to clickActionEvents. getData records the id
 * and starts loadGenericSnippet, which reads dependentValues and fallbackTitle from this class to
 * build the request and the title.
 */
package com.application.services.partner.screens.generic

import com.application.services.partner.screens.generic.data.GenericSnippetRepository
import com.application.services.partner.screens.generic.model.GenericSnippetState
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class GenericSnippetViewModel(
    val repository: GenericSnippetRepository,
    initialState: GenericSnippetState,
    val snippetCurator: SnippetCurator,
    val markdownParser: MarkdownParser
) : BaseViewModel(), ItemActionListener {

    /**
     * Last id passed to getData, stored before loading starts; it may be null.
     */
    var currentSnippetId: String? = null
    var fallbackTitle: CharSequence? = null

    val stateFlow = MutableStateFlow(initialState)
    val readOnlyState = stateFlow.asStateFlow()
    /**
     * Sent with every page request and replaced as a whole by updateDependentValues rather than
     * edited in place.
     */
    var dependentValues: MutableMap<String, Any> = mutableMapOf()

    /** Loads the page of [snippetId] (loadGenericSnippet) with the current dependent values. */
    fun getData(snippetId: String?) {
        currentSnippetId = snippetId
        // A null id is passed on as an empty string.
        viewModelScope.launch { loadGenericSnippet(snippetId.orEmpty()) }
    }

    fun updateDependentValues(dependentIds: List<String>, updatedValues: Map<String, Any>) {
        // Removals run after putAll, so an id in both lists is dropped: {a=1} with updates {b=2}
        // and ids [a, b] gives {}.
        dependentValues = dependentValues.toMutableMap().apply {
            putAll(updatedValues)
            for (id in dependentIds) {
                remove(id)
            }
        }
    }

    override fun onItemChanged(
        data: ListItem?,
        position: Int,
        updatedValue: String?
    ) {
        // position and updatedValue are ignored; only items that provide a click action emit one.
        if (data is ClickActionProvider) {
            clickActionEvents.setValue(data.clickAction)
        }
    }

    override fun onItemClicked(
        item: ListItem?,
        position: Int
    ) {
        if (item is ClickActionProvider) {
            clickActionEvents.setValue(item.clickAction)
        }
    }
}
