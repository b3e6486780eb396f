/*
 * Runnable that pushes a float into one of two targets chosen by kind. Kind 0 sets a
 * ZScratchViewV2's reveal progress and notifies its listener; any other kind sizes a
 * BGLayoutViewHolder's background view and its spacing from the value. target is cast without a
 * check, so it must match kind or run throws ClassCastException.
 */
package com.zomato.ui.lib.atom

import com.application.services.partner.R
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.BGLayoutViewHolder

class ViewUpdateRunnable(
    private val target: Any?,
    private val value: Float,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> run1()
            else -> run2()
        }
    }

    private fun run1() {
        val target = target as ZScratchViewV2

        val oldProgress = target.revealProgress

        // Progress of 0.9 or more is final, and later values are ignored.
        if (oldProgress >= 0.9)
            return

        target.apply {
            revealProgress = value
            if (oldProgress != value)
                revealListener?.onProgressChanged(revealProgress)
            if (revealProgress >= 0.9) {
                revealListener?.onScratchReady(this)
            }
        }
    }

    private fun run2() {
        val holder = target as BGLayoutViewHolder

        val bgView = holder.bgView

        // Width scales with height: value 0.5 and height 200 give 100.
        val newWidth = (value * bgView.measuredHeight).toInt()
        bgView.apply {
            layoutParams.width = newWidth
            layoutParams = layoutParams
        }

        val newSpacing =
            holder.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base) + newWidth
        // An unchanged margin skips the adapter refresh.
        if (holder.data?.marginStart == newSpacing) return

        holder.data?.marginStart = newSpacing

        holder.spacingDecoration?.apply {
            this.spacing = newSpacing
        }

        holder.adapter.notifyItemChanged(0)
    }
}
