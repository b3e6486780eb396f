/*
 * Builds the flipper widget's view, creating a new HpViewFlipperWidgetView from the context handed
 * to createView.
 */
package com.elsavo.app.v2.widgets.hpviewflipper

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HpViewFlipperWidgetFactory(context: Context): HPWidget(context) {

    override fun createView(context: Context): View = HpViewFlipperWidgetView(context)
}
