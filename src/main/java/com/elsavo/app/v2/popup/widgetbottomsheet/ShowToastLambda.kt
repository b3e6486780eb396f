/*
 * Casts its argument to HPToastPOJO and passes it to the sheet's showToast.
 */
package com.elsavo.app.v2.popup.widgetbottomsheet

import com.elsavo.app.hpuikit.HPToastPOJO
import kotlin.jvm.internal.Lambda

class ShowToastLambda(val sheet: WidgetBottomSheet) : Lambda<Unit>(1) ,Function1<Any?,Unit> {
    override fun invoke(p1: Any?) {
        val it=p1 as HPToastPOJO
        sheet.showToast(it)
    }
}
