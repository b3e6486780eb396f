/*
 * A two-view function object that ignores both views and dismisses the given sheet, allowing state
 * loss.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View

internal class DebouncedDismissLambda(
    private val f: InstructionsBottomSheetFragment
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) = f.dismissAllowingStateLoss()
}
