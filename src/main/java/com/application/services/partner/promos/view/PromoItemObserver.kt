/*
 * Passes each updated promos response to the fragment, together with the curator item and position
 * this observer was built for.
 */
package com.application.services.partner.promos.view

import androidx.lifecycle.Observer
import com.application.services.partner.promos.curator.PromoCuratorItem
import com.application.services.partner.promos.models.network.deliverypromos.UpdatedPromosResponse

class PromoItemObserver(private val fragment: PromoListFragment, private val item: PromoCuratorItem, private val position: Int) : Observer<UpdatedPromosResponse?> {
    override fun onChanged(value: UpdatedPromosResponse?) {
        // Emitted values must be non-null, because the value is asserted and a null throws
        // NullPointerException.
        this.fragment.applyUpdatedPromos(this.item, value!!, this.position)
        return
    }
}
