/*
 * Builds one ActionImageTextSnippetType4View per RecyclerView holder and passes it the listener
 * given at construction. The ViewWidthRenderer base class binds the ActionSnippetType4Data. On
 * partial rebinds the base handling runs first, and the rest of the method only works on holders
 * whose view is an ActionImageTextSnippetType4View.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type.ActionImageTextSnippetType4View
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data

class ActionSnippetType4Renderer(
    val interaction: ActionImageTextSnippetType4View.ActionImageTextListener,
    viewWidth: Int = 1
) : ViewWidthRenderer<ActionSnippetType4Data>(ActionSnippetType4Data::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ActionSnippetType4Data> {

        val view = ActionImageTextSnippetType4View(parent.context, interaction = interaction)
        // The same view is passed twice, as the holder's item view and as the target it binds data
        // to.
        return DataViewHolder(view, view)
    }

    override fun rebindView(
        item: ActionSnippetType4Data,
        holder: DataViewHolder<ActionSnippetType4Data>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        val anyView = holder?.itemView
        val localView = anyView as? ActionImageTextSnippetType4View
        localView?.run {
            payloads.forEach {
            }
        }
    }
}
