/*
 * Drives a restaurant selection screen. fetchEligibleRestaurants loads eligible restaurants
 * through the repository, has the curator build the list off the main thread, and publishes the
 * list, selection, count and texts in one StateFlow. List callbacks then feed back into that
 * state: checkbox clicks and onWarningDialogAction both pass the current state to
 * handleCheckBoxCoroutine, group clicks toggle expansion, and action clicks emit a one-shot dialog
 * event. The dialog from the response is kept in dialogData after each successful load.
 */
package com.application.services.partner.offer.ui.restaurantselection

import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.parseMarkdown
import com.application.services.partner.offer.data.OffersRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.CheckboxTextExpandableData
import com.application.services.uikit.utils.expandcollapse.toggleItems
import com.application.services.uikit.utils.expandcollapse.ExpandableGroupItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RestaurantSelectionViewModel(
    private val repository: OffersRepository,
    private val curator: RestaurantSelectionCurator,
    private val useCase: RestaurantSelectionUseCase,
    private val markdownParser: MarkdownParser,
    initialState: RestaurantSelectionState,
) : BaseViewModel(), ItemActionListener {

    /**
     * These strings are matched against the listener's action argument. Any other action, or an
     * item that is not CheckboxTextExpandableData, is ignored.
     */
    companion object {
        private const val KEY_TYPE = "type"
        private const val CHECKBOX_CLICK = "checkbox_click"
        private const val ACTION_CLICK = "action_click"
    }

    private val _state = MutableStateFlow(initialState)
    val state = _state.asStateFlow()

    private val _dialogEvent = LiveEvent<Pair<CheckboxTextExpandableData, DialogData?>>()
    val dialogEvent: LiveEvent<Pair<CheckboxTextExpandableData, DialogData?>> = _dialogEvent

    /**
     * This is written only on a successful fetch, after the state has been published. A failed
     * fetch keeps the previous value.
     */
    var dialogData: DialogData? = null

    override fun onItemChanged(item: ListItem?, position: Int, action: String?) {
        if (item is CheckboxTextExpandableData) {
            when (action) {
                CHECKBOX_CLICK -> viewModelScope.launch {
                    // Compute the new state and atomically publish it.
                    _state.update { current ->
                        withContext(Dispatchers.Default) {
                            // update retries with the newer state if another writer changed it in
                            // the meantime, so this work may run more than once for a single
                            // click.
                            handleCheckBoxCoroutine(current, useCase, item)
                        }
                    }
                }
                ACTION_CLICK -> viewModelScope.launch {
                    // If extraData is not a RestaurantSelectionResModel, or it carries no warning
                    // dialog, the event still fires, paired with null.
                    val deps = item.extraData as? RestaurantSelectionResModel
                    val unmarkedDialog = deps?.warningData?.dialog?.let { it.parseMarkdown(markdownParser) }
                    _dialogEvent.setValue(Pair(item, unmarkedDialog))
                }
            }
        }
    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        if (item is ExpandableGroupItem) {
            // Rebuilds uiList with the group at the clicked position expanded or collapsed. All
            // other state fields carry over unchanged.
            _state.value = _state.value.copy(
                uiList = _state.value.uiList.toggleItems(item, position)
            )
        }
    }

    fun fetchEligibleRestaurants(
        queryParams: HashMap<String, String>,
        type: String,
        restaurantList: List<RestaurantSelectionResModel>,
    ) {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            // This writes into the caller's map and replaces any existing type entry, so the
            // caller sees the added key.
            queryParams[KEY_TYPE] = type
            repository.getEligibleRestaurants(queryParams)
                .onSuccess { response ->
                    val restaurants = response.restaurants.orEmpty()
                    val uiList = withContext(Dispatchers.Default) {
                        curateSelectionDataCoroutine(restaurants, restaurantList, curator)
                    }
                    // The selection is seeded with the restaurants passed in. It keeps their order
                    // and drops repeated entries.
                    val selectedRestaurants = linkedSetOf(*restaurantList.toTypedArray())
                    val currentRestaurantId = PartnerSettings.getResId()
                    // The current restaurant, if listed, is left out of the count.
                    _state.update {
                        // For example, 5 restaurants, one of whose id strings equals the stored
                        // restaurant id, give a count of 4. With no match the count stays 5.
                        val actualFullResCount =
                            restaurants.size - if (restaurants.any { it.id.toString() == currentRestaurantId })
                                1 else 0
                        it.copy(
                            uiList = uiList,
                            isLoading = false,
                            selectedRes = selectedRestaurants,
                            fullResCount = actualFullResCount,
                            actionButtonText = response.buttonText,
                            pageTitle = response.pageTitle,
                        )
                    }
                    dialogData = response.dialog?.let { it.parseMarkdown(markdownParser) }
                }
                .onFailure {
                    // A null message is not wrapped, so no toast follows.
                    val message = it.message
                    // Loading is cleared on this path as well as on success. The previous uiList
                    // and dialogData stay in place.
                    _state.update { s ->
                        s.copy(isLoading = false, errorMessage = message?.let { OneShotValue(it) })
                    }
                }
        }
    }

    /**
     * Runs the same checkbox transition as CHECKBOX_CLICK for the given item, with the same retry
     * behaviour of update.
     */
    fun onWarningDialogAction(checkboxItem: CheckboxTextExpandableData) {
        viewModelScope.launch {
            _state.update { current ->
                withContext(Dispatchers.Default) {
                    handleCheckBoxCoroutine(current, useCase, checkboxItem)
                }
            }
        }
    }
}
