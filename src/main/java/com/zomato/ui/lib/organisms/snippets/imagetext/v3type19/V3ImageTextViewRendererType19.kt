/*
 * Lets the recycler adapter render V3ImageTextSnippetDataType19 items. Each holder gets a new
 * V3ImageTextSnippetView19, and that view also binds the data. viewWidth defaults to 1.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type19

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V3ImageTextViewRendererType19 constructor(viewWidth: Int = 1) : ViewWidthRenderer<V3ImageTextSnippetDataType19>(
    V3ImageTextSnippetDataType19::class.java,
    viewWidth
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType19> {
        val view = V3ImageTextSnippetView19(parent.context)
        // The same view is passed twice: once as the holder's item view and once as the
        // DataBindable that receives setData.
        return DataViewHolder(view, view)
    }
}
