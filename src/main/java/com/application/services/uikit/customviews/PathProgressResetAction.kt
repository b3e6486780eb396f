/*
 * Puts a path-progress view into its expired state by binding onExpiredTitle to the text view and
 * hiding the progress path.
 */
package com.application.services.uikit.customviews

import android.view.View
import com.application.services.uikit.utils.bindTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView

class PathProgressResetAction(private val view: PathProgressTextView, private val data: PathProgressData) : () -> Unit {
    /**
     * A null binding or view is skipped.
     */
    override fun invoke() {
        (view.binding?.secondView as SushiTextView?)?.let { bindTextView(it, data.onExpiredTitle) }
        (view.binding?.firstView as PathProgressView?)?.visibility = View.GONE
    }
}
