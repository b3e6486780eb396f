/*
 * Forwards each received error, null included, to the activity's showError together with a new
 * empty Bundle.
 */
package com.elsavo.app.v2.cartv4

import android.os.Bundle
import com.elsavo.app.v2.utilities.HPError

class CartTimeslotObserver(val activity: HPCartActivityV4) : Function1<HPError?, Unit> {
    override fun invoke(p1: HPError?) {

        Bundle().apply {

            activity.showError(this, p1)
        }
    }
}
