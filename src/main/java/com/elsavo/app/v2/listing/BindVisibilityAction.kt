/*
 * Shows or hides the fragment's header image from a nullable flag, mapped through the toVisibility
 * extension.
 */
package com.elsavo.app.v2.listing

import com.elsavo.app.hpuikit.utilities.toVisibility

internal class BindVisibilityAction(private val fragment: HPListingFragment) : (Boolean?) -> Unit {
    override fun invoke(isVisible: Boolean?) {
        fragment.binding.headerImage.visibility = isVisible.toVisibility()
    }
}
