/*
 * Renders ImageTextSnippetDataType29 rows whose size depends on the renderer's viewWidth. Creation
 * sizes each new ImageTextSnippetType29View from the items_per_screen_image_text_type_29 dimen and
 * viewWidth. Binding then gives the item's image data a dimension source built from that same
 * dimen and width before the base bind runs, so the view and its image are sized from the same
 * inputs.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2.getFloatDimen as getFloatFromDimen
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HelperViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetType29View
import com.zomato.ui.lib.utils.getImageDimension

class ImageTextType29ViewRenderer(
    val interaction: ImageTextSnippetType29View.ImageTextSnippetType29Interaction,
    viewWidth: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType29>(ImageTextSnippetDataType29::class.java, viewWidth) {

    override fun bindView(item: ImageTextSnippetDataType29, holder: DataViewHolder<ImageTextSnippetDataType29>?) {
        // Runs only when both mediaContainer and imageData exist. If the holder, its itemView or
        // its context is null, the let yields null and the dimension source is set to null. The
        // aspect ratio 1 / 1.52f comes to about 0.658.
        item.mediaContainer?.imageData?.imageDimensionInterface = holder?.itemView?.context?.let {
            getImageDimension(
                context = it,
                snippetWidth = viewWidth,
                itemsPerScreen = getFloatFromDimen(
                    R.dimen.items_per_screen_image_text_type_29, it
                ),

                aspectRatio = 1 / 1.52f
            )
        }
        // Called after the assignment, so the base bind receives an item whose dimension source is
        // already set.
        super.bindView(item, holder)
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType29> {
        val view = ImageTextSnippetType29View(parent.context, interaction = interaction).apply {
            // Sizing happens once per created view, not on every bind.
            ViewUtils2.setDimensions(this, R.dimen.items_per_screen_image_text_type_29, viewWidth)
        }
        return HelperViewRenderer(view, view)
    }
}
