/*
 * Supplies HpRatingStarView as this HPWidget's view and passes no scroll-state holder to the base
 * class.
 */
package com.elsavo.app.v2.widgets.hpratingstar

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HpRatingStarAdapter(
    context: Context
) : HPWidget(context) {

    override fun createView(context: Context): View = HpRatingStarView(context)
}
