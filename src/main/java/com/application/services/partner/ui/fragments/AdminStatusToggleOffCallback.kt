/*
 * Callback that ignores its Int argument and reloads the given bottom sheet's filter data each
 * call.
 */
package com.application.services.partner.ui.fragments

import kotlin.jvm.internal.Lambda

class AdminStatusToggleOffCallback(private val sheet: AdminStatusToggleOffBottomSheet) : Lambda<Unit>(1), kotlin.jvm.functions.Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        sheet.loadFilterData()
    }
}
