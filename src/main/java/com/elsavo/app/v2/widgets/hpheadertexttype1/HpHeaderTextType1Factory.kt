/*
 * Supplies the header-text widget: createView returns a new HpHeaderTextType1Widget built with the
 * given context.
 */
package com.elsavo.app.v2.widgets.hpheadertexttype1

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HpHeaderTextType1Factory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HpHeaderTextType1Widget(context)
    }
}
