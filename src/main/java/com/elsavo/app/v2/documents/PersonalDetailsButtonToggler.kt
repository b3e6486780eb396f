package com.elsavo.app.v2.documents

import kotlin.jvm.internal.Lambda

/**
 * HpRestPersonalDetailsActivity :: enables or disables the CTA button.
 */
class PersonalDetailsButtonToggler(private val activity: HpRestPersonalDetailsActivity) : Lambda<Unit>(1), (Boolean) -> Unit {
    /**
     * The button state mirrors the received flag directly, with no other condition.
     */
    override fun invoke(it: Boolean) {
        activity.binding.ctaButton.isEnabled = it
    }
}
