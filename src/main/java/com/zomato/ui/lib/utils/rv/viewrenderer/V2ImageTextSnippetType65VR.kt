/*
 * Builds and partially rebinds type 65 image-text snippet views for a recycler list.
 * createViewHolder makes the view, sizes it from a dimension resource and viewWidth, and passes
 * the same view twice to DataViewHolder. After the base class handles a rebind, a
 * RefreshSnippetData payload with isEnable false changes the view's current data in place: click
 * actions are removed, the end button turns grey and the media image gets a grayscale filter. Only
 * the button and the image are then redrawn.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageFilter
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.data.action.RefreshSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.V2ImageTextSnippetType65View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data

class V2ImageTextSnippetType65VR(
    val interaction: V2ImageTextSnippetType65View.V2ImageTextSnippetType65Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<ZV2ImageTextSnippetType65Data>(
    ZV2ImageTextSnippetType65Data::class.java,
    viewWidth
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ImageTextSnippetType65Data> {
        val v = V2ImageTextSnippetType65View(parent.context, interaction = interaction)
        // Sizing is applied only when the holder is created, so a recycled holder keeps the
        // dimensions computed here from viewWidth.
        ViewUtils.setDimensions(
            v,
            R.dimen.items_per_screen_image_text_v2_type_65,
            viewWidth
        )
        return DataViewHolder(v, v)
    }

    override fun rebindView(
        item: ZV2ImageTextSnippetType65Data,
        viewHolder: DataViewHolder<ZV2ImageTextSnippetType65Data>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, viewHolder, payloads)
        // Payloads are checked one by one, and any payload that is not RefreshSnippetData is
        // ignored here beyond what the super call did with it.
        for (payload in payloads) {
            // A payload with isEnable true or null leaves the view untouched, and nothing on this
            // path restores an enabled look.
            if (payload is RefreshSnippetData) {
                (viewHolder?.itemView as? V2ImageTextSnippetType65View)?.let {
                    // A disabled snippet loses its click actions and is shown greyed out
                    if (payload.isEnable == false) {
                        // These writes change the currentData object itself, so the removed click
                        // actions and the grey colour stay on it after this call.
                        it.currentData?.clickAction = null
                        it.currentData?.bottomContainer?.endButtonData?.clickAction = null
                        it.currentData?.bottomContainer?.endButtonData?.bgColor =
                            ColorData(color = "grey", shade = "300")
                        // The button is reset from the changed end button data, so the grey
                        // background and the missing click action show without a full rebind.
                        ZButton.setData(
                            it.bottomContainerButton,
                            it.currentData?.bottomContainer?.endButtonData
                        )
                        // apply sets the filter on the existing image data and returns that same
                        // object; if any step of the chain is null, imageData is null and that
                        // null is still passed to create.
                        val imageData = it.currentData?.mediaContainer?.imageData?.apply {
                            filter = ImageFilter(type = "grayscale", value = null)
                        }
                        val resolvedData = ResolvedImageData.create(imageData)
                        ViewUtils.setImage(
                            view = it.mediaContainerImage,
                            imageData = resolvedData
                        )
                    }
                }
            }
        }
    }
}
