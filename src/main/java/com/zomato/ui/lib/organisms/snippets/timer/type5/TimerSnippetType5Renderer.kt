package com.zomato.ui.lib.organisms.snippets.timer.type5

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Renders TimerSnippetDataType5 with a [TimerSnippetType5View] that is both the item view and its
 * binder.
 */
class TimerSnippetType5Renderer(
    val interaction: TimerSnippetType5Interaction? = null,
) : ViewWidthRenderer<TimerSnippetDataType5>(TimerSnippetDataType5::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TimerSnippetDataType5> {
        val view = TimerSnippetType5View(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
