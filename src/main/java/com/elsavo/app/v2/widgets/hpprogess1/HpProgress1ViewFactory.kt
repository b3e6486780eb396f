/*
 * Gives the HPWidget framework a new HpProgress1View each time createView is called.
 */
package com.elsavo.app.v2.widgets.hpprogess1

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HpProgress1ViewFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HpProgress1View(context)
    }
}
