/*
 * Creates holders for V2ImageTextSnippetDataType18 rows as ImageTextV2Type18View instances that
 * carry the optional interaction and are sized from the type-18 items-per-screen dimen and
 * viewWidth. Binding and payload handling are left entirely to ViewWidthRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.applyDimens
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.ImageTextV2Type18Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.ImageTextV2Type18View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18

class ImageTextViewRendererV2Type18 (
    val interaction: ImageTextV2Type18Interaction? = null,
    viewWidth: Int = 1,
) : ViewWidthRenderer<V2ImageTextSnippetDataType18>(V2ImageTextSnippetDataType18::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType18> {
        val v = ImageTextV2Type18View(parent.context, interaction = interaction)
        applyDimens(v, R.dimen.items_per_screen_image_text_v2_type_18, viewWidth)
        // The holder's type argument is inferred from the function's return type.
        return DataViewHolder(v, v)
    }
}
