/*
 * Renders ZV2ImageTextSnippetDataType24 items, imported here as V2ImageTextSnippetViewData,
 * through a new V2ImageTextSnippetType24View. That view is both the item view and the data target
 * of its DataViewHolder, and no listener or layout params are set on it here.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type24.V2ImageTextSnippetType24View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type24.ZV2ImageTextSnippetDataType24 as V2ImageTextSnippetViewData

class V2ImageTextSnippetType24VR :
    ViewWidthRenderer<V2ImageTextSnippetViewData>(V2ImageTextSnippetViewData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetViewData> {

        val view = V2ImageTextSnippetType24View(parent.context)

        return DataViewHolder(view, view)
    }
}
