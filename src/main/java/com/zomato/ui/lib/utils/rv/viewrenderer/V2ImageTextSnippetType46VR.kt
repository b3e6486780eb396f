/*
 * Renders V2ImageTextSnippetDataType46 items as V2ImageTextSnippetType46View instances. Each view
 * gets the optional interaction callback and acts as both the item view and the data target of its
 * DataViewHolder. The viewWidth argument, which defaults to 1, is passed to the base renderer and
 * also sizes each view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.setLayoutParamsWithWidthRes
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.ImageTextSnippetType46Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetType46View

class V2ImageTextSnippetType46VR(viewWidth: Int = 1, val interaction: ImageTextSnippetType46Interaction? = null) :
    ViewWidthRenderer<V2ImageTextSnippetDataType46>(
        V2ImageTextSnippetDataType46::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType46> {
        val view = V2ImageTextSnippetType46View(parent.context, interaction = interaction).apply {
            // The width is set from the items_per_screen_image_text_v2_type_46 dimension combined
            // with viewWidth. Here viewWidth is the base renderer's member, so it is the same
            // value the constructor received.
            setLayoutParamsWithWidthRes(R.dimen.items_per_screen_image_text_v2_type_46, viewWidth)
        }
        return DataViewHolder(view, view)
    }
}
