/*
 * Creates V4ImageTextSnippetType14View holders wired to the given interaction and handles partial
 * rebinds. After the base rebind, SelectionChange payloads, which reuse the expandable form
 * snippet's payload type, restyle the existing view through applySelection rather than rebinding
 * everything. Other payloads get no extra handling here.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type14

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.vr.ExpandableFormSnippetType1VR.ExpandableFormSnippetType1VRPayload

class ZV4ImageTextSnippetType14VR(
    val interaction: V4ImageTextSnippetType14Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V4ImageTextSnippetType14Data>(
    V4ImageTextSnippetType14Data::class.java,
    viewWidth
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V4ImageTextSnippetType14Data> {
        val view = V4ImageTextSnippetType14View(parent.context, interaction = interaction)
        // The view acts as both the item view and the data binder.
        return DataViewHolder(view, view)
    }

    override fun rebindView(
        item: V4ImageTextSnippetType14Data,
        holder: DataViewHolder<V4ImageTextSnippetType14Data>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Stops if the holder is missing or holds a different view type.
        val view = holder?.itemView as? V4ImageTextSnippetType14View ?: return

        payloads.forEach { payload ->
            when (payload) {
                is ExpandableFormSnippetType1VRPayload.SelectionChange -> view.applySelection(payload.isSelected)
            }
        }
    }
}
