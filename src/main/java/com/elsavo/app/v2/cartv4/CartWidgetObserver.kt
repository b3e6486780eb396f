/*
 * Hides the nudge on every emission, whatever the received value.
 */
package com.elsavo.app.v2.cartv4

import android.view.View

class CartWidgetObserver(val activity: HPCartActivityV4) : Function1<Boolean?, Unit> {
    override fun invoke(p1: Boolean?) {
        activity.binding.nudge.visibility = View.GONE
    }
}
