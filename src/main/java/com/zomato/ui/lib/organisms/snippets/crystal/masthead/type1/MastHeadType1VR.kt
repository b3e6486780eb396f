/*
 * Renders MastHeadSnippetDataType1 items in a recycler list. Each holder wraps a full-width,
 * content-height MastHeadType1View built with this renderer's interaction, and partial rebinds
 * forward toggle payloads to that view after the normal rebind.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.type1

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class MastHeadType1VR(
    val interaction: MastHeadType1View.MastHeadType1Interaction? = null
) : ViewWidthRenderer<MastHeadSnippetDataType1>(MastHeadSnippetDataType1::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<MastHeadSnippetDataType1> =
        MastHeadType1View(parent.context, interaction=interaction).apply {
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }.let { DataViewHolder(it, it) }

    override fun rebindView(
        item: MastHeadSnippetDataType1,
        holder: DataViewHolder<MastHeadSnippetDataType1>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // A holder whose item view is not a MastHeadType1View gives a null target, so its payloads
        // are then dropped.
        var target = holder?.itemView as? MastHeadType1View
        // Only TogglePayload entries are acted on; any other payload type is skipped here after
        // the base rebind.
        payloads.forEach {
            when (it) {
                is TogglePayload -> {
                    target?.handleTogglePayload(it)
                }
            }
        }
    }
}
