/*
 * Writes each address string it receives into the location-check activity's address text view,
 * replacing any earlier text.
 */
package com.elsavo.app.v2.locationaccuracy

import kotlin.jvm.internal.Lambda

class AddressTextObserver(private val activity: HpCurrentLocationCheckActivity) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(value: String) {
        activity.binding.addressTv.setText(value)
    }
}
