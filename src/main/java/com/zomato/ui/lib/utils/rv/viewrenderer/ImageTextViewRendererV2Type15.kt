/*
 * Creates V2ImageTextSnippetViewType15 holders for V2ImageTextSnippetDataType15 items and lets a
 * partial update carry a whole replacement data object.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextInteractionType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetViewType15

class ImageTextViewRendererV2Type15(
    val interaction: V2ImageTextInteractionType15? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType15>(
    V2ImageTextSnippetDataType15::class.java,
    viewWidth){
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType15> {
        val view = V2ImageTextSnippetViewType15(ctx = parent.context , interaction = interaction)
        return DataViewHolder(view, view)
    }

    override fun rebindView(item: V2ImageTextSnippetDataType15, holder: DataViewHolder<V2ImageTextSnippetDataType15>?, payloads: List<Any>) {
        // The base rebind runs before the payload loop, so any data set in the loop is applied
        // after it.
        super.rebindView(item, holder, payloads)
        for (payload in payloads) {
            // A payload that is itself a V2ImageTextSnippetDataType15 is pushed to the holder with
            // setData. With several such payloads the last one wins, and any other payload type is
            // skipped.
            if (payload is V2ImageTextSnippetDataType15) {
                holder?.setData(payload)
            }
        }
    }
}
