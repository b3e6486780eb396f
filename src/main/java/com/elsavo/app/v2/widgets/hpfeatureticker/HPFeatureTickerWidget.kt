/*
 * Supplies a fresh HPFeatureTickerView each time the base widget calls createView.
 */
package com.elsavo.app.v2.widgets.hpfeatureticker

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPFeatureTickerWidget(

    context: Context

) : HPWidget(context) {

    override fun createView(context: Context): View {

        return HPFeatureTickerView(context)
    }
}
