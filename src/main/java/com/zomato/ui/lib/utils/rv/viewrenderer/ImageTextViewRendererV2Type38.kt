/*
 * Renders the type 38 image-text snippet at full width and wrap-content height, and handles
 * selection changes as partial rebinds. A BooleanValue payload sets the item's isSelected and
 * shows or hides the tick icon and the tint overlay together.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetView
import com.zomato.ui.lib.utils.rv.viewrenderer.UiResult.BooleanValue

class ImageTextViewRendererV2Type38(
    val interaction: V2ImageTextSnippetView.ItemClickListener? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType38>(V2ImageTextSnippetDataType38::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType38> {
        val view = V2ImageTextSnippetView(parent.context , clickListener = interaction)
        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(view, view)
    }

    override fun rebindView(
        item: V2ImageTextSnippetDataType38,
        viewHolder: DataViewHolder<V2ImageTextSnippetDataType38>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, viewHolder, payloads)
        val viewData = item
        // Only BooleanValue payloads are used here, and other payload types are ignored. With
        // several in one batch, the last one decides the final state.
        payloads.filterIsInstance<BooleanValue>().forEach { payload->

            val isSelected = payload.value == true

            if(isSelected){
                // The item is updated even when the holder is null or is not this view type; in
                // that case only the visibility change is skipped.
                viewData.isSelected = true
                (viewHolder?.itemView as? V2ImageTextSnippetView)?.apply{
                    tickIcon.visibility = View.VISIBLE
                    overlayTintView.visibility = View.VISIBLE
                }
            }else{
                viewData.isSelected = false
                (viewHolder?.itemView as? V2ImageTextSnippetView)?.apply{
                    tickIcon.visibility = View.GONE
                    overlayTintView.visibility = View.GONE
                }
            }
        }

    }
}
