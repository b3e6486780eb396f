/*
 * Receives a Boolean and shows or hides the sheet's info view through ViewUtils2.toVisibility.
 */
package com.elsavo.app.v2.popup.widgetbottomsheet

import com.elsavo.app.hpuikit.utilities.ViewUtils2
import kotlin.jvm.internal.Lambda

class ButtonVisibilityLambda(val sheet: WidgetBottomSheet) : Lambda<Unit>(1) ,Function1<Any?,Unit>{
    override fun invoke(p1: Any?) {
        val it=p1 as Boolean
        sheet.binding.infoView.visibility= ViewUtils2.toVisibility(it)
    }
}
