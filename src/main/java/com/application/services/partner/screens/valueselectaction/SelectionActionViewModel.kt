/*
 * Holds the state of the selection sheet. selectionActionState keeps the unfiltered list.
 * queryState keeps the search, and stateFlow combines the two into the filtered list that the UI
 * collects. Selection jobs read and write only selectionActionState, so filtering never feeds back
 * into the stored list. The view model also keeps the initial items and the selected values that
 * input validation uses.
 */
package com.application.services.partner.screens.valueselectaction

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.application.services.partner.screens.valueselection.ValueSelectionCurator
import com.application.services.partner.ui.usecase.CheckboxSelectionUseCase
import com.application.services.partner.ui.usecase.InputValidationUseCase
import com.application.services.partner.ui.usecase.RadioSelectionUseCase
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.utils.FuzzySearch
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn

class SelectionActionViewModel internal constructor(
    val valueSelectionCurator: ValueSelectionCurator,
    val markdownParser: MarkdownParser,
    val checkboxSelectionUseCase: CheckboxSelectionUseCase,
    val inputValidationUseCase: InputValidationUseCase,
    val radioSelectionUseCase: RadioSelectionUseCase,
    internal val fuzzySearch: FuzzySearch,
    genericApiRepo: com.application.services.partner.data.repos.GenericApiRepository,
    selectionActionState: SelectionActionState
) : BaseViewModel() {

    companion object {
        /**
         * Returns null if the owner or context is missing. Otherwise it gets the scoped instance,
         * or creates one, through the partner factory built from the application context.
         */
        fun create(viewModelStoreOwner: ViewModelStoreOwner?, context: Context?): SelectionActionViewModel? {
            if (viewModelStoreOwner == null || context == null) {
                return null
            }
            return ViewModelProvider(
                viewModelStoreOwner,
                PartnerViewModelFactory(context.applicationContext)
            ).get(SelectionActionViewModel::class)
        }
    }

    /**
     * The first value is the search text and the second is the search id, both passed to
     * fuzzySearch.
     */
    val queryState = MutableStateFlow(Pair("", ""))

    // Search queries are debounced, an empty query is applied right away
    private val debouncedQuery = queryState.debounce {
        // For example, typing "ab" waits for 500 ms of quiet, while clearing the text emits with
        // no delay.
        if (it.first.isEmpty()) {
            0L
        } else {
            500L
        }
    }

    val selectionActionState = MutableStateFlow(selectionActionState)

    /**
     * A change in either source filters the stored list again. Sharing starts at the first
     * subscriber and then never stops, and the initial value is the constructor state, unfiltered.
     */
    val stateFlow: StateFlow<SelectionActionState> = combine(
        this.selectionActionState, debouncedQuery
    ) { state, query ->
        state.copy(
            uiList = fuzzySearch.searchPageList(
                query = query.first,
                searchId = query.second,
                list = state.uiList
            )
        )
    }.stateIn(viewModelScope, SharingStarted.Lazily, selectionActionState)

    /**
     * Initial list from the constructor state, which setNewListJob passes to validation as
     * initialListItems.
     */
    var items: List<ListItem> = selectionActionState.uiList
    /**
     * Selected values kept in insertion order and shared with validation.
     */
    val selectedValues: LinkedHashMap<String, Any?> = LinkedHashMap()
    var isInitialized: Boolean? = false

    /** Whether the sheet opens in the larger (v2) container, as the opening action asked. */
    var shouldShowInV2Container: Boolean = false
}
