/*
 * Supplies RecyclerView holders for V2ImageTextSnippetDataType10 items, building each
 * ImageTextType10Snippet with the constructor's optional interaction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.ViewUtils2.setDimensions
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ImageTextInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ImageTextType10Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10

class ImageTextViewRendererV2Type10(
    val interaction: ImageTextInteraction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType10>(
    V2ImageTextSnippetDataType10::class.java,
    viewWidth){
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType10> {
        val view = ImageTextType10Snippet(
            context = parent.context,
            interaction = interaction
        ).apply {
            // setDimensions receives the type-10 items-per-screen resource and this renderer's
            // viewWidth, so changing either one affects every card this renderer creates.
            setDimensions(this, R.dimen.items_per_screen_image_text_v2_type_10, viewWidth = viewWidth)
        }
        // The view is passed as both holder arguments, and binding is left to the base
        // ViewWidthRenderer because nothing here overrides bind or rebind.
        return DataViewHolder(view, view)
    }
}
