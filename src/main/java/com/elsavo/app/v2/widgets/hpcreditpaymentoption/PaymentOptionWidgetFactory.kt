/*
 * A factory that returns a new PaymentOptionWidget each time the framework asks for a view.
 */
package com.elsavo.app.v2.widgets.hpcreditpaymentoption

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class PaymentOptionWidgetFactory(context: Context) : HPWidget(context){
    override fun createView(context: Context): View {
        return PaymentOptionWidget(context)
    }

}
