/*
 * Creates ImageTextSnippetType16View holders for ZV2ImageTextSnippetDataType16 items and can take
 * prebuilt views from the shared ImageTextViewPoolType16 before building new ones. Every view,
 * pooled or new, is sized from the type-16 items-per-screen dimension and viewWidth and then given
 * the renderer's interaction. rebindView applies each TogglePayload to the right toggle button's
 * data and to its on-screen state.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.ViewUtils2.setDimensions
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ImageTextSnippetType16View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ImageTextViewPoolType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16

class ImageTextViewRendererV2Type16(
    val interaction: ImageTextSnippetType16View.ImageTextSnippetType16Interaction? = null,
    viewWidth: Int = 1,
    val shouldUtiliseCachedViews : Boolean? = false
) : ViewWidthRenderer<ZV2ImageTextSnippetDataType16>(
    ZV2ImageTextSnippetDataType16::class.java,
    viewWidth
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ImageTextSnippetDataType16> {
        // Only true turns on the pool; null and false both build a new view.
        val view = if (shouldUtiliseCachedViews == true) {
            try {
                // The pool cursor arrayIndex is shared state, and each view taken advances it by
                // one. With three cached views, the first three holders reuse them and the fourth
                // builds a new view.
                if (ImageTextViewPoolType16.arrayIndex < ImageTextViewPoolType16.viewsArray.size) {
                    getOrNull(ImageTextViewPoolType16.arrayIndex, ImageTextViewPoolType16.viewsArray)
                        ?.also {
                            ImageTextViewPoolType16.arrayIndex += 1
                        }
                } else {
                    null
                }
            } catch (exception: ArrayIndexOutOfBoundsException) {
                // An out-of-bounds read is logged through uiInitProvider when one is set, and the
                // elvis below then builds a new view.
                SharedAppState.uiInitProvider?.logThrowable(exception)
                null
            } ?: ImageTextSnippetType16View(parent.context)
        } else {
            ImageTextSnippetType16View(parent.context)
        }
        setDimensions(view,
            itemsPerScreenRes = R.dimen.items_per_screen_image_text_v2_type_16,
            viewWidth = viewWidth
        )
        // The interaction is assigned after the view is chosen, so pooled views also carry this
        // renderer's interaction.
        view.interaction = interaction
        return DataViewHolder(view)
    }

    override fun rebindView(
        item: ZV2ImageTextSnippetDataType16,
        holder: DataViewHolder<ZV2ImageTextSnippetDataType16>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        for (payload in payloads) {
            (holder?.itemView as? ImageTextSnippetType16View)?.apply {
                // For a TogglePayload, the data's isSelected is updated first. ToggleButtonHelper
                // then restyles the button and its lottie view, using an empty toggle type when
                // none is set.
                if (payload is TogglePayload) {
                    snippetData?.rightToggleButton?.apply {
                        isSelected = payload.state
                    }
                    ToggleButtonHelper.applyButtonStateOrDefault(rightActionButton,
                        payload.state,
                        snippetData?.rightToggleButton?.toggleType ?: "",
                        lottieAnimationView = lottieView,
                        selectableIndexHolder = snippetData
                    )
                }
            }
        }
    }
}
