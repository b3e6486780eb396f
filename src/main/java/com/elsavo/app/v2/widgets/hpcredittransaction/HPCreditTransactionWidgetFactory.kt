/*
 * Hands the HPWidget base a new HPCreditTransactionWidgetView whenever createView is called.
 */
package com.elsavo.app.v2.widgets.hpcredittransaction

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPCreditTransactionWidgetFactory(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View = HPCreditTransactionWidgetView(context)

}
