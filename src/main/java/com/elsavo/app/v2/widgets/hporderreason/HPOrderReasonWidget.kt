/*
 * createView returns a new HPOrderReasonView bound to the given context on every call.
 */
package com.elsavo.app.v2.widgets.hporderreason

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPOrderReasonWidget(
    context: Context
) : HPWidget(context) {
    override fun createView(context: Context): View = HPOrderReasonView(context)
}
