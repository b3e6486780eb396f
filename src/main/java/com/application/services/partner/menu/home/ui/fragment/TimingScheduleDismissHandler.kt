/*
 * Two-view click callback that ignores both views and dismisses the sheet, even after its state
 * has been saved.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View
import kotlin.jvm.internal.Lambda

internal class TimingScheduleDismissHandler(
    private val sheet: MenuTimingScheduleSelectionBottomSheet,
) : Lambda<Unit>(2), Function2<View, View, Unit> {
    @Override
    override fun invoke(view: View, clicked: View) {
        sheet.dismissAllowingStateLoss()
    }
}
