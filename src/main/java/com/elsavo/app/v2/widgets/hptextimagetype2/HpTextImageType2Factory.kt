/*
 * Widget factory whose createView returns a new HpTextImageType2View built on the given Context on
 * every call.
 */
package com.elsavo.app.v2.widgets.hptextimagetype2

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HpTextImageType2Factory(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View {
        return HpTextImageType2View(context)
    }
}
