/*
 * Renders ImageTextSnippetDataType1 items and sizes each one from the device width before binding
 * it. createViewHolder builds the view and applies the items-per-screen span. bindView then sends
 * every bind through applyImageDimensions. That method computes a width and height, stores them on
 * the item's image data and on the view's layout params, and only then calls the base bindView.
 * Grid items and other items use different spacing formulas.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HelperViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetType1Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetView

class ImageTextSnippetType1VR(
    private val interaction: ImageTextSnippetType1Interaction,
    viewWidth: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType1>(ImageTextSnippetDataType1::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType1> {
        val view = ImageTextSnippetView(parent.context, interaction = interaction)
        ViewUtils.setViewSpan(view, R.dimen.items_per_screen_image_text_type_1, viewWidth)
        return HelperViewRenderer(view, view)
    }

    // Sizes the item from the span count, the page side spacing and the image aspect ratio, then binds it.
    fun applyImageDimensions(helper: DataViewHolder<ImageTextSnippetDataType1>?, item: ImageTextSnippetDataType1) {
        // In the grid layout, spanCount comes from the item's config, then from the
        // items-per-screen dimension, then falls back to 1. spanCount + 1 page-side margins are
        // removed, one for each gap including both edges. Example: a device width of 1080,
        // spanCount 2 and margin 16 give (1080 - 48) / 2 = 516, and an aspect ratio of 1.5 gives a
        // height of 344.
        if (item.spanLayoutConfig?.spanLabel == "grid") {
            val spanCount = item.spanLayoutConfig?.spanCount ?: (helper?.itemView?.context?.let {
                ViewUtils.getDimen(
                        R.dimen.items_per_screen_image_text_type_1, it)
            } ?: 1)
            val marginLeft = (helper?.itemView?.context?.let { ViewUtils.getDimen(R.dimen.sushi_spacing_page_side, it) } ?: 0)
            val width = ((ViewUtils.getDeviceWidth(helper!!.itemView.context) - (spanCount + 1) * marginLeft) / spanCount)
            // A missing aspect ratio counts as 1, so the item comes out square.
            val height = (width / (item.imageData?.aspectRatio ?: 1f)).toInt()
            item.imageData?.imageDimensionInterface = (SimpleImageDimension(width, height))
            val layoutParams = helper.itemView.layoutParams
            layoutParams.height = height
            layoutParams.width = width
            helper.itemView.layoutParams = layoutParams
        } else {
            // In the non-grid layout, the items-per-screen value is read as a float, so a
            // fractional count divides the width directly, while margins are counted by its
            // truncated value. Example: 1080 wide, 2.5 per screen and margin 16 give (1080 - 32) /
            // 2.5 = 419.
            val spanCount = (if (helper == null) 1f else ViewUtils.getDimenFloat(R.dimen.items_per_screen_image_text_type_1, helper.itemView.context))
            val marginLeft = (helper?.itemView?.context?.let { ViewUtils.getDimen(R.dimen.sushi_spacing_page_side, it) } ?: 0)
            val width = ((ViewUtils.getDeviceWidth(helper!!.itemView.context) - spanCount.toInt() * marginLeft) / spanCount).toInt()
            val height = (width / (item.imageData?.aspectRatio ?: 1f)).toInt()
            item.imageData?.imageDimensionInterface = (SimpleImageDimension(width, height))
            val layoutParams = helper.itemView.layoutParams
            layoutParams.height = height
            layoutParams.width = width
            helper.itemView.layoutParams = layoutParams
        }
        // The dimensions are stored on the item before this call, so they are already set when the
        // base binding reads the item.
        super.bindView(item, helper)
    }

    /**
     * Binding routes through sizing, so an item is never bound without dimensions.
     */
    override fun bindView(data: ImageTextSnippetDataType1, holder: DataViewHolder<ImageTextSnippetDataType1>?) {
        applyImageDimensions(holder, data)
    }
}
