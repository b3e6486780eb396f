/*
 * Connects V3ImageTextView to a RecyclerView renderer for V3ImageTextSnippetDataType37 items,
 * passing viewWidth through to ViewWidthRenderer. createViewHolder uses one view both as the item
 * view and as its bindable. rebindView runs the normal rebind first. Then, for each
 * CompletelyVisiblePayload, it sets the bottom container's alpha from the view's current scaleX
 * and the bound item's magnifyingFactor.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type37

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V3ImageTextViewRendererType37(val interaction: V3ImageTextView.Interaction? = null, viewWidth: Int = 1) :
    ViewWidthRenderer<V3ImageTextSnippetDataType37>(V3ImageTextSnippetDataType37::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType37> {
        val viewType = V3ImageTextView(parent.context, interaction = interaction)
        // The view fills its parent in both directions.
        viewType.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return DataViewHolder(viewType, viewType)
    }

    override fun rebindView(
        item: V3ImageTextSnippetDataType37,
        holder: DataViewHolder<V3ImageTextSnippetDataType37>?,
        payloads: List<Any>
    ) {
        // The base rebind runs before the alpha change, so the alpha is computed against the
        // freshly bound data.
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            if (it is CompletelyVisiblePayload) {
                // The cast and safe calls turn a missing holder or a different view type into a
                // no-op.
                val itemView = (holder as DataViewHolder<*>?)?.itemView
                (itemView as? V3ImageTextView)?.let { v3ImageTextView ->
                    // Fade the bottom container in as the snippet scales up towards its magnified size
                    val startTranslucency =
                        (v3ImageTextView.data?.magnifyingFactor ?: 1.08f) - 1f
                    // Example with magnifyingFactor 1.08, so startTranslucency is 0.08: scaleX 1.0
                    // gives factor 0 and alpha 1; scaleX 0.96 gives factor 0.5 and alpha 0.5;
                    // scaleX 0.92 gives factor 1 and alpha 0.
                    val translucencyFactor = (1f - v3ImageTextView.scaleX) / startTranslucency
                    val targetAlpha = 1f - translucencyFactor
                    v3ImageTextView.bottomContainer.alpha = targetAlpha
                }
            }
        }
    }
}
