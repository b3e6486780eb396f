/*
 * Sets the loading view's visibility from a boolean via toVisibility, with no other view changes.
 */
package com.elsavo.app.v2.quicklinksdetail

import com.elsavo.app.hpuikit.utilities.toVisibility

class LoadingVisibilityHandler(
    private val fragment: HPQLDetailFragment
) : Function1<Boolean, Unit> {

    override fun invoke(show: Boolean) {
        fragment.binding.loadingView.visibility = show.toVisibility()
    }
}
