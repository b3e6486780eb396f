package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View
import kotlin.jvm.internal.Lambda

/**
 * Closes the meat type selection bottom sheet on click.
 */
class MenuMeatTypeDismissListener(val bottomSheet: MenuMeatTypeSelectionBottomSheet) : Lambda<Unit>(2), Function2<View, View, Unit> {
    override fun invoke(innerView: View, clickedView: View) {
        // dismissAllowingStateLoss lets a click close the sheet even after its state has been
        // saved.
        this.bottomSheet.dismissAllowingStateLoss()
    }
}
