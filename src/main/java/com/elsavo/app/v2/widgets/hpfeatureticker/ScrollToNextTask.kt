/*
 * Runs on the UI thread and smooth-scrolls the ticker one item past the item snapped at the start
 * edge; when no snapped item or layout manager is found, it scrolls to position 1.
 */
package com.elsavo.app.v2.widgets.hpfeatureticker

import androidx.recyclerview.widget.RecyclerView

class ScrollToNextTask(val view: HPFeatureTickerView) : Runnable {

    override fun run() {

        val position = view.snapHelper?.findSnapView(HPFeatureTickerView.getBindingFor(view).listView.layoutManager)
            ?.let {
                if (HPFeatureTickerView.getBindingFor(view).listView.layoutManager == null) {
                    null
                } else {
                    HPFeatureTickerView.getBindingFor(view).listView.layoutManager!!.getPosition(it)
                }
            }

        HPFeatureTickerView.getBindingFor(view).listView.smoothScrollToPosition((position ?: 0) + 1)
    }
}
