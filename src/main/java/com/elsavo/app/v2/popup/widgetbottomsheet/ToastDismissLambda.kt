package com.elsavo.app.v2.popup.widgetbottomsheet

import com.elsavo.app.hpuikit.HPToastPOJO

/** The sheet's work is done: its message is shown and the sheet closes. */
class ToastDismissLambda(val sheet: WidgetBottomSheet) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        (p1 as? HPToastPOJO)?.let { sheet.showToast(it) }
        sheet.dismiss()
    }
}
