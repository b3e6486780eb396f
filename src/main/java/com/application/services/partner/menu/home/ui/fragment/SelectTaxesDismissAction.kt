/*
 * Callback taking two views that closes the taxes sheet with dismissAllowingStateLoss, which does
 * not throw after the host's state has been saved.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View
import kotlin.jvm.internal.Lambda

class SelectTaxesDismissAction(
    private val sheet: SelectTaxesBottomSheet
) : Lambda<Unit>(2), Function2<View, View, Unit> {

    override fun invoke(view1: View, view2: View) {
        sheet.dismissAllowingStateLoss()
    }
}
