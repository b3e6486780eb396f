/*
 * Supplies HpSamplingView as the view that HPWidget creates for the sampling widget.
 */
package com.elsavo.app.v2.widgets.hpsampling

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HpSamplingWidget(context: Context): HPWidget(context) {
    override fun createView(context: Context): View {
        return HpSamplingView(context)
    }
}
