/*
 * Forwards each page selection to the shared view model, running swipeProductImage in
 * viewModelScope on the view model's own dispatcher.
 */
package com.elsavo.app.v2.productdetails

import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.launch

internal class PageChangeCallback(
    private val fragment: HPProductBigImageFragment
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.swipeProductImage(position)
        }
    }
}
