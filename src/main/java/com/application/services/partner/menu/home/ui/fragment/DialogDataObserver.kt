/*
 * Observer that shows each non-null DialogData as a dialog in the fragment's context; null
 * emissions are ignored.
 */
package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.showDialog

class DialogDataObserver(private val fragment: RestaurantMenuFragment) : (DialogData?) -> Unit {

    override fun invoke(p1: DialogData?) {
        p1?.let {
            // requireContext throws if the fragment is detached when a value arrives.
            it.showDialog(context = fragment.requireContext())
        }
    }
}
