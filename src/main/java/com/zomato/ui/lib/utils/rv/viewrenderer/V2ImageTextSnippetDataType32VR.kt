/*
 * Renders ImageTextSnippetType32Data rows in a RecyclerView. createViewHolder builds one
 * ImageTextSnippetType32View that holds the optional listener, and the view serves as both the
 * item view and the data target of its DataViewHolder. rebindView runs the base rebind first and
 * then pushes every payload that is itself an ImageTextSnippetType32Data straight into the view
 * through setData.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextSnippetType32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextSnippetType32Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextSnippetType32View

class V2ImageTextSnippetDataType32VR(val interaction: ImageTextSnippetType32Listener? = null) :
    ViewWidthRenderer<ImageTextSnippetType32Data>(ImageTextSnippetType32Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetType32Data> {
        val view = ImageTextSnippetType32View(parent.context, interaction = interaction)

        // The view fills the parent's width and takes its height from its content.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        return DataViewHolder(view, view)
    }
    override fun rebindView(
        item: ImageTextSnippetType32Data,
        holder: DataViewHolder<ImageTextSnippetType32Data>?,
        payloads: List<Any>,
    ) {
        super.rebindView(item, holder, payloads)
        // Payloads of any other type are ignored, and matching payloads are applied one by one in
        // list order.
        for (payload in payloads) {
            if (payload is ImageTextSnippetType32Data) {
                (holder as? DataViewHolder<*>)?.itemView.run {
                    // A null holder gives a null itemView, so this check also skips that case as
                    // well as any foreign item view.
                    if (this is ImageTextSnippetType32View) {
                        setData(payload)
                    }
                }
            }
        }
    }
}
