/*
 * On every scroll, once the list is laid out, tells each adapter item whether it is fully visible.
 * Items before and after the completely visible range receive CompletelyVisiblePayload(false)
 * through posted notifyItemChanged calls, while items inside it each get an ActionRunnable posted
 * with kind 4.
 */
package com.zomato.ui.atomiclib.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.adapter.list.ActionRunnable
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload

class RecyclerScrollListener() : RecyclerView.OnScrollListener
(){
  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    super.onScrolled(recyclerView, dx, dy)
    ViewUtils2.runWhenLaidOut(recyclerView){
      // The layout callback can run after the view has been detached; in that case nothing is
      // posted.
      if (!recyclerView.isAttachedToWindow) return@runWhenLaidOut
      val layoutManager = recyclerView.layoutManager
      if (layoutManager is LinearLayoutManager) {
        // When no item is fully visible both positions are -1, so the first loop is empty and the
        // last loop starts at 0 and marks every item as not visible.
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        val last = layoutManager.findLastCompletelyVisibleItemPosition()
        val adapter = recyclerView.adapter
        // Post one runnable per position: before, inside and after the range [first, last]
        for (i in 0 until first) {
          recyclerView.post { adapter?.notifyItemChanged(i, CompletelyVisiblePayload(false)) }
        }

        for (i in first..last) {
          recyclerView.post(ActionRunnable(i, 4, adapter))
        }

        // A null adapter yields an item count of 0, so this loop then runs zero times.
        for (i in (last + 1) until (adapter?.itemCount ?: 0)) {
          recyclerView.post { adapter?.notifyItemChanged(i, CompletelyVisiblePayload(false)) }
        }
      }
    }
  }
}
