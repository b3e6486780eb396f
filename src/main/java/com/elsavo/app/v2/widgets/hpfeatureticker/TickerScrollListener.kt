/*
 * Keeps the tripled ticker list cycling and resumes auto-scrolling after a drag. Dragging cancels
 * the shared timer and marks the view paused; when scrolling goes idle with that flag set, a new
 * 3-second timer is stored in both the shared slot and the view.
 */
package com.elsavo.app.v2.widgets.hpfeatureticker

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.databinding.AdapterItemHpFeatureTickerBinding
import java.util.Timer
import kotlin.jvm.internal.SharedKitHelpers

class TickerScrollListener(
    private val view: HPFeatureTickerView,
    private val binding: AdapterItemHpFeatureTickerBinding
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

            val position = view.snapHelper?.findSnapView(binding.listView.layoutManager)
                ?.let {
                    if (binding.listView.layoutManager == null) {
                        null
                    } else {
                        binding.listView.layoutManager!!.getPosition(it)
                    }
                }

            if (view.scrollPaused) {
                SharedKitHelpers.tickerTimer = Timer("timer", true)
                SharedKitHelpers.tickerTimer?.scheduleAtFixedRate(TickerTimerTask(view), 3000, 3000)
                view.timer = SharedKitHelpers.tickerTimer
                view.scrollPaused = false
            }
        }
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            SharedKitHelpers.tickerTimer?.cancel()
            SharedKitHelpers.tickerTimer?.purge()
            view.scrollPaused = true
        }

    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        val llm = recyclerView.layoutManager as LinearLayoutManager
        val firstVisible = llm.findFirstVisibleItemPosition()

        // Example with pageCount 3: first visible 4 gives 4 % 3 = 1, the same item as position 1,
        // so the list jumps there; 5 gives 2 and jumps to 2; 0 jumps forward to its twin at 3. A
        // first visible of -1 matches no branch.
        if (firstVisible != 1 && (firstVisible % view.pageCount!!) == 1) {
            llm.scrollToPosition(1)
        } else if (firstVisible != 1 && firstVisible > view.pageCount!! && (firstVisible % view.pageCount!!) > 1) {
            llm.scrollToPosition(firstVisible % view.pageCount!!)
        } else if (firstVisible == 0) {
            firstVisible.let {
                llm.scrollToPositionWithOffset(
                    view.pageCount!!,
                    -recyclerView.computeHorizontalScrollOffset()
                )
            }
        }
    }
}
