package com.elsavo.app.v2.widgets.hpheaderlist

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

/**
 * Builds a fresh header-list view for each call to createView.
 */
class HPHeaderListWidgetFactory(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View {
        return HPHeaderListWidgetView(context)
    }
}
