/*
 * Closes the rider location dialog from a two-view callback.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import kotlin.jvm.internal.Lambda

class RiderLocationDismissListener(
    private val fragment: RiderLocationFragment,
) : Lambda<Unit>(2), Function2<View, View, Unit> {
    override fun invoke(v: View, insets : View) {
        // Both view arguments are ignored. Allowing state loss lets the dismissal go ahead even
        // after the fragment's state has been saved.
        fragment.dismissAllowingStateLoss()
    }
}
