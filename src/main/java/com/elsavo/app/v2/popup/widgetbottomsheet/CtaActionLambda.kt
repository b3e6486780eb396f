/*
 * Forwards a received CTAAction to the sheet's handleCtaClick, and any other argument type throws
 * ClassCastException.
 */
package com.elsavo.app.v2.popup.widgetbottomsheet

import com.elsavo.app.hpuikit.models.CTAAction
import kotlin.jvm.internal.Lambda

class CtaActionLambda(val sheet: WidgetBottomSheet) : Lambda<Unit>(1) ,Function1<Any?,Unit>{
    override fun invoke(p1: Any?) {
        val it=p1 as CTAAction
        sheet.handleCtaClick(it)
    }
}
