/*
 * Hands the widget framework a new HPSectionsWidgetView on every createView call.
 */
package com.elsavo.app.v2.widgets.hpsections

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPSectionsWidgetFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPSectionsWidgetView(context)
    }
}
