/*
 * A two-view click handler that ignores both views and asks the presenter, if set, to show a
 * message.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View

class OrderReplacementClickListener(private val fragment: OrderReplacementInputFragment) :
    (View, View) -> Unit
{
    override fun invoke(view: View, clickedView: View) {
        fragment.presenter?.showMessage("order_replacement_action_screen")
    }
}
