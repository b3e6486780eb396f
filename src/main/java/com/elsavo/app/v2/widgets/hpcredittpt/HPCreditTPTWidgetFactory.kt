/*
 * Hands the HPWidget base a new HPCreditTPTWidgetView, built on the given context, whenever
 * createView is called.
 */
package com.elsavo.app.v2.widgets.hpcredittpt

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPCreditTPTWidgetFactory(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View = HPCreditTPTWidgetView(context)

}
