/*
 * Renders MastHeadVideoSnippetDataType1 items in a recycler list, each in a full-width,
 * content-height MastHeadVideoType1View that shares the renderer's interaction. Partial rebinds
 * pass toggle payloads on to that view.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class MastHeadVideoType1VR(
    val interaction: MastHeadVideoType1View.Interaction? = null
) : ViewWidthRenderer<MastHeadVideoSnippetDataType1>(MastHeadVideoSnippetDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<MastHeadVideoSnippetDataType1> =
        MastHeadVideoType1View(
            parent.context,
            interaction = interaction
        ).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }.let { DataViewHolder(it, it) }

    override fun rebindView(
        item: MastHeadVideoSnippetDataType1,
        holder: DataViewHolder<MastHeadVideoSnippetDataType1>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Null when the holder is missing or holds another view type; every payload is then
        // ignored.
        val target = holder?.itemView as? MastHeadVideoType1View
        // Runs after the base rebind. Only TogglePayload entries are forwarded, and any other
        // payload is skipped here.
        payloads.forEach {
            when (it) {
                is TogglePayload -> {
                    target?.handleTogglePayload(it)
                }
            }
        }
    }
}
