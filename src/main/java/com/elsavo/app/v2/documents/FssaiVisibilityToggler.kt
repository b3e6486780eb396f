package com.elsavo.app.v2.documents

import com.elsavo.app.hpuikit.utilities.ViewUtils2
import kotlin.jvm.internal.Lambda

/**
 * HpFssaiDetailsActivity :: while loading, shows the progress indicator and hides the helper icon.
 */
class FssaiVisibilityToggler(private val activity: HpFssaiDetailsActivity) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // The two views always get opposite visibility: true shows the progress indicator and
        // hides the helper icon, and false does the reverse.
        activity.binding.progressIndicator.visibility = ViewUtils2.toVisibility(it)
        activity.binding.helperIcon.visibility = ViewUtils2.toVisibility(!it)
    }
}
