/*
 * Receives a Boolean and enables or disables the sheet's submit button to match it.
 */
package com.elsavo.app.v2.popup.widgetbottomsheet

import kotlin.jvm.internal.Lambda

class ButtonEnabledLambda(val sheet: WidgetBottomSheet) : Lambda<Unit>(1) ,Function1<Any?,Unit>{
    override fun invoke(p1: Any?) {
        val it=p1 as Boolean
        sheet.binding.submitButton.isEnabled = it
    }
}
