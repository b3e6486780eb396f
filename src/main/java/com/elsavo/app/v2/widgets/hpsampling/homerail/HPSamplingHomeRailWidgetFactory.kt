package com.elsavo.app.v2.widgets.hpsampling.homerail

import android.content.Context
import android.view.View
import com.elsavo.app.utility.HPScrollStateHolder
import com.elsavo.app.v2.widgets.HPWidget

/**
 * Supplies a HomeRailSamplingView, which keeps its scroll position in the adapter's holder.
 */
class HPSamplingHomeRailWidgetFactory(context: Context, scrollStateHolder: HPScrollStateHolder?) :
    HPWidget(context, scrollStateHolder) {

    override fun createView(context: Context): View =
        HomeRailSamplingView(context, scrollStateHolder = scrollStateHolder)
}
