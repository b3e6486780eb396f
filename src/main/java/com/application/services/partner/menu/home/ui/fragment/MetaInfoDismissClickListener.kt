/*
 * Click handler that ignores both views and dismisses the meta-info sheet, allowing state loss.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View

class MetaInfoDismissClickListener(private val sheet: MenuMetaDataInfoBottomSheet) : (View, View) -> Unit {

    override fun invoke(p1: View, p2: View) {
        sheet.dismissAllowingStateLoss()
    }
}
