/*
 * Factory that hands the base widget a new HpTextSeparator1View, built with the given context, on
 * each createView call.
 */
package com.elsavo.app.v2.widgets.hptextseparator1

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HpTextSeparator1ViewFactory(context: Context) :
    HPWidget(context) {
    override fun createView(context: Context): View {
        return HpTextSeparator1View(context)
    }
}
