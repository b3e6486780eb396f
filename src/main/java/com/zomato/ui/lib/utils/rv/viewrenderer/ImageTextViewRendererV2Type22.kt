/*
 * Renders ZV2ImageTextSnippetDataType22 rows with a toggle button. createViewHolder returns a
 * HelperViewRenderer around an ImageTextV2Type22View. rebindView applies TogglePayload updates in
 * place: the selected state is stored in the view's current data and applied to the button through
 * ToggleButtonHelper, which avoids a full rebind.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.applyDimens
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HelperViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ImageTextV2Type22View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ImageTextV2Type22View.ImageTextV2Type22Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22

class ImageTextViewRendererV2Type22(val interaction: ImageTextV2Type22Interaction? = null, viewWidth: Int = 1) :
    ViewWidthRenderer<ZV2ImageTextSnippetDataType22>(ZV2ImageTextSnippetDataType22::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ImageTextSnippetDataType22> {
        val v = ImageTextV2Type22View(parent.context, listener = interaction)
        applyDimens(v, R.dimen.items_per_screen_image_text_v2_type_22, viewWidth)
        // HelperViewRenderer is returned as the holder, with the same view passed as both
        // arguments.
        return HelperViewRenderer(v, v)
    }

    override fun rebindView(
        item: ZV2ImageTextSnippetDataType22,
        holder: DataViewHolder<ZV2ImageTextSnippetDataType22>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Nothing beyond the base rebind happens unless the holder's itemView is an
        // ImageTextV2Type22View.
        val v = holder?.itemView as? ImageTextV2Type22View ?: return

        payloads.forEach {
            (it as? TogglePayload).let { payload ->
                payload?.let {
                    // The state is recorded in currentData so that a later full bind uses it; this
                    // is skipped when there is no current data or right toggle button.
                    v.currentData?.rightToggleButton?.isSelected = payload.state
                    // The button is updated even when currentData is missing; in that case the
                    // toggle type falls back to an empty string. With several TogglePayloads, the
                    // last one processed determines the final state.
                    ToggleButtonHelper.applyButtonStateOrDefault(
                        v.toggleButton,
                        payload.state,
                        v.currentData?.rightToggleButton?.toggleType
                            ?: ""
                    )
                }
            }
        }
    }
}
