/*
 * Forwards each ViewPager2 page selection to the fragment's view model as the current image
 * position.
 */
package com.elsavo.app.v2.productdetailsv2

import androidx.viewpager2.widget.ViewPager2

class ProductPageChangeCallback(
    private val fragment: HPProductDetailsV2Fragment
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.viewModel.onImagePageChanged(position)
    }
}
