/*
 * createView returns a new HPOrderReasonsView bound to the given context on every call.
 */
package com.elsavo.app.v2.widgets.hporderreasons

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPOrderReasonsWidget(
    context: Context
) : HPWidget(context) {
    override fun createView(context: Context): View = HPOrderReasonsView(context)
}
