/*
 * Hands the widget framework a new HPSectionHeaderItemView on every createView call.
 */
package com.elsavo.app.v2.widgets.hpsectionheader

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPSectionHeaderWidgetFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPSectionHeaderItemView(context)

    }
}
