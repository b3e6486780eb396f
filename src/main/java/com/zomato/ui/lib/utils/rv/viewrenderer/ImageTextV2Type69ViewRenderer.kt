/*
 * Renders V2ImageTextSnippetDataType69 items as ImageTextSnippetView and routes partial-update
 * payloads to them. createViewHolder builds the view, sizes it from the items-per-screen resource
 * and viewWidth, and assigns the interaction. rebindView first runs the base rebind, then handles
 * two payload kinds: click payloads are forwarded to the view's onPayload, and max-count payloads
 * set a new maximum on the view's stepper.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.annotation.SuppressLint
import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.ViewUtils2.setWidthForItemsPerScreen
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.ImageTextV2Type69ClickPayload
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.ImageTextV2Type69MaxCountPayload
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69

class ImageTextV2Type69ViewRenderer(
    val interaction: ImageTextSnippetView.Interaction,
    spanCount: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType69>(V2ImageTextSnippetDataType69::class.java, spanCount) {


    @SuppressLint("ResourceType")
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType69> {
        val view = ImageTextSnippetView(parent.context, interaction = interaction)

        view.setWidthForItemsPerScreen(R.dimen.items_per_screen_image_text_v2_type_69, viewWidth)

        // The interaction is set again through the property, in addition to the constructor
        // argument.
        view.interaction = interaction

        return DataViewHolder(view, view)
    }

    override fun rebindView(item: V2ImageTextSnippetDataType69, holder: DataViewHolder<V2ImageTextSnippetDataType69>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        // Payloads are handled one by one in list order; unknown types are ignored, and an item
        // view that is not an ImageTextSnippetView receives nothing.
        payloads.forEach {
            when(it) {
                is ImageTextV2Type69ClickPayload -> {
                    val view = holder?.itemView as? ImageTextSnippetView
                    view?.onPayload(it)
                }
                is ImageTextV2Type69MaxCountPayload -> {
                    val view = holder?.itemView as? ImageTextSnippetView
                    // If the view has no stepper, the new maximum is dropped without error.
                    view?.stepper?.setMaxCount(it.maxCount)
                }
            }
        }
    }

}
