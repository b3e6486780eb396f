package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineSnippetData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3View

/**
 * Renders the timeline snippet type 3 (TimelineSnippetData) in a TimelineType3View that reports
 * its taps to [interaction].
 */
class TimelineType3VR(
    val interaction: TimelineType3View.TimelineType3Listener? = null,
    viewWidth: Int = 1,
) : ViewWidthRenderer<TimelineSnippetData>(TimelineSnippetData::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TimelineSnippetData> {
        val view = TimelineType3View(parent.context, listener = interaction)
        return DataViewHolder(view, view)
    }
}
