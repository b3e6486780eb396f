/*
 * Refreshes one adapter row from a position pair: a null pair is ignored, a null second value
 * notifies the first position at once, otherwise a runnable is posted.
 */
package com.application.services.partner.menu.home.ui.fragment

import kotlin.jvm.internal.Lambda

class MenuItemChangedAction(
    private val fragment: RestaurantMenuFragment
) : Lambda<Unit>(1), Function1<Pair<Int, Int?>?, Unit> {

    override fun invoke(param: Pair<Int, Int?>?) {
        if (param != null) {
            val second = param.second
            if (second != null) {
                // Posting runs the change on a later pass of the list's message queue, not during
                // this callback.
                fragment.binding.itemsList.post(AdapterItemChangeRunnable(fragment, param, second))
            } else {
                fragment.mAdapter.notifyItemChanged(param.first)
            }
        }
    }
}
