/*
 * Hands HPWidget a new HPCartV2CategoryWidgetView each time it asks for a view.
 */
package com.elsavo.app.v2.widgets.hpcartv2category

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPCartV2CategoryWidgetFactory(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View {
        return HPCartV2CategoryWidgetView(context)
    }

}
