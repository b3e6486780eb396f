/*
 * Click handler that dismisses the item-details sheet first, then notifies its callback, if one is
 * set, that details were dismissed.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View

class ItemDetailsDismissClickListener(private val fragment: MenuItemViewDetailsBottomSheetFragment) : (View, View) -> Unit {

    override fun invoke(p1: View, p2: View) {
        fragment.dismissAllowingStateLoss()
        fragment.callback?.onDetailsDismissed()
    }
}
