/*
 * Builds an HPCartV2ItemCbWidgetView as the view for the cart item checkbox widget, using the
 * context passed to createView.
 */
package com.elsavo.app.v2.widgets.hpcartv2productcheckbox

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPCartV2ItemCbWidgetFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPCartV2ItemCbWidgetView(context)
    }
}
