/*
 * Sets the container's minimum height to the anchor view's current height each time it is invoked,
 * so it only takes effect once the anchor has been measured.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import android.view.ViewGroup

class MinimumHeightUpdater(private val container: ViewGroup, private val anchorView: View) : Function0<Unit> {

    override fun invoke() {
        container.minimumHeight = anchorView.height
    }
}
