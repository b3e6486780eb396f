/*
 * Casts its argument to HPError and passes it to the sheet's handleError.
 */
package com.elsavo.app.v2.popup.widgetbottomsheet

import com.elsavo.app.v2.utilities.HPError
import kotlin.jvm.internal.Lambda

class ShowErrorLambda(val sheet: WidgetBottomSheet) : Lambda<Unit>(1) ,Function1<Any?,Unit> {
    override fun invoke(p1: Any?) {
        val it=p1 as HPError
        sheet.handleError(it)
    }
}
