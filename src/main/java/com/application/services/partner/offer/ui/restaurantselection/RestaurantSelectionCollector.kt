/*
 * Draws each emitted RestaurantSelectionState onto the fragment. It shows or hides the footer, the
 * button and the loading view, submits the rows to the adapter and shows the error toast while a
 * context exists. It also updates the button label and toolbar title.
 */
package com.application.services.partner.offer.ui.restaurantselection

import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.uikit.utils.showToast
import com.zomato.sushilib.atoms.buttons.SushiButton
import kotlinx.coroutines.flow.FlowCollector

internal class RestaurantSelectionCollector<T>(
    private val fragment: RestaurantSelectionFragment
) : FlowCollector<RestaurantSelectionState> {

    override suspend fun emit(value: RestaurantSelectionState) {
        // The footer and action button appear only when there is at least one row to show.
        fragment.binding?.footerGroup?.isVisible = value.uiList.isNotEmpty()
        fragment.binding?.firstView?.isVisible = value.uiList.isNotEmpty()

        fragment.adapter.submitList(value.uiList)
        fragment.binding?.secondView?.isVisible = value.isLoading
        fragment.context?.let {
            showToast(R.color.sushi_merchant_grey_800, it, value.errorMessage?.getValue())
        }

        // Null or blank text leaves the previous button label in place, and the title check below
        // works the same way.
        value.actionButtonText?.takeIf { it.isNotBlank() }?.let {
            (fragment.binding?.firstView as? SushiButton)?.setText(it)
        }

        value.pageTitle?.takeIf { it.isNotBlank() }?.let {
            (fragment.binding?.thirdView as? Toolbar)?.setTitle(it)
        }
    }
}
