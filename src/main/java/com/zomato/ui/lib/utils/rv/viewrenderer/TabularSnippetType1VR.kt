/*
 * Supplies TabularSnippetView rows for TabularSnippetType1Data, built from the parent's context
 * with no listener or layout params set.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.TabularSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.TabularSnippetView

class TabularSnippetType1VR() : ViewWidthRenderer<TabularSnippetType1Data>(TabularSnippetType1Data::class.java) {


    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TabularSnippetType1Data> {
        val context = parent.context
        val view = TabularSnippetView(context)
        // The view is the only argument here, while the tag renderers pass their view twice.
        return DataViewHolder(view)
    }

}
