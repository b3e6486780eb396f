/*
 * Builds type-42 image-text cells. A new ImageTextSnippetView receives the optional interaction,
 * gets a fixed width from the type-42 items-per-screen dimension and viewWidth, and is wrapped in
 * a DataViewHolder. This ImageTextSnippetView is the type42 package's class, separate from the
 * same-named type-35 and type-40 views.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextType42Interaction

class ImageTextViewRendererType42(
    val interaction: ImageTextType42Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType42>(ImageTextSnippetDataType42::class.java,viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType42> {
        val v = ImageTextSnippetView(parent.context, null,0,interaction)

        ViewUtils.setFixedWidth(v,R.dimen.items_per_screen_image_text_type_42,viewWidth)

        return DataViewHolder(v, v)
    }
}
