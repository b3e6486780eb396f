/*
 * Renders V2ImageTextSnippetDataType72 rows with a FixedWidthRenderer, whose viewWidth sizes each
 * new ImageTextSnippet through ViewUtils2.applyItemWidth. The holder is a
 * V2ImageTextType72ViewHolder, so window attach events reach the snippet. On partial rebinds, a
 * true BooleanHolder payload asks the snippet's own interaction for a pending click action and
 * fires it. A LoadingStatePayload writes the loading flag into the bound data before refreshing
 * the button.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.interfaces.BooleanHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.LoadingStatePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.FixedWidthRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.ImageTextSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72

class V2ImageTextType72Renderer(
    val interaction: ImageTextSnippet.RightIconListener,
    viewWidth: Int = 1
) : FixedWidthRenderer<V2ImageTextSnippetDataType72>(
    V2ImageTextSnippetDataType72::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): WindowAwareViewHolder<V2ImageTextSnippetDataType72> {
        val context = parent.context
        val imageTextSnippet = ImageTextSnippet(context, interaction = interaction)
        ViewUtils2.applyItemWidth(
            imageTextSnippet,
            R.dimen.items_per_screen_image_text_v2_type_72,
            viewWidth,
            0,
            124
        )
        return V2ImageTextType72ViewHolder(imageTextSnippet)
    }

    override fun rebindView(
        item: V2ImageTextSnippetDataType72,
        viewHolder: WindowAwareViewHolder<V2ImageTextSnippetDataType72>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, viewHolder, payloads)
        // Payloads are ignored entirely when the holder is missing or its view is not an
        // ImageTextSnippet.
        val snippetView = viewHolder?.itemView as? ImageTextSnippet ?: return
        for (payload in payloads) {
            when (payload) {
                is BooleanHolder -> {
                    if (payload.flag) {
                        // The snippet's own interaction is used here, not the renderer's property;
                        // nothing happens if it is null or returns no action.
                        val requiredClickActionItemData =
                            snippetView.interaction?.getRequiredClickActionForV2Type72(snippetView.snippetData)
                        requiredClickActionItemData?.let {
                            snippetView.interaction?.triggerClickActionOnPermissionGrantedForV2Type72(
                                it,
                                snippetView.snippetData?.id
                            )
                        }
                    }
                }
                is LoadingStatePayload -> {
                    // The flag is stored on the data first so that later binds see it; with null
                    // snippetData the comparison below is false and the loader is turned off.
                    snippetView.snippetData?.isLoading = payload.shouldShowLoader
                    snippetView.setButtonLoading(snippetView.snippetData?.isLoading == true)
                }
            }
        }
    }
}
