/*
 * Retry callback that ignores its Int argument and asks the bottom sheet to load its filter data
 * again.
 */
package com.application.services.partner.ui.fragments

import kotlin.jvm.internal.Lambda

class AdminToggleOffClickListener(
    val fragment: AdminStatusToggleOffBottomSheet
) : Lambda<Unit>(1), Function1<Int, Unit> {

    override fun invoke(value: Int) {
        fragment.loadFilterData()
    }
}
