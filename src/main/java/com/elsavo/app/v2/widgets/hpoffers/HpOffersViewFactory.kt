/*
 * Plugs the offers carousel into the HPWidget base by building a new HpOffersWidgetView on each
 * createView call.
 */
package com.elsavo.app.v2.widgets.hpoffers

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HpOffersViewFactory(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View = HpOffersWidgetView(context)
}
