/*
 * Keeps an input selection screen's state in a StateFlow seeded with the initial state.
 * refreshItems asks the input use case to rebuild the list from items and disables the footer
 * while the use case reports not enabled. fetchItems starts getGenericSnippet with pendingId in
 * viewModelScope, so the work is cancelled when the view model is cleared. inputUseCase and
 * pendingId are assigned from outside, and refreshItems does nothing until inputUseCase is set.
 */
package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.application.services.partner.screens.generic.model.GenericSnippetState
import com.application.services.partner.screens.inputselection.data.InputSelectionRepository
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.usecase.InputItemInteractionUseCase
import com.application.services.partner.utils.markdown.MarkdownParser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class InputSelectionViewModel(
    val repository: InputSelectionRepository,
    initialState: GenericSnippetState,
    val snippetCurator: SnippetCurator,
    markdownParser: MarkdownParser,
) : BaseViewModel() {

    var inputUseCase: InputItemInteractionUseCase? = null
    /**
     * The source list for refreshItems, taken once from the initial state. Later changes to the
     * state's uiList do not update it.
     */
    var items = initialState.uiList
    /**
     * Passed to getGenericSnippet on every fetch; it stays null until someone assigns it.
     */
    var pendingId: String? = null
    val itemCache = linkedMapOf<Any, List<SnippetLayoutConfigData?>?>()

    /**
     * Nothing changes when inputUseCase is null or buildItems returns null. If inputUseCase
     * becomes null before isEnabled is read, the footer is enabled, since the fallback is false.
     */
    fun refreshItems() {
         inputUseCase?.buildItems(items)?.let { newList ->
            _state.update { currentState ->
                currentState.copy(uiList = newList).also { it.genericFooter?.setDisabled(inputUseCase?.isEnabled()?.not() ?: false) }
            }
        }
    }

    private val _state = MutableStateFlow(initialState)
    val state: StateFlow<GenericSnippetState> = _state.asStateFlow()

    /** The screen state, for the fetch and interaction helpers of this view model. */
    internal val mutableState: MutableStateFlow<GenericSnippetState>
        get() = _state


    fun fetchItems() {

        viewModelScope.launch(
            block = { getGenericSnippet(pendingId) }
        )
    }
}
