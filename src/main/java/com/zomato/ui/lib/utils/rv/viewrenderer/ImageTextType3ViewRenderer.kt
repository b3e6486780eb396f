/*
 * Creates ImageTextType3Snippet views for ImageTextSnippetDataType3 items, wiring in the
 * renderer's interaction. Each view's width is set from an items-per-screen dimension resource and
 * the available viewWidth. Binding is left to the base ViewWidthRenderer. The holder returned is a
 * HelperViewRenderer that wraps the snippet as both view and binder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.annotation.SuppressLint
import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HelperViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.ViewUtils2.setWidthForItemsPerScreen
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextType3Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextType3Snippet

class ImageTextType3ViewRenderer(
    private val interaction: ImageTextType3Interaction,
    spanCount: Int = 1
    ) : ViewWidthRenderer<ImageTextSnippetDataType3>(ImageTextSnippetDataType3::class.java, spanCount) {

    @SuppressLint("ResourceType")
    override fun createViewHolder(parent: ViewGroup): HelperViewRenderer<ImageTextSnippetDataType3> {
        val context = parent.context
        val imageTextSnippetType3View = ImageTextType3Snippet(context = context, interaction = interaction)
        // spanCount only reaches the base class; this width depends on the dimension resource and
        // viewWidth alone.
        imageTextSnippetType3View.setWidthForItemsPerScreen(R.dimen.items_per_screen_image_text_type_3, viewWidth)
        return HelperViewRenderer(imageTextSnippetType3View, imageTextSnippetType3View)
    }
}
