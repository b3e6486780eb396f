/*
 * Renders version-2 type-1 image-text snippets and applies toggle changes without a full rebind.
 * On bind it computes the image's dimensions from the renderer's viewWidth, an items-per-screen
 * count and the image's aspect ratio, then defers to the base bind. On rebind with payloads it
 * updates the snippet view's toggle state. For a TogglePayload it also recolours the right-side
 * text: green when selected and red otherwise.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.ViewUtils2.getFloatDimen
import com.zomato.ui.atomiclib.utils.ViewUtils2.setTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setWidthForItemsPerScreen
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.ImageTextType1V2ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider
import com.zomato.ui.lib.utils.getImageDimension

class V2ImageTextSnippetType1Renderer(
    private val interaction: ImageTextType1V2ClickListener,
    viewType: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType1>(V2ImageTextSnippetDataType1::class.java, viewType) {

    override fun bindView(item: V2ImageTextSnippetDataType1, holder: DataViewHolder<V2ImageTextSnippetDataType1>?) {
        item.imageData?.apply {
            // This is skipped when imageData is null and set to null when the holder's context is
            // null. It is set before super.bindView, so the base bind already finds it on the
            // item.
            imageDimensionInterface =
                holder?.itemView?.context?.let {
                    // The count is taken from item.visibleCards first, then from the dimen
                    // resource, then 2.5. The aspect ratio falls back to 1.5, so an item with no
                    // ratio and no visibleCards is sized as 2.5 cards at 1.5.
                    getImageDimension(
                        context = it,
                        snippetWidth = viewWidth,
                        itemsPerScreen = item.visibleCards
                            ?: holder.itemView.context?.let { context ->
                                getFloatDimen(R.dimen.items_per_screen_image_text_v2_type_1, context)
                            } ?: 2.5f,
                        aspectRatio = item.imageData?.aspectRatio ?: 1.5f
                    )
                }
        }
        super.bindView(item, holder)
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType1> {
        val snippetView = V2ImageTextSnippetView(parent.context, interaction = this.interaction)
        // The width is fixed at creation from viewWidth, using the same dimen resource that
        // bindView uses as its fallback count.
        snippetView.setWidthForItemsPerScreen(
            itemsPerScreenRes = R.dimen.items_per_screen_image_text_v2_type_1,
            viewWidth = viewWidth
        )
        return DataViewHolder(snippetView, snippetView)
    }

    override fun rebindView(
        item: V2ImageTextSnippetDataType1,
        holder: DataViewHolder<V2ImageTextSnippetDataType1>?,
        payloads: List<Any>
    ) {
        // The base rebind runs before the payload loop, so the toggle updates below land on top of
        // whatever it changed.
        super.rebindView(item, holder, payloads)
        // Each payload is handled on its own; payloads of any other type are ignored here.
        payloads.forEach { payload ->
            when (payload) {
                is ToggleButtonProvider -> {
                    // A null toggleButton leaves the view unchanged, and a null toggleType is
                    // passed as an empty string.
                    val toggleButtonData = payload.toggleButton
                    toggleButtonData?.let { data ->
                        (holder?.itemView as? V2ImageTextSnippetView)
                            ?.updateToggleState(
                                data.toggleType ?: "",
                                data.isSelected
                            )
                    }
                }
                is TogglePayload -> {
                    (holder?.itemView as? V2ImageTextSnippetView)
                        ?.updateToggleState(item.toggleButton?.toggleType ?: "", payload.state)
                    (holder?.itemView as? V2ImageTextSnippetView)
                        ?.run {
                            // Recolouring happens only while the right text is already visible.
                            // The text comes from extraData and is null when extraData isn't
                            // TextData.
                            if (rightLottieText.visibility == View.VISIBLE) {
                                setTextData(
                                    rightLottieText,
                                    if (payload.state) {
                                        // Selected state: the text uses the green colour resource.
                                        ZTextData.Companion.fromTextModel(
                                            type = 42,
                                            data = payload.extraData as? TextData,
                                            colorResId = R.color.sushi_green_500
                                        )
                                    } else {
                                        // Unselected state: both the themeColor500 attribute and
                                        // the red colour resource are passed.
                                        ZTextData.Companion.fromTextModel(
                                            type = 42,
                                            data = payload.extraData as? TextData,
                                            colorAttrResId = R.attr.themeColor500,
                                            colorResId = R.color.sushi_red_500
                                        )
                                    }
                                )
                            }
                        }
                }
            }
        }
    }
}
