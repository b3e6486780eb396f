package com.elsavo.app.v2.widgets.hpsampling.cartrail

import android.content.Context
import android.view.View
import com.elsavo.app.utility.HPScrollStateHolder
import com.elsavo.app.v2.widgets.HPWidget

/**
 * Supplies a HpCartRailSamplingWidget, which keeps its scroll position in the adapter's holder.
 */
class HPSamplingCartRailWidgetFactory(context: Context, scrollStateHolder: HPScrollStateHolder?) :
    HPWidget(context, scrollStateHolder) {

    override fun createView(context: Context): View =
        HpCartRailSamplingWidget(context, scrollStateHolder = scrollStateHolder)
}
