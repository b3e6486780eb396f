/*
 * Binds V3ImageTextSnippetData items to V3ImageTextView in a recycler list and applies partial
 * updates from payloads. A vote payload either replaces the matching view's data or refreshes its
 * right button. A toggle payload drives the top-right lottie through ToggleButtonHelper.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type81

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper

class V3ImageTextViewRendererType81(
    val interaction: V3ImageTextInteraction,
    viewWidth: Int = 1
) : ViewWidthRenderer<V3ImageTextSnippetData>(V3ImageTextSnippetData::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetData> {
        // Each holder wraps a new view that shares the renderer's single interaction instance.
        return DataViewHolder(V3ImageTextView(parent.context, interaction = interaction))
    }

    override fun rebindView(
        item: V3ImageTextSnippetData,
        holder: DataViewHolder<V3ImageTextSnippetData>?,
        payloads: List<Any>
    ) {
        // The base binding runs first. Payloads then apply in list order, so a later payload for
        // the same view overrides an earlier one.
        super.rebindView(item, holder, payloads)
        (holder?.itemView as? V3ImageTextView)?.let {
            payloads.forEach { payload ->
                if (payload is VoteTogglePayload) {
                    // The matching snippet takes the new data; any other one only refreshes its right button
                    if (payload.id == it.data?.id) {
                        // Ids are compared with ==, so a payload with no id matches a view whose
                        // data has no id. A null snippetData is passed through as it is.
                        it.setData(payload.snippetData)
                    } else {
                        it.rightButton?.setButtonData(it.data?.rightButton)
                    }
                } else if (payload is TogglePayload) {
                    // A view that has no data ignores the toggle payload.
                    it.data?.let { snippetData ->
                        ToggleButtonHelper.toggleAnimation(snippetData, it.topRightLottieView, payload.state)
                    }
                }
            }
        }
    }

    companion object {
        data class VoteTogglePayload(
            val id: String? = null,
            val snippetData: V3ImageTextSnippetData? = null
        )
    }
}
