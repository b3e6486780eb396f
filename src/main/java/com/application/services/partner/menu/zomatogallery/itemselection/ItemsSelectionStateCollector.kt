/*
 * Renders each emitted selection state onto the item-selection fragment. Each emission replaces
 * the adapter list and updates the primary button, the loader and the selected-count label. It
 * also offers errorMessage to a toast. When the state carries a navigation payload, that payload
 * is published as a fragment result and the screen is closed.
 */
package com.application.services.partner.menu.zomatogallery.itemselection

import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setButtonState
import com.application.services.uikit.utils.showToast
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlinx.coroutines.flow.FlowCollector

class ItemsSelectionStateCollector(
    private val fragment: ZomatoGalleryMenuItemsSelectionFragment,
) : FlowCollector<ZomatoGalleryMenuItemsSelectionsState> {
    override suspend fun emit(onBoardingState: ZomatoGalleryMenuItemsSelectionsState) {
        // Only ListItem entries reach the adapter, and any other row types in items are dropped.
        fragment.adapter.value.submitList(onBoardingState.items.filterIsInstance<ListItem>())

        val selectedCatalogue = onBoardingState.selectedCatalogues

        // The button is enabled only while at least one catalogue is selected.
        fragment.binding?.buttonPrimary?.setButtonState(selectedCatalogue.isNotEmpty())

        fragment.binding?.pbLoader?.isVisible = onBoardingState.isLoading

        // The toast message comes from errorMessage, which may be null.
        fragment.context?.showToast(
            toastColor = R.color.sushi_merchant_grey_800,
            message = onBoardingState.errorMessage?.getValue(),
        )

        (fragment.binding?.tvInfo as SushiTextView?)?.run {
            val secondaryCount = selectedCatalogue.size

            // With zero selections the label is hidden; with 2 it shows the items_selected plural
            // form for 2.
            isVisible = secondaryCount > 0

            text = AppContextHolder.mContext.resources.getQuantityString(
                R.plurals.items_selected,
                secondaryCount,
                secondaryCount,
            )
        }

        onBoardingState.navigation?.getValue()?.let {
            // The result is set under this key before the back press closes the screen.
            fragment.parentFragmentManager.setFragmentResult("result_map_gallery_success", it)

            fragment.activity?.onBackPressed()
        }
    }
}
