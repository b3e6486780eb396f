/*
 * Plugs HPReviewWidgetView into HPWidget by returning a new one from createView.
 */
package com.elsavo.app.v2.widgets.hpreview

import android.content.Context
import android.view.View

import com.elsavo.app.v2.widgets.HPWidget

class HPReviewWidgetFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View = HPReviewWidgetView(context)
}
