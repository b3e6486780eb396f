/*
 * Click callback taking two views that sends the view model's freshly built menu model to the
 * fragment's updateStockStatus with the flag set to true.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View
import kotlin.jvm.internal.Lambda

class MarkOOSDoneClickAction(
    private val fragment: MarkOOSBottomSheetFragment
) : Lambda<Unit>(2), Function2<View, View, Unit> {

    override fun invoke(view1: View, view2: View) {
        fragment.updateStockStatus(
            fragment.viewModel.buildMenuModel(),
            true
        )
    }
}
