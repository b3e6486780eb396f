/*
 * Dismisses the sheet first, then hands the received redirection request to
 * RedirectionController.handleFragmentAction with the sheet.
 */
package com.elsavo.app.v2.popup.widgetbottomsheet

import com.elsavo.app.v2.notification.utilities.RedirectionController
import kotlin.jvm.internal.Lambda

class RedirectionLambda(val sheet: WidgetBottomSheet) : Lambda<Unit>(1) ,Function1<Any?,Unit>{
    override fun invoke(p1: Any?) {
        val it=p1 as RedirectionController.RedirectionRequest
        sheet.dismiss()
        RedirectionController.handleFragmentAction(sheet, it)
    }
}
