/*
 * Builds the views for type-45 image-text snippet items in a RecyclerView and applies partial
 * updates to them. createViewHolder makes one snippet view per holder and passes on the optional
 * interaction listener. rebindView first lets the base class handle the update, then goes through
 * the payloads. An EventMarker goes to the view's stepper helper, and a SnippetOptions marked as
 * checked animates the top-right toggle and sets the selected state of the right toggle button.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.interfaces.EventMarker
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper

class V3ImageTextViewRendererType45(
    val interaction: V3ImageTextSnippetType45.SnippetInteraction? = null,
    viewWidth: Int = 1,
) : ViewWidthRenderer<ZV3ImageTextSnippetDataType45>(
    ZV3ImageTextSnippetDataType45::class.java,
    viewWidth
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV3ImageTextSnippetDataType45> {
        val snippet = V3ImageTextSnippetType45(parent.context, interaction = interaction)
        // The view fills the parent's width and is only as tall as its content.
        snippet.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ImageTextViewHolder(snippet, snippet)
    }

    override fun rebindView(
        item: ZV3ImageTextSnippetDataType45,
        holder: DataViewHolder<ZV3ImageTextSnippetDataType45>?,
        payloads: List<Any>
    ) {
        // The base rebind runs first, and the payload-specific changes below are applied after it.
        super.rebindView(item, holder, payloads)
        // Payloads are handled in the order they arrive, and any type not matched below is
        // ignored.
        for (payload in payloads) {
            when (payload) {
                is EventMarker -> {
                    (holder?.itemView as? V3ImageTextSnippetType45)?.stepperHelper?.handleEvent(payload)
                }
                is SnippetOptions -> {
                    // Only an explicit true goes further, so false and null leave the view
                    // unchanged.
                    if (payload.checked == true) {
                        val itemView = holder?.itemView
                        if (itemView is V3ImageTextSnippetType45) {
                            // Nothing happens when the holder's view is not a
                            // V3ImageTextSnippetType45 or has no data bound yet.
                            itemView.snippetData?.let { data ->
                                payload.enabled.let {
                                    ToggleButtonHelper.toggleAnimation(
                                        data,
                                        itemView.topRightLottie,
                                        it
                                    )
                                }
                                // The stored selection is set to the same enabled value that drove
                                // the animation, so the data matches what the view shows.
                                data.rightToggleButton?.isSelected = payload.enabled
                            }
                        }

                    }
                }
            }
        }
    }
}
