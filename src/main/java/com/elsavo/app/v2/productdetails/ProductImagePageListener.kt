/*
 * Keeps the product image selection in step with the ViewPager2 page. Each page change launches a
 * coroutine on the view model's dispatcher that flags only the image at that position as selected.
 * It then reposts the widget configs and posts the position to selectedIndex and mediaPosition.
 */
package com.elsavo.app.v2.productdetails

import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpproductimage.HPProductImageWidgetConfig
import kotlinx.coroutines.launch

class ProductImagePageListener(
    private val fragment: HPProductDetailsFragment
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            val images = viewModel.pendingItems.filterIsInstance<HPProductImageWidgetConfig>()
            // The index counts only image configs within pendingItems, so position 2 selects the
            // third image, whatever other widgets come between them.
            images.forEachIndexed { idx, item ->
                item.isSelected = idx == position
            }
            viewModel.widgetConfigs.postValue(viewModel.pendingItems.filterIsInstance<HPWidgetConfig>().extractWidgetConfigs())
            viewModel.selectedIndex.postValue(position)
            viewModel.mediaPosition.postValue(position)
        }
    }
}
