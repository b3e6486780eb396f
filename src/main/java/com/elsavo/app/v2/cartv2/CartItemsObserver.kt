/*
 * Pushes a new widget list into the cart adapter after hiding the empty-cart layout and clearing
 * the recycled view pool.
 */
package com.elsavo.app.v2.cartv2

import android.view.View
import com.elsavo.app.v2.widgets.HPWidgetConfig

class CartItemsObserver(
    val activity: HPCartActivityV3
) : Function1<List<HPWidgetConfig>, kotlin.Unit> {

    override operator fun invoke(value: List<HPWidgetConfig>) {
        activity.binding.emptyCartLayout.root.visibility = View.GONE
        activity.binding.recyclerView.recycledViewPool.clear()
        activity.adapter?.submitList(value)
    }
}
