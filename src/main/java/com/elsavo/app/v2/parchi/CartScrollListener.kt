package com.elsavo.app.v2.parchi

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.widgets.HPWidgetViewHolder
import com.elsavo.app.v2.widgets.hptextimagetype2.HpTextImageType2View

/**
 * While the sticky view is shown, binds the top container to the index of the first visible
 * text image type 2 widget that has one.
 */
class CartScrollListener(private val activity: HPParchiCartActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // The cast throws if the list uses anything other than a LinearLayoutManager.
        val lm = recyclerView.layoutManager as LinearLayoutManager
        val first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()
        // Covers the case where no items are visible and the range is empty.
        if (first > last) return
        for (pos in first..last) {
            val holder = recyclerView.findViewHolderForAdapterPosition(pos)
            // 158 is the view type of the text image type 2 widget
            if (holder?.itemViewType != 158) continue
            // The cast assumes every holder of that view type is an HPWidgetViewHolder.
            val widgetHolder = holder as HPWidgetViewHolder
            val cfg = (widgetHolder.widget.widgetView as? HpTextImageType2View)?.config ?: continue

            if (cfg.index == null) continue
            // Binding is skipped while the sticky view is hidden, but the loop still scans the
            // remaining rows without binding.
            if (activity.binding.footerLayout.visibility == ViewUtils2.toVisibility(true) && cfg.index != null) {
                // Stops at the first visible match, so the topmost indexed widget wins.
                activity.bindTopContainer(cfg.index)
                return
            }
        }
    }
}
