/*
 * Creates and rebinds recycler view holders for type-33 image-text snippet data. createViewHolder
 * builds one ImageTextType33View per holder, hands it the renderer's interaction and optional
 * lifecycle observer, and sizes its width from an items-per-screen dimension together with
 * viewWidth. rebindView runs the base rebind first, then routes each payload to the view: event
 * markers go to its stepper helper, and completely-visible payloads go to onCompletelyVisible.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.interfaces.EventMarker
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ImageTextType33ViewRenderer (
    val interaction: ZV3ImageTextType33Interaction,
    val observer: ZLifecycleObserver? = null,
    viewWidth: Int = 2
) : ViewWidthRenderer<ZV3ImageTextSnippetDataType33>(
    ZV3ImageTextSnippetDataType33::class.java, viewWidth
){
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV3ImageTextSnippetDataType33> {
        val context = parent.context
        val view = ImageTextType33View(context = context, interaction = interaction, lifecycleObserver = observer)
        // The width is set here, once per created view, using the renderer's viewWidth and a
        // minimum of zero items per screen.
        ViewUtils2.setWidthForItemsPerScreen(
            view,
            R.dimen.items_per_screen_v3_image_text_snippet_type_33,
            viewWidth,
            minItemsPerScreen = 0
        )
        return DataViewHolder<ZV3ImageTextSnippetDataType33>(view, view)
    }
    override fun rebindView(item: ZV3ImageTextSnippetDataType33, holder: DataViewHolder<ZV3ImageTextSnippetDataType33>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        // Payloads of any other type are skipped; a null holder, or an item view that is not an
        // ImageTextType33View, makes the safe cast yield null, so that branch does nothing.
        payloads.forEach {
            when (it) {
                is EventMarker -> {
                    val imageTextView = (holder?.itemView as? ImageTextType33View)
                    imageTextView?.stepperHelper?.handleEvent(it)
                }
                is CompletelyVisiblePayload -> {
                    val imageTextView = (holder?.itemView as? ImageTextType33View)
                    imageTextView?.onCompletelyVisible(payload = it)
                }
            }
        }
    }
}
