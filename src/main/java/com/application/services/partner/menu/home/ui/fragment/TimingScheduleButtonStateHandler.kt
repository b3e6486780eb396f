/*
 * Enables the sheet's action button only for true; false and null disable it, and a null binding
 * skips the update.
 */
package com.application.services.partner.menu.home.ui.fragment

import kotlin.jvm.internal.Lambda

internal class TimingScheduleButtonStateHandler(
    private val sheet: MenuTimingScheduleSelectionBottomSheet,
) : Lambda<Unit>(1), Function1<Boolean?, Unit> {

    @Override
    override fun invoke(enabled: Boolean?) {
        sheet.binding?.btnAction?.isEnabled = enabled == true
    }
}
