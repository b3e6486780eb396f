/*
 * Plugs V2ImageTextSnippetView into a recycler renderer keyed by V2ImageTextSnippetDataType43, and
 * hands the same Interaction to every view it creates.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type43

import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * span defaults to 2 and is passed to ViewWidthRenderer together with the data class used to match
 * items.
 */
class V2ImageTextSnippetRenderer(
    val interaction: V2ImageTextSnippetView.Interaction,
    span: Int = 2
) : ViewWidthRenderer<V2ImageTextSnippetDataType43>(V2ImageTextSnippetDataType43::class.java, span) {
    override fun createViewHolder(parent: ViewGroup) = DataViewHolder<V2ImageTextSnippetDataType43>(V2ImageTextSnippetView(parent.context, interaction = interaction).apply {
        // The width is set once, when the view is created, from viewWidth and the items-per-screen
        // resource, and is not set again on each bind.
        ViewUtils.setWidthForItemsPerScreen(this, R.dimen.items_per_screen_image_text_v2_type_1, viewWidth, 0)
    })

}
