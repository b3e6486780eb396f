/*
 * Maps ImageTextSnippetData to an ImageTextSnippetView in a recycler list, building one new view
 * per holder, with viewWidth defaulting to 1.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type73.ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type73.ImageTextSnippetView

class ImageTextViewRendererV2Type73(
    viewWidth: Int = 1
) : ViewWidthRenderer<ImageTextSnippetData>(
    ImageTextSnippetData::class.java,
    viewWidth
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetData> {
        // The view is built from the context alone: this renderer takes no interaction and sets no
        // layout params.
        val v = ImageTextSnippetView(parent.context)
        return DataViewHolder<ImageTextSnippetData>(v, v)
    }
}
