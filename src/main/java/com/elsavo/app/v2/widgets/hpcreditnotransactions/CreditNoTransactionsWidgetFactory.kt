/*
 * A factory that returns a new CreditNoTransactionsWidget each time createView is called.
 */
package com.elsavo.app.v2.widgets.hpcreditnotransactions

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class CreditNoTransactionsWidgetFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return CreditNoTransactionsWidget(context)
    }
}
