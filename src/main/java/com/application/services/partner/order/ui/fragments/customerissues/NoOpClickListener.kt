/*
 * Click listener that ignores every click it receives.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        /* Nothing */
    }
}
