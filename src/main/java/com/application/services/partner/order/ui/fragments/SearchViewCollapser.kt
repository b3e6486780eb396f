/*
 * Collapses the order search view from a two-view callback, ignoring both views.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import kotlin.jvm.internal.Lambda

class SearchViewCollapser(private val fragment: OrderFragment) : Lambda<Unit>(2),
    Function2<View, View, Unit> {
    /**
     * Each call is skipped when searchView is null. The view is collapsed, then loses focus, then
     * returns to its icon form.
     */
    override fun invoke(v: View, insets : View) {
        fragment.searchView?.onActionViewCollapsed()
        fragment.searchView?.clearFocus()
        fragment.searchView?.setIconified(true)
    }

}
