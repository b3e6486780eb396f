/*
 * Creates view holders for TimerSnippetDataType4 items. It builds a TimerSnippetType4View with the
 * shared interaction, gives it the parent lifecycle owner, and wraps it in a
 * DelegatingWindowAwareViewHolder.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type4

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DelegatingWindowAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.FixedWidthRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder

class TimerSnippetType4Renderer(
    val interaction: TimerSnippetType4Interaction,
    val parentLifecycleOwner: LifecycleOwner?
) : FixedWidthRenderer<TimerSnippetDataType4>(TimerSnippetDataType4::class.java) {
    override fun createViewHolder(parent: ViewGroup): WindowAwareViewHolder<TimerSnippetDataType4> {
        val view = TimerSnippetType4View(
            context = parent.context,
            interaction = interaction
        ).apply {
            // This must be set before any setData call, because setData registers the view on this
            // owner's lifecycle. A null owner means the view gets no pause or resume events.
            parentLifeCycleOwner = this@TimerSnippetType4Renderer.parentLifecycleOwner
        }
        return DelegatingWindowAwareViewHolder(view, view, view)
    }
}
