/*
 * Builds a fresh HPReviewsView for each createView call.
 */
package com.elsavo.app.v2.widgets.hpreivews

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPReviewsViewFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPReviewsView(context)
    }
}
