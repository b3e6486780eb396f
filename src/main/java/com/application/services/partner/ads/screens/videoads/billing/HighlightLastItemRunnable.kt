/*
 * Flashes the list's last row after a scroll by animating its view's backgroundColor from light
 * blue to transparent over two seconds.
 */
package com.application.services.partner.ads.screens.videoads.billing

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder

class HighlightLastItemRunnable(
    private val container: RecyclerView,
    private val fragment: VideoAdsBillingFragment
) : Runnable {
    override fun run() {
        // The holder is null when the last row is not laid out, for example when the scroll has
        // not reached it yet; then nothing animates.
        val lastViewHolder = container.findViewHolderForAdapterPosition(fragment.adapter.itemCount - 1)
        val lastView = lastViewHolder?.itemView
        if (lastView != null) {
            // Fades the last item's background from blue to transparent
            ObjectAnimator.ofObject(lastView,
                "backgroundColor",
                ArgbEvaluator(),
                AppContextHolder.context.resources.getColor(R.color.sushi_blue_200, AppContextHolder.context.theme),
                AppContextHolder.context.resources.getColor(R.color.color_transparent, AppContextHolder.context.theme)
            ).apply {
                duration = 2000
            }.start()
        }
    }
}
