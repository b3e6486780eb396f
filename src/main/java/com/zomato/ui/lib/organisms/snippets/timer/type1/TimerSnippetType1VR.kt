/*
 * Connects TimerSnippetDataType1 items to a list renderer by building a fresh TimerSnippetView for
 * each view holder and passing it both as the holder's view and as its DataBindable.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type1

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class TimerSnippetType1VR(viewWidth: Int = 1) :
    ViewWidthRenderer<TimerSnippetDataType1>(
        TimerSnippetDataType1::class.java,
        viewWidth
    ) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TimerSnippetDataType1> {
        val view = TimerSnippetView(parent.context)
        return DataViewHolder(view, view)
    }
}
