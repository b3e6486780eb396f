/*
 * Renders pull-to-refresh type-1 items with a new PullToRefreshSnippetView for each holder, passed
 * as both arguments of DataViewHolder. Binding is left entirely to the base renderer, since no
 * bind method is overridden here.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.data.pulltorefresh.PullToRefreshSnippetType1Data
import com.zomato.ui.lib.data.pulltorefresh.PullToRefreshSnippetView

class PullToRefreshSnippetType1VR :
    ViewWidthRenderer<PullToRefreshSnippetType1Data>(PullToRefreshSnippetType1Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<PullToRefreshSnippetType1Data> =
        PullToRefreshSnippetView(parent.context).run { DataViewHolder(this, this) }
}
