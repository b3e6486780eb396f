/*
 * Creates the view for this HPWidget, returning a new HPOrderHistoryItemView on each createView
 * call.
 */
package com.elsavo.app.v2.widgets.hporderhistoryitem

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPOrderHistoryItemWidget(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View = HPOrderHistoryItemView(context)

}
