package com.elsavo.app.v2.widgets.hpemptycart

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

/**
 * Creates a fresh EmptyCartView for each view this widget type needs.
 */
class EmptyCartWidgetFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View = EmptyCartView(context)
}
