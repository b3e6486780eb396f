/*
 * Creates the view holder for timer snippet items, building a new TimerSnippetType2View for each
 * holder with the renderer's finish callback and lifecycle observer.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class TimerSnippetType2Renderer(val interaction: ActionCallback, val lifecycleObserver: ZLifecycleObserver? = null)
    : ViewWidthRenderer<TimerSnippetDataType2>(TimerSnippetDataType2::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TimerSnippetDataType2> {
        // The same view fills both DataViewHolder arguments, since it is both a View and a
        // DataBindable of this data type.
        TimerSnippetType2View(parent.context,timerInteraction=interaction,lifecycleObserver=lifecycleObserver).apply {
            return  DataViewHolder(this,this)
        }
    }
}
