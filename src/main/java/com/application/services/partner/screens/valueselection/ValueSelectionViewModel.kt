/*
 * Holds the state of a value-selection list and turns user taps into state changes. The screen
 * state lives in stateFlow and is exposed read-only as state. List edits run through update on
 * background coroutines, so taps that overlap each start from the newest state. Taps that carry a
 * click action go out through clickActionEvent, and updateSelections gathers chosen values and
 * labels into string maps.
 */
package com.application.services.partner.screens.valueselection

import com.application.services.partner.screens.valueselection.handleCheckboxSelection as handleCheckboxSelectionInState
import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.FilterTypeItem.FilterCheckBoxItem
import com.application.services.partner.data.model.order.FilterTypeItem.FilterRadioItem
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.ui.viewrenderers.FilterValueInteraction
import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.label
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ValueSelectionViewModel(
    val curator: ValueSelectionCurator,
    valueSelectionState: ValueSelectionState,
    private val markdownParser: MarkdownParser
) : BaseViewModel(), FilterValueInteraction, ItemActionListener {

    /**
     * Set only when a radio item with click action data is tapped, right after the uncheck
     * coroutine is launched rather than after it finishes.
     */
    var selectedIdentityConfig: IdentityConfig? = null
    var selectedRadioItem: FilterRadioItem? = null

    val selectedValues = mutableMapOf<String, String>()
    val selectedLabels = mutableMapOf<String, String>()
    var bottomSheetAction: OpenBottomSheetAction? = null

    val filterOptions = mutableMapOf<String, MutableSet<String>>()
    val filterLabels = mutableMapOf<String, MutableList<String>>()
    val stateFlow = MutableStateFlow(valueSelectionState)
    val state = stateFlow.asStateFlow()

    val clickActionEvent = LiveEvent<ClickAction>()
    /**
     * Returns the same LiveEvent object, so observers of either name see the same emissions.
     */
    val clickActionLiveData get() = clickActionEvent

    /**
     * Only radio and checkbox items are handled; any other item, or null, falls through the when
     * and does nothing.
     */
    override fun onFilterValueChanged(position: Int, item: ListItem?, isSelected: Boolean) {
        when (item) {
            is FilterRadioItem -> {
                // The action is emitted at once on the calling thread, while the unchecking runs
                // later on Dispatchers.Default, so an observer may see the action before the list
                // changes.
                if (item.clickActionData != null) {
                    viewModelScope.launch(Dispatchers.Default) {
                        setAllRadioUnchecked()
                    }
                    selectedIdentityConfig = item.identityConfig
                    clickActionEvent.value = item.clickActionData
                } else {
                    viewModelScope.launch(Dispatchers.Default) {
                        handleRadioSelection(item, isSelected, position)
                    }
                }
            }

            is FilterCheckBoxItem -> viewModelScope.launch(Dispatchers.Default) {
                handleCheckboxSelection(item, isSelected)
            }
        }
    }

    /**
     * Sets the primary button's enabled flag to the new checkbox value, so the button is enabled
     * exactly when the box is checked; a null primaryButton stays null.
     */
    fun toggleButtonState() {
        val newEnabledState = !state.value.isCheckboxChecked
        stateFlow.value = state.value.copy(
            isCheckboxChecked = newEnabledState,
            primaryButton = state.value.primaryButton?.copy(isEnabled = newEnabledState)
        )
    }

    override fun onItemChanged(item: ListItem?, position: Int, viewId: String?) {
    }

    /**
     * Here type is used as the index of the tapped row in uiList.
     */
    override fun onItemClicked(item: ListItem?, type: Int) {
        if (item is TextWithRightCheckboxModel) {
            // The toggled list is built inside the update, so a click that lands while another is
            // still being applied starts again from the newest state.
            viewModelScope.launch {
                stateFlow.update { current ->
                    val updatedList = current.uiList.toMutableList().apply {
                        // An out-of-range index or a row of another type leaves the list as it
                        // was, but the enabled flag below is still recomputed.
                        this.getOrNull(type)
                            ?.let { it as? TextWithRightCheckboxModel }
                            ?.let { this[type] = it.copy(isSelected = !it.isSelected) }
                    }
                    current.copy(
                        uiList = updatedList,
                        isActionButtonEnabled = withContext(Dispatchers.Default) {
                            SaveButtonEnabledCoroutine(updatedList)
                        }
                    )
                }
            }
            // Sent right after the launch without waiting for the update, so it fires once per
            // click even when no row was toggled.
            AnalyticsEvent(
                "click_action",
                arrayOf(
                    item.extraData.toString(),
                    AppPreferences2.getAnalyticsValue(),
                    "generic_snippet_bottom_sheet",
                    item.getId()
                )
            ).send()
        } else if (item is ClickActionProvider) {
            // Both branches emit the same click action, so every label, null included, reaches
            // observers unchanged.
            when (item.clickAction?.label) {
                "open_image_dialog" -> clickActionEvent.value = item.clickAction
                else -> clickActionEvent.value = item.clickAction
            }
        }
    }

    private suspend fun handleRadioSelection(
        item: FilterRadioItem,
        isSelected: Boolean,
        position: Int
    ) = RadioSelectionCoroutine(
        item = item,
        isSelected = isSelected,
        position = position
    )

    private suspend fun handleCheckboxSelection(item: FilterCheckBoxItem, isSelected: Boolean) =
        handleCheckboxSelectionInState(
            item,
            isSelected
        )

    companion object {
        private const val INITIAL_INDEX = 0
        // Seeds filterKey with empty strings in both maps when it is absent, then writes the
        // item's pairs over them under the pairs' own keys. Example: with empty maps, filterKey
        // "size", value pairs [("size","L")] and no title pairs, selectedValues becomes {size=L}
        // and selectedLabels stays {size=}.
        fun updateSelections(
            viewModel: ValueSelectionViewModel,
            filterKey: String,
            item: KeyedListItem
        ) {
            // An existing key keeps its earlier value unless one of the item's pairs overwrites
            // it.
            if (filterKey !in viewModel.selectedValues) {
                viewModel.selectedValues[filterKey] = ""
                viewModel.selectedLabels[filterKey] = ""
            }
            item.getSelectionPairs().forEach { (filterKey, value) ->
                viewModel.selectedValues[filterKey] = value
            }
            item.getSelectionPairsWithTitle().forEach { (filterKey, label) ->
                viewModel.selectedLabels[filterKey] = label
            }
        }
    }
}
