/*
 * Shows a short toast only while the fragment is added and its activity is neither finishing nor
 * destroyed.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import android.widget.Toast

class ToastShower(val fragment: V2FiltersBottomSheetFragment) : (String) -> Unit {
    override fun invoke(msg: String) {
        fragment.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            Toast.makeText(fragment.context, msg, Toast.LENGTH_SHORT).show()
        }
    }
}
