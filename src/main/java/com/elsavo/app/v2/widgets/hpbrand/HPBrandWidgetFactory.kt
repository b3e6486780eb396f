/*
 * Supplies a new HPBrandWidgetView each time createView is called.
 */
package com.elsavo.app.v2.widgets.hpbrand

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPBrandWidgetFactory : HPWidget {
    constructor(context: Context) : super(context)

    override fun createView(context: Context): View = HPBrandWidgetView(context)
}
