/*
 * Routes a tap on the action button according to the current state snapshot. When saving is not
 * enabled, it starts the view model's field highlighting on the default dispatcher and scrolls the
 * list to the first invalid keyed item. When saving is enabled, it hands the first action button's
 * click action to the fragment's click handler.
 */
package com.application.services.partner.replacementoffer.config

import android.view.View
import androidx.lifecycle.viewModelScope
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.utils.scrollListNearbyDefaults
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DebouncedClickHandler(private val fragment: ReplacementOfferConfigFragment) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        val isSaveEnabled = fragment.viewModel.uiStateFlow.value.isSaveButtonEnabled
        if (!isSaveEnabled) {
            val vm = fragment.viewModel
            vm.viewModelScope.launch(Dispatchers.Default) {
                vm.highlightUnselectedFieldsStateCoroutine()
            }

            val currentList = vm.uiStateFlow.value.uiList
            // Radio rows are skipped, so for [header, radio, invalid input] this yields 2, and it
            // yields -1 when nothing is invalid.
            val firstInvalidIndex = currentList.indexOfFirst { item ->
                item is KeyedListItem && item !is TextWithRightRadioModel && !item.isValid()
            }

            if (firstInvalidIndex >= 0 && fragment.binding?.recyclerView != null) {
                scrollListNearbyDefaults(fragment.binding?.recyclerView!!, index = firstInvalidIndex)
            }
        } else {
            fragment.viewModel.uiStateFlow.value.actionButtons.firstOrNull()?.clickAction?.let {
                fragment.clickActionHandler.handleClick(it)
            }
        }
    }
}
