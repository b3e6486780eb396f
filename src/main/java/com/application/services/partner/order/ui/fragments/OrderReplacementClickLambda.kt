/*
 * Ignores both views and only calls isEditable on the presenter when one is set, discarding its
 * result.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View

class OrderReplacementClickLambda(val fragment: OrderReplacementInputFragment) : (View, View) -> Unit {
    override fun invoke(view: View, viewSecond: View) {
        fragment.presenter?.isEditable()
    }
}
