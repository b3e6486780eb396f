/*
 * Creates a new HpCheckboxStepper1View with default attributes on each createView call; the
 * constructor's context is passed to HPWidget.
 */
package com.elsavo.app.v2.widgets.hpcheckboxsteppertype1

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HpCheckboxStepper1WidgetFactory(context: Context) : HPWidget(context = context) {

    override fun createView(context: Context): View {
        return HpCheckboxStepper1View(context)
    }
}
