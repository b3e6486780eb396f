/*
 * Error callback that ignores the throwable and dismisses the filter sheet, allowing state loss.
 */
package com.application.services.partner.ui.fragments

class FilterErrorDismissHandler constructor(private val fragment: FilterBottomSheetFragment) : (Throwable) -> Unit {
    override operator fun invoke(p0: Throwable) = this@FilterErrorDismissHandler.fragment.dismissAllowingStateLoss()
}
