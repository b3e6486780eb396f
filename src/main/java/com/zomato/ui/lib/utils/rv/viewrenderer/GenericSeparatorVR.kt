package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.snippets.GenericSeparatorView

/**
 * Draws a SnippetConfigSeparatorType item with GenericSeparatorView (line, thick or triangle
 * separator); the view is both the item view and the data target.
 */
class GenericSeparatorVR : ViewWidthRenderer<SnippetConfigSeparatorType>(
    SnippetConfigSeparatorType::class.java
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SnippetConfigSeparatorType> {
        val separatorView = GenericSeparatorView(parent.context)
        return DataViewHolder(separatorView, separatorView)
    }
}
