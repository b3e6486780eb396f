/*
 * Keeps the host's left and right pager arrows in step with the selected middle page. Only page
 * selection is handled, and both scroll callbacks are left empty.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type2

import android.view.View
import androidx.viewpager.widget.ViewPager

class TicketType2PageChangeListener(@JvmField val host: TicketSnippetType2View) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    // Hides the left arrow on the first page and the right arrow on the last page.
    override fun onPageSelected(position: Int) {
        // Both arrows are reset to visible first, so an arrow hidden on an earlier edge page shows
        // again.
        host.middlePagerLeftIcon?.visibility = View.VISIBLE
        host.middlePagerRightIcon?.visibility = View.VISIBLE

        // The first-page check wins, so with a single item only the left arrow hides. A null item
        // count never equals the position, so the right arrow stays visible.
        if (position == 0) {
            host.middlePagerLeftIcon?.visibility = View.INVISIBLE
        } else if (position == host.ticketData?.middleContainer?.items?.size?.minus(1)) {
            host.middlePagerRightIcon?.visibility = View.INVISIBLE
        }
    }
}
