/*
 * Renders V2ImageTextSnippetDataType34 rows in a recycler list. createViewHolder builds one
 * V2ImageTextSnippetType34 view per holder, wired to the shared interaction, filling the parent's
 * width and wrapping its height. bindView hands each full data item to that holder. rebindView
 * handles partial updates: after the base work, a TogglePayload animates the view's toggle from
 * the data already on the view, without rebinding anything else.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetType34.V2ImageTextSnippetInteraction

class ImageTextV2Type34Renderer(
    val interaction: V2ImageTextSnippetInteraction,
    viewWidth: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType34>(
    clazz = V2ImageTextSnippetDataType34::class.java,
    viewWidth = viewWidth
) {
    override fun bindView(
        i: V2ImageTextSnippetDataType34,
        holderData: DataViewHolder<V2ImageTextSnippetDataType34>?
    ) {
        super.bindView(i, holderData)
        // A null holder makes this a no-op after the base bind.
        holderData?.setData(i)
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType34> {
        val view = V2ImageTextSnippetType34(parent.context, null, 0, interaction).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return DataViewHolder<V2ImageTextSnippetDataType34>(view, view)
    }

    override fun rebindView(
        data: V2ImageTextSnippetDataType34,
        holderData: DataViewHolder<V2ImageTextSnippetDataType34>?,
        payloads: List<Any>
    ) {
        super.rebindView(data, holderData, payloads)
        // Payloads of any other type get no handling here beyond the base rebind.
        payloads.forEach {
            when (it) {
                is TogglePayload -> {
                    (holderData?.itemView as? V2ImageTextSnippetType34)?.apply {
                        // Reads the view's own snippetData, not the data argument; if the view
                        // holds no data yet, no animation runs.
                        snippetData?.let { currentData ->
                            ToggleButtonHelper.toggleAnimation(currentData, toggleLottieView, it.state)
                        }
                    }
                }
            }
        }
    }
}
