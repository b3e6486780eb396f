/*
 * Writes each observed index into restaurantViewModel.notificationCount; nothing happens without
 * that view model, and a null index throws.
 */
package com.application.services.partner.order.ui.fragments

import kotlin.jvm.internal.Lambda

class SelectedIndexObserver(
    private val fragment: OrderFragment
) : Lambda<Unit>(1), Function1<Int?, Unit> {
    override fun invoke(selectedIndex: Int?) {
        fragment.restaurantViewModel?.let {
            it.notificationCount.value = selectedIndex!!
        }
    }
}
