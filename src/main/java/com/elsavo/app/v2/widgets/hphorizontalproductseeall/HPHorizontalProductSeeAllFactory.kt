/*
 * Widget factory whose createView returns a new HPHorizontalProductSeeAllView for the given
 * context.
 */
package com.elsavo.app.v2.widgets.hphorizontalproductseeall

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPHorizontalProductSeeAllFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPHorizontalProductSeeAllView(context)
    }
}
