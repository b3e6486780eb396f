/*
 * Renders ImageTextSnippetDataType9 items as image snippets whose width is derived by
 * getImageDimension from the renderer's viewWidth, an items-per-screen dimension resource and the
 * view's fixed aspect ratio.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HelperViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetType9Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetType9View
import com.zomato.ui.lib.utils.getImageDimension

class ImageTextType9Renderer(
    private val interaction: ImageTextSnippetType9Interaction,
    viewTypeValue: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType9>(ImageTextSnippetDataType9::class.java, viewTypeValue) {

    override fun bindView(item: ImageTextSnippetDataType9, viewHolder: DataViewHolder<ImageTextSnippetDataType9>?) {
        // Recomputed on every bind and stored on the item before super.bindView, so the base
        // binding sees the current size; if the holder or its context is null the field is set to
        // null rather than left unchanged.
        item.imageData?.imageDimensionInterface = viewHolder?.itemView?.let {
            viewHolder.itemView.context?.let { context ->
                getImageDimension(
                    context,
                    viewWidth,
                    ViewUtils.getFloatDimen(R.dimen.items_per_screen_image_text_type_9, context),
                    ImageTextSnippetType9View.ASPECT_RATIO
                )
            }
        }
        super.bindView(item, viewHolder)
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType9> {
        val view = ImageTextSnippetType9View(parent.context, interaction = interaction)
        // The width is computed once when the holder is created and fixed in its layout params, so
        // a holder keeps the width from the viewWidth it was created with.
        val width: Int = getImageDimension(
            view.context,
            viewWidth,
            ViewUtils.getFloatDimen(R.dimen.items_per_screen_image_text_type_9, parent.context),
            ImageTextSnippetType9View.ASPECT_RATIO
        ).width
        view.layoutParams = ViewGroup.MarginLayoutParams(
            width,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return HelperViewRenderer<ImageTextSnippetDataType9>(view, view)
    }
}
