/*
 * Creates V2ImageTextSnippetViewType13 holders for V2ImageTextSnippetDataType13 items and handles
 * partial updates. A full bind is left to the base renderer. rebindView runs the base rebind first
 * and then applies each LoadingStatePayload by showing or hiding the view's overlay.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.LoadingStatePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetViewType13

class ImageTextViewRendererV2Type13(
    val interaction: V2ImageTextSnippetViewType13.Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType13>(
    V2ImageTextSnippetDataType13::class.java,
    viewWidth){
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType13> {
        val view = V2ImageTextSnippetViewType13(context = parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }

    override fun rebindView(item: V2ImageTextSnippetDataType13, holder: DataViewHolder<V2ImageTextSnippetDataType13>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        // Payloads are applied in list order, so when several LoadingStatePayloads arrive the last
        // one decides the overlay, and other payload types are ignored.
        for (payload in payloads) {
            (holder?.itemView as? V2ImageTextSnippetViewType13)?.apply {
                // When shouldShowLoader is true the overlay becomes VISIBLE; when false it becomes
                // GONE and takes no layout space.
                when (payload) {
                    is LoadingStatePayload -> overlayView.visibility = if (payload.shouldShowLoader) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
