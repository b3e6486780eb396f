/*
 * Plugs the cart item error card into the HPWidget framework by building a CartItemErrorWidget
 * view from the given context.
 */
package com.elsavo.app.v2.widgets.hpcartitemerror

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPCartItemErrorWidget(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View = CartItemErrorWidget(context)
}
