/*
 * Shows the bottom card only for a non-empty widget list, then submits the list to the sheet's
 * adapter, so an empty list hides the card.
 */
package com.elsavo.app.v2.popup.widgetbottomsheet

import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlin.jvm.internal.Lambda

class SubmitListLambda(val sheet: WidgetBottomSheet) : Lambda<Unit>(1), Function1<Any?, Unit>{
    override fun invoke(p1: Any?) {
        val it=p1 as List<HPWidgetConfig>
        sheet.binding.bottomCard.visibility = ViewUtils2.toVisibility(visible = it.size > 0)
        sheet.adapter.submitList(it)
    }
}
