/*
 * Closes the out-of-stock bottom sheet on click with dismissAllowingStateLoss, which does not fail
 * after the state has been saved.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View
import kotlin.jvm.internal.Lambda

class MarkOOSDismissClickLambda(private val findObject: MarkOOSBottomSheetFragment) :
    Lambda<Unit>(2), (View, View) -> Unit {
    override fun invoke(view: View, view2: View) {
        with(findObject) { dismissAllowingStateLoss() }
    }
}
