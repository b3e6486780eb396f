/*
 * Renders the type 39 image-text snippet, sized by the items_per_screen_image_text_v2_type_31
 * dimension, and flips its vote toggle on a SelectionChangePayload partial rebind. The toggle data
 * on the item is changed first and then rebound onto the button with id voteButton through
 * ToggleButtonHelper.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.V2ImageTextInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.V2ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.V2ImageTextSnippetView

/**
 * The interaction argument is stored and passed to every view this renderer builds.
 */
class ImageTextViewRendererV2Type39(
    private val interaction: V2ImageTextInteraction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType39>(V2ImageTextSnippetDataType39::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType39> {
        val view = V2ImageTextSnippetView(parent.context, interaction = interaction)
        ViewUtils2.setWidthForItemsPerScreen(view, R.dimen.items_per_screen_image_text_v2_type_31, viewWidth)
        return DataViewHolder(view, view)
    }

    override fun rebindView(
        item: V2ImageTextSnippetDataType39,
        viewHolder: DataViewHolder<V2ImageTextSnippetDataType39>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, viewHolder, payloads)
        val snippetData = item
        payloads.forEach { payload ->
            if (payload is ChangePayload.SelectionChangePayload && payload.selected) {
                snippetData.toggleButtonData?.apply {
                    // An enabled toggle is inverted, for example isSelected false becomes true,
                    // while a disabled one keeps its state.
                    if (!isSelected && enabled) {
                        isSelected = true
                    } else if (isSelected && enabled) {
                        isSelected = false
                    }
                }
                // This runs even when toggleButtonData is null, passing the looked-up button and
                // that null data on to the helper.
                ToggleButtonHelper.bindToggleButton(viewHolder?.itemView?.findViewById<ZButton>(R.id.voteButton), snippetData.toggleButtonData)
            }
        }
    }

    sealed class ChangePayload {
        class SelectionChangePayload(val selected: Boolean) : ChangePayload()
    }
}
