/*
 * Shows the rush mode view when the flag is true and hides it otherwise; nothing happens while the
 * binding or view is absent.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View

class RushModeStatusHandler(val fragment: OrderFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(aBoolean: Boolean) {
        val rushModeView = fragment.binding?.rushModeView
        if (rushModeView != null) {
            rushModeView.setVisibility(if (aBoolean) View.VISIBLE else View.GONE)
        }
    }
}
