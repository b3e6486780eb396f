/*
 * Connects the type-57 snippet to list rendering. Each item view is built with the shared
 * interaction and sized so that a set number of items fit per screen. On partial rebinds, stepper
 * events and full-visibility payloads are passed on to the view. Plain binding is left to the base
 * renderer, which runs before any payload is handled.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.interfaces.EventMarker
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * scrollableElementsPerScreen (default 2) goes to the base class as viewWidth and later serves as
 * the per-screen item count when sizing.
 */
class ZV3ImageTextSnippetType57ViewRenderer(
    val interaction : ZV3ImageTextSnippetType57Interaction,
  scrollableElementsPerScreen : Int = 2
) : ViewWidthRenderer<ZV3ImageTextSnippetDataType57>(
    clazz = ZV3ImageTextSnippetDataType57::class.java,
    viewWidth = scrollableElementsPerScreen,
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV3ImageTextSnippetDataType57> {
        val thisView = V3ImageTextSnippetType57(parent.context, interaction = interaction)
        // The width is fixed once, when the holder is created, from the dimension resource
        // together with viewWidth.
        ViewUtils2.setWidthForItemsPerScreen(
            thisView,
            R.dimen.items_per_screen_v3_image_text_snippet_type_33,
            viewWidth,
            0
        )
        // The same view acts as both the holder's item view and its bound view.
        return DataViewHolder(thisView, thisView)
    }

    override fun rebindView(
        item: ZV3ImageTextSnippetDataType57,
        holder: DataViewHolder<ZV3ImageTextSnippetDataType57>?,
        payloads: List<Any>
    ) {
        // The base renderer applies the item first, and each payload then adds its own targeted
        // update on top.
        super.rebindView(item, holder, payloads)

        for (payload in payloads) {
            // Payloads of other types are ignored. The as? casts skip any holder whose view is not
            // a V3ImageTextSnippetType57, and a null stepperHelper skips event handling.
            when(payload) {
                is EventMarker -> (holder as? DataViewHolder<*>)?.itemView.let {
                    (it as? V3ImageTextSnippetType57)?.stepperHelper?.handleEvent(payload)
                }
                is CompletelyVisiblePayload -> (holder as? DataViewHolder<*>)?.itemView.let {
                    (it as? V3ImageTextSnippetType57)?.handleCompletelyVisiblePayload(payload)
                }
            }
        }
    }
}
