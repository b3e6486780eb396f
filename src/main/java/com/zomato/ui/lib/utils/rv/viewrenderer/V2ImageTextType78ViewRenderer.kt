/*
 * Creates V2ImageTextSnippetViewType78 items for V2ImageTextSnippetDataType78, passing the
 * interaction at construction. viewWidth goes only to the base class, so no items-per-screen
 * sizing is applied here. Partial rebinds that carry EventMarker payloads are routed to the view's
 * stepperHelper instead of rebinding the whole item.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.interfaces.EventMarker
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.V2ImageTextSnippetDataType78
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.V2ImageTextSnippetViewType78
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.V2ImageTextSnippetViewType78.ImageTextType78Interaction

internal class V2ImageTextType78ViewRenderer(private val interaction: ImageTextType78Interaction, viewWidth: Int = 1) : ViewWidthRenderer<V2ImageTextSnippetDataType78>(V2ImageTextSnippetDataType78::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType78> {
        val v2ImageTextSnippetView = V2ImageTextSnippetViewType78(parent.context, interaction = interaction)
        return DataViewHolder(v2ImageTextSnippetView, v2ImageTextSnippetView)
    }

    override fun rebindView(item: V2ImageTextSnippetDataType78, holder: DataViewHolder<V2ImageTextSnippetDataType78>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        // Each EventMarker payload is handled in list order, and other payloads are ignored.
        // Nothing happens when the holder is null, its view has another type, or stepperHelper is
        // null.
        for (payload in payloads) {
            val eventMarker = payload as? EventMarker
            if (eventMarker != null) {
                val view = holder?.itemView as? V2ImageTextSnippetViewType78
                view?.stepperHelper?.handleEvent(eventMarker)
            }
        }
    }
}
