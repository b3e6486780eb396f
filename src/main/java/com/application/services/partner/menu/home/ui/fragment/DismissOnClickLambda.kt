/*
 * Adapts a two-view callback into one that dismisses the photo info sheet, ignoring both views.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View

class DismissOnClickLambda(private val sheet: MultiPhotoInfoBottomSheet) : (View, View) -> Unit {

    override fun invoke(view: View, span: View) {
        sheet.dismissAllowingStateLoss()
    }
}
