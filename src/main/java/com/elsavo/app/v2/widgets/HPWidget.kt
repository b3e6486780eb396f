/*
 * Base for widgets whose view is built during construction by createView, which runs before any
 * subclass property is initialized.
 */
package com.elsavo.app.v2.widgets

import android.content.Context
import android.view.View
import com.elsavo.app.utility.HPScrollStateHolder

abstract class HPWidget(
    context: Context,
    val scrollStateHolder: HPScrollStateHolder? = null,
) {

    lateinit var widgetView: View

    init {
        widgetView = createView(context)
    }

    abstract fun createView(context: Context): View
}
