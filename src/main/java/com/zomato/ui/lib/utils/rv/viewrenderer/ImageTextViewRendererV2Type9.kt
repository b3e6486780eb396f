/*
 * Renders type 9 image-text snippet data through FixedWidthRenderer, wrapping an
 * ImageTextV2Type9Snippet in a V2ImageTextType9Renderer holder. Partial updates go through
 * rebindView: after the base rebind, any payload that is itself the data type is pushed straight
 * into the snippet.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.FixedWidthRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.ImageTextInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.ImageTextV2Type9Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9

class ImageTextViewRendererV2Type9(
    val listener: ImageTextInteraction? = null,
    viewWidth: Int = 1) : FixedWidthRenderer<V2ImageTextSnippetDataType9>(
    V2ImageTextSnippetDataType9::class.java,viewWidth) {
    override fun createViewHolder(parent: ViewGroup): WindowAwareViewHolder<V2ImageTextSnippetDataType9> {
        return V2ImageTextType9Renderer(ImageTextV2Type9Snippet(parent.context,
            interaction = listener))
    }

    override fun rebindView(
        item: V2ImageTextSnippetDataType9,
        holder: WindowAwareViewHolder<V2ImageTextSnippetDataType9>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        val view = holder?.itemView
        if(view is ImageTextV2Type9Snippet) {
            // Payloads are applied in list order, so when there are several data payloads the last
            // one sets the view's final state. Other payload types are skipped, and a null holder
            // or an empty list does nothing beyond the call to super.
            payloads.forEach { payload ->
                if(payload is V2ImageTextSnippetDataType9) {
                    view.setData(payload)
                }
            }
        }
    }


}
