/*
 * Widget whose createView returns a new CheckoutItemWidget on each call.
 */
package com.elsavo.app.v2.widgets.hpcheckoutitem

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPCheckoutItemWidget(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View = CheckoutItemWidget(context)
}
