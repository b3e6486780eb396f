/*
 * Renders the typing indicator as a TypingBubbleView built from the parent's context with no
 * interaction. It is wrapped in a DataViewHolder that gets the view as both arguments, and no bind
 * logic is added here.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.TypingBubbleData
import com.zomato.chatsdk.chatuikit.snippets.TypingBubbleView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class TypingBubbleVR: ViewWidthRenderer<TypingBubbleData>(
    clazz = TypingBubbleData::class.java
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TypingBubbleData> {
        return TypingBubbleView(parent.context).let {
            DataViewHolder(it, it)
        }
    }
}
