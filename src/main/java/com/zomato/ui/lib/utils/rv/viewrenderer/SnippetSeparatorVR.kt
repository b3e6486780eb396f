/*
 * Renders SnippetConfigSeparatorType items with a SnippetConfigSeparatorTypeView built in code,
 * with no layout inflation. The same view instance is given to DataViewHolder as both of its
 * arguments, and binding is left to ViewWidthRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorTypeView

class SnippetSeparatorVR : ViewWidthRenderer<SnippetConfigSeparatorType>(
    SnippetConfigSeparatorType::class.java
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SnippetConfigSeparatorType> {
        val separatorView = SnippetConfigSeparatorTypeView(parent.context)
        return DataViewHolder(separatorView, separatorView)
    }
}
