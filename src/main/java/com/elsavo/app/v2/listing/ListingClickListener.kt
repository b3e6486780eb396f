/*
 * Handles taps on the listing screen, chosen by kind. Kind 0 gives a haptic click and sends a
 * fresh, selected category config to the view model; any other value opens the cart.
 */
package com.elsavo.app.v2.listing

import android.view.View
import com.elsavo.app.hpuikit.utilities.ViewUtils2.performHapticClick
import com.elsavo.app.v2.widgets.hpfiltercategory.HPFilterCategoryWidgetConfig

class ListingClickListener(
    private val fragment: HPListingFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Category.
                performHapticClick(view!!)
                // The config keeps its default fields except isSelected; the haptic call before it
                // throws if view is null.
                val config = HPFilterCategoryWidgetConfig()
                config.isSelected = true
                fragment.viewModel.onCategoryClick(config)
            }
            else -> {
                // Cart.
                fragment.viewModel.openCart()
            }
        }
    }
}
