/*
 * Moves a single shared player between carousel pages once the pager comes to rest. Pages are
 * found by a tag of "carousel" plus an index taken modulo the adapter's data size, so a pager with
 * more items than data still maps back to real pages. On idle it detaches the player from the page
 * it was last attached to, then attaches it to the current page if that page holds a
 * MasterExoPlayer. Only the idle scroll state triggers any work.
 */
package com.elsavo.app.video

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.elsavo.app.v2.widgets.hpcarousel.CarouselPagerAdapter
import com.elsavo.app.v2.widgets.hpcarousel.HPCustomViewPager

class VideoPageChangeListener(
    viewPager: HPCustomViewPager,
    private val playerManager: VideoPlayerController,
) : ViewPager.OnPageChangeListener {

    private val viewPager = viewPager
    private var pageIndex = 0
    private var attachedIndex = 0

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // empty
    }

    override fun onPageSelected(position: Int) {
        pageIndex = position
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            val current = viewPager.currentItem
            val dataSize = (viewPager.adapter as? CarouselPagerAdapter)?.getDataSize() ?: 0
            // An adapter that isn't a CarouselPagerAdapter, or has no data, gives a size of 0;
            // returning here avoids a division by zero in the modulo below.
            if (dataSize == 0) return
            // Example: with dataSize 3, attachedIndex 4 and current 5, the previous page is found
            // by tag "carousel1" and the current one by "carousel2".
            val realPageIndex = attachedIndex % dataSize
            val realCurrent = current % dataSize
            // The raw item index is stored and reduced by the modulo only on the next idle, so the
            // detach then targets this page.
            attachedIndex = current

            val prev = viewPager.findViewWithTag<View>("carousel${realPageIndex}")
            val cur = viewPager.findViewWithTag<View>("carousel${realCurrent}")

            // The detach runs before the attach, so the view leaves the old page before it is
            // inserted into the new one.
            prev?.let { playerManager.detachPlayer(it) }
            if (cur != null) {
                val playerParentView = cur.findViewById<View>(playerManager.playerViewId)
                if (playerParentView != null && playerParentView is MasterExoPlayer) {
                    playerManager.attachPlayer(cur)
                } else playerManager.detachPlayer(cur)
            }
        }
    }
}
