package com.elsavo.app.v2.documents

import com.elsavo.app.hpuikit.utilities.ViewUtils2
import kotlin.jvm.internal.Lambda

/**
 * HpGstDetailsActivity :: enables or disables the CTA button; hides the keyboard once it is enabled.
 */
class GstSubmitEnabler(private val activity: HpGstDetailsActivity) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        val b = activity.binding
        b.ctaButton.isEnabled = it
        // The keyboard is hidden only when the button becomes enabled. Disabling leaves it as it
        // is.
        if (it) {
            ViewUtils2.hideKeyboard(b.root)
        }
    }
}
