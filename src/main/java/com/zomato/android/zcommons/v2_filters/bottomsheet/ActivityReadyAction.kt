/*
 * Closes the filter sheet when invoked, but only if the fragment is added and its activity is
 * neither finishing nor destroyed.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

class ActivityReadyAction(private val fragment: V2FiltersBottomSheetFragment) : (() -> Unit) {
    override fun invoke() {
        if (fragment.isAdded && fragment.activity != null && fragment.activity?.isFinishing != true
            && fragment.activity?.isDestroyed != true
        ) {
            fragment.closeSheet()
        }
    }
}
