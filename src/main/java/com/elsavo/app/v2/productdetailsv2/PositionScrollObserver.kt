/*
 * Takes a nullable position and, only when it is non-null, posts a DispatchRunnable for the
 * fragment's pager; null positions are ignored.
 */
package com.elsavo.app.v2.productdetailsv2

import com.application.services.partner.ui.fragments.DispatchRunnable
import kotlin.jvm.internal.Lambda

class PositionScrollObserver(private val fragment: HPProductDetailsV2Fragment) : Lambda<Unit>(1),
    Function1<Int?, Unit> {
    override fun invoke(pos: Int?) {
        if (pos != null) {
            val pager = fragment.binding.pager
            // Posting defers the work to the pager's message queue rather than running it inside
            // the observer call.
            pager.post(DispatchRunnable(26, pager, pos))
        }
    }
}
