/*
 * Supplies the factory that builds ordered-item header views, through HPWidget's createView hook,
 * for the widget list.
 */
package com.elsavo.app.v2.widgets.hporderedItemheader

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPOrderedItemHeaderFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPOrderedItemHeaderView(context)
    }
}
