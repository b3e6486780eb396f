/*
 * Shows or hides the parent of the filter binding's clear view, and does nothing when the binding
 * is absent or the parent is not a View.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.view.View

class ParentVisibilityListener(
    private val fragment: CustomerIssuesFragment,
) : (Boolean) -> Unit {

    override fun invoke(visible: Boolean) {
        val parent = fragment.filterFragmentBinding?.clearView?.parent
        if (parent is View) {
            parent.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
