/*
 * Maps a boolean through toVisibility and applies the result to the fragment's loading animation
 * when invoked.
 */
package com.elsavo.app.v2.serviceable

import com.elsavo.app.hpuikit.utilities.toVisibility

/** Shows or hides the fragment's loading animation. */
internal class ServiceableVisibilityHandler(
    private val fragment: HPServiceableFragment
) : Function1<Boolean, Unit> {
    override fun invoke(visibility: Boolean) {
        fragment.binding.loadingAnimation.visibility = toVisibility(visibility)
    }
}
