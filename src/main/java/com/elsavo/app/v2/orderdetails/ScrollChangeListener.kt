/*
 * Shows or hides the order summary sheet as the scroll view moves, reading its vertical offset
 * directly.
 */
package com.elsavo.app.v2.orderdetails

import android.view.View
import com.elsavo.app.databinding.ProductDetailsContentBinding
import com.elsavo.app.v2.utilities.dpFloatToPxInt

class ScrollChangeListener(
    private val binding: ProductDetailsContentBinding,
    private val fragment: HPOrderDetailsSummaryFragment
) : View.OnScrollChangeListener {
    override fun onScrollChange(
        view: View,
        i: Int,
        i2: Int,
        i3: Int,
        i4: Int
    ) {
        // Show the sheet once the content is scrolled past 250dp
        val visibility =
            binding.scrollView.computeVerticalScrollOffset() > 250f.dpFloatToPxInt()
        if (visibility) {
            // Each scroll event repeats the update, even when visibility is unchanged.
            fragment.viewModel.updateSheetVisibility(true)

        } else {
            fragment.viewModel.updateSheetVisibility(false)
            // The carousel is paused only while hidden; showing the sheet does not restart it
            // here.
            fragment.binding.carouselView.pause()
        }
    }
}
