/*
 * Holds the offer configuration screen's state in a state flow and the form's picked values in an
 * insertion-ordered map. loadIdentityConfig starts a refresh coroutine in the view model scope.
 * setNewList swaps in a new UI list and sets whether saving is allowed by validating those items
 * against selectionMap. Each state write goes through a compare-and-set retry, so concurrent
 * writers do not overwrite each other's changes.
 */
package com.application.services.partner.offer.ui.offerconfigv2

import androidx.lifecycle.viewModelScope
import com.application.services.partner.offer.data.OffersRepository
import com.application.services.partner.offer.ui.offerconfigv2.usecases.HorizontalSelectionUseCase
import com.application.services.partner.offer.ui.offerconfigv2.usecases.MenuItemsSelectionUseCase
import com.application.services.partner.offer.ui.offerconfigv2.usecases.OfferSelectionRefreshUseCase
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.usecase.DateTimeSelectionUseCase
import com.application.services.partner.ui.usecase.HighlightUnselectedFieldsUseCase
import com.application.services.partner.ui.usecase.InputValidationUseCase
import com.application.services.partner.ui.usecase.RadioSelectionUseCase
import com.application.services.partner.ui.usecase.ValueSelectionUseCase
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class OfferConfigV2ViewModel(
    val repository                   : OffersRepository,
    val snippetCurator               : SnippetCurator,
    val snippetCuratorHelper         : SnippetCuratorHelper,
    val markdownParser               : MarkdownParser,
    private val radioSelectionUseCase        : RadioSelectionUseCase,
    private val horizontalSelectionUseCase   : HorizontalSelectionUseCase,
    val valueSelectionUseCase        : ValueSelectionUseCase,
    val dateSelectionUseCase         : DateTimeSelectionUseCase,
    val menuItemsSelectionUseCase    : MenuItemsSelectionUseCase,
    val offerSelectionRefreshUseCase : OfferSelectionRefreshUseCase,
    val inputValidationUseCase       : InputValidationUseCase,
    val highlightUnselectedFieldsUseCase   : HighlightUnselectedFieldsUseCase,
    initialState: OfferConfigV2State,
) : BaseViewModel() {

    /**
     * The screen state; the selection coroutines beside this class update it too.
     */
    private val _state = MutableStateFlow(initialState)
    /**
     * The mutable flow itself is exposed, so code outside the class can both collect the state and
     * write to it.
     */
    val stateFlow: MutableStateFlow<OfferConfigV2State> = _state

    /**
     * Starts null; loadIdentityConfig passes its argument straight to the refresh coroutine
     * without storing it in this field.
     */
    var identityConfig: IdentityConfig? = null
    /**
     * Linked so iteration follows insertion order. Holds the form's picked values by their request
     * key (the deeplink options first, then each selection).
     */
    val selectionMap = linkedMapOf<String, String>()

    /**
     * The call returns at once and the caller gets no result; the refresh runs in viewModelScope,
     * so it is cancelled when the view model is cleared.
     */
    fun loadIdentityConfig(identityConfig: IdentityConfig?) {
        viewModelScope.launch {
            RefreshSelectionCoroutine(identityConfig)
        }
    }

    /**
     * Runs on the Default dispatcher so validating a long list stays off the main thread, and
     * suspends until the new state is stored.
     */
    suspend fun setNewList(items: List<ListItem>) = withContext(Dispatchers.Default) {
        // Retry until the state is swapped without a concurrent change in between.
        while (true) {
            val oldValue = _state.value
            // This is recomputed on each pass, so a retry validates against selectionMap as it
            // stands at that moment.
            val validation = inputValidationUseCase.validate(items, selectionMap)
            val newValue = oldValue.copy(uiList = items, isSaveButtonEnabled = validation)
            // compareAndSet compares by equality; if another writer replaced the state after
            // oldValue was read, this fails and the loop rereads, so that other write is kept
            // rather than lost.
            if (_state.compareAndSet(oldValue, newValue)) break
        }
    }

}
