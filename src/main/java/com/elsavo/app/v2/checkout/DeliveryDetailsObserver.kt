/*
 * Routes LiveData emissions for the delivery details activity by type. Type 0 submits the value as
 * the adapter's list and is skipped when no adapter is set. Any other type hands the value to the
 * activity as an HPError.
 */
package com.elsavo.app.v2.checkout

import androidx.lifecycle.Observer
import com.elsavo.app.v2.utilities.HPError

class DeliveryDetailsObserver(
    private val type: Int,
    private val activity: HPCheckoutDeliveryDetailsActivity
) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val list = value as List<Any?>?
                activity.adapter?.submitList(list)
            }
            else -> {
                activity.handleError(value as HPError)
            }
        }
    }
}
