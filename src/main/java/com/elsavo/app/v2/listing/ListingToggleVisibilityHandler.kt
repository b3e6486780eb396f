/*
 * Shows the fragment's content container for true and hides it for false.
 */
package com.elsavo.app.v2.listing

import com.elsavo.app.hpuikit.utilities.toVisibility

class ListingToggleVisibilityHandler(private val fragment: HPListingFragment) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        fragment.binding.contentContainer.visibility = it.toVisibility
    }
}
