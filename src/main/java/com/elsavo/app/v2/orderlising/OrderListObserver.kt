/*
 * Applies LiveData updates to the order-listing fragment, with kind deciding the meaning. Kind 0
 * is a widget list for the secondary adapter, kind 1 is a toast, and any other kind refreshes the
 * host activity's payment controller.
 */
package com.elsavo.app.v2.orderlising

import android.view.View
import androidx.lifecycle.Observer
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.widgets.HPWidgetConfig

class OrderListObserver(
    private val fragment: HPOrderListingFragment,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val raw = value as List<HPWidgetConfig>?
                if (raw != null) {
                    fragment.secondaryAdapter?.submitList(raw)
                    // An empty list shows the no-orders placeholder, and a non-empty one hides it.
                    fragment.binding.noOrders.root.visibility =
                        if (raw.size == 0) View.VISIBLE else View.GONE
                } else {
                    // A null list hides the list itself and leaves the placeholder as it was.
                    fragment.binding.secondaryList.visibility = View.GONE
                }
            }
            1 -> {
                val raw = value as HPToastPOJO?
                fragment.showToast(raw)
            }
            else -> {
                // The map's contents are never read; any update triggers a refresh, but only when
                // the host is a BaseHPActivity.
                val raw = value as Map<*, *>?
                (fragment.activity as? BaseHPActivity)?.paymentController?.refresh()
            }
        }
    }
}
