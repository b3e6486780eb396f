/*
 * Hands the HPWidget base a new HpTabWidgetView whenever it needs a view.
 */
package com.elsavo.app.v2.widgets.hptab

import android.content.Context
import com.elsavo.app.v2.widgets.HPWidget

class HpTabViewFactory (context: Context) :
    HPWidget(context) {

    override fun createView(context: Context) = HpTabWidgetView(context)
}
