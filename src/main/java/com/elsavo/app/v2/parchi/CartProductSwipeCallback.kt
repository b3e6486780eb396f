/*
 * Turns a swipe on a cart row into a zero-quantity update.
 */
package com.elsavo.app.v2.parchi

import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.utilities.SwipeActionCallback
import com.elsavo.app.v2.widgets.hpproductcard1.HpProductCard1WidgetConfig

class CartProductSwipeCallback(private val activity: HPParchiCartActivity) : SwipeActionCallback(activity) {
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder) {
        with(activity.viewModel) {
            val item = widgetConfigs.getOrNull(viewHolder.absoluteAdapterPosition)
            // Works on a copy of the swiped row's config, setting its updated quantity to 0 and
            // its stepper state to Loading, then passes it with 0L to updateQuantity.
            val newItem = (item?.copy() as HpProductCard1WidgetConfig).apply {
                cardData?.updatedQty = 0
                this.addingToCartStatus = HPStepperView.State2.Loading
            }
            updateQuantity(newItem, 0L)
        }
    }
}
