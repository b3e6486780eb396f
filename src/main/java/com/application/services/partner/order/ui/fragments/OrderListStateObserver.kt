/*
 * Renders a resource state into the order list. For the status with ordinal 0, it keeps only the
 * items whose status the fragment's tracker contains, submits them to the adapter, posts a
 * follow-up runnable to the list and shows a no-orders message when nothing is left. Ordinal 2
 * shows the progress bar, and any other ordinal does nothing.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.zomato.commons.helpers.ListUtils

class OrderListStateObserver(
    private val fragment: OrderListFragment
) : (Resource<*>) -> Unit {
    override fun invoke(state: Resource<*>) {
        // Branching on enum position means reordering the status enum changes which branch runs.
        when (state.status.ordinal) {
            0 -> {
                val f = fragment
                val orders = state.data as List<ListItem>?
                val filtered = orders?.filter { entry ->
                    val order = entry as? OrderItem
                    // Items that are not OrderItem yield a null status and stay only if the
                    // tracker contains null; a null tracker drops every item.
                    f.tracker?.contains(order?.status) == true
                }

                // Null data gives a null filtered list, and that null is submitted as is.
                f.adapter?.submitList(filtered)
                (f.binding?.listView as RecyclerView?)?.post(OrderListStateObserverRunnable(f, 2))
                // State 3 with the no-orders text is shown for a null or empty result; this branch
                // never hides the view again when items exist.
                if (ListUtils.isNullOrEmpty(filtered)) {
                    (f.binding?.noContentView as NoContentView?)?.showState(
                        3,
                        ResourceUtils.mContext.resources.getString(R.string.no_orders_msg)
                    )
                }
            }
            2 -> {
                val f = fragment
                (f.binding?.states as ProgressBar?)?.setVisibility(View.VISIBLE)
            }
        }
    }
}
