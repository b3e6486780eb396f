/*
 * Scrolls the banner list to one position past the view the snap helper finds. If there is no
 * snapped view or no layout manager, it scrolls to position 1.
 */
package com.elsavo.app.v2.widgets.hpcarousalbanners

import androidx.recyclerview.widget.RecyclerView

class ScrollNextRunnable(val widget: HPCarousalBannersView): Runnable {

    override fun run() {
        val position: Int? = widget.snapHelper
            .findSnapView(widget.binding.bannerRv.layoutManager)
            .takeUnless { widget.binding.bannerRv.layoutManager == null }
            ?.let { widget.binding.bannerRv.layoutManager!!.getPosition(it) }
        widget.binding.bannerRv.smoothScrollToPosition((position ?: 0) + 1)
    }
}
