/*
 * Builds a full-width VideoTextSnippetType45View holder for ZV3VideoTextSnippetDataType45 items
 * and handles partial rebinds by checking the type of each payload. EventMarker payloads go to the
 * view's stepper helper. SnippetOptions payloads animate the top-right toggle and store its
 * selected state. FlagHolder payloads either start video playback or clean up the player.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.interfaces.EventMarker
import com.zomato.ui.atomiclib.data.interfaces.FlagHolder
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper

class V3VideoTextViewRendererType45(
    @JvmField val interaction: VideoTextSnippetType45View.VideoTextSnippetType45Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<ZV3VideoTextSnippetDataType45>(
    ZV3VideoTextSnippetDataType45::class.java,
    viewWidth
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV3VideoTextSnippetDataType45> {
        val context = parent.context
        // The optional interaction is passed into every view this renderer creates.
        val view = VideoTextSnippetType45View(context, interaction = interaction)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The view acts as its own binder, so the same object is both the item view and the
        // DataBindable, and the holder is cast to the item-typed holder.
        return SnippetViewHolder(view, view as DataBindable<SnippetItem>) as DataViewHolder<ZV3VideoTextSnippetDataType45>
    }

    override fun rebindView(
        item: ZV3VideoTextSnippetDataType45,
        holder: DataViewHolder<ZV3VideoTextSnippetDataType45>?,
        payloads: List<Any>
    ) {
        // The base rebind runs before any payload is handled.
        super.rebindView(item, holder, payloads)
        for (payload in payloads) {
            when (payload) {
                is EventMarker -> {
                    ((holder?.itemView as? VideoTextSnippetType45View)?.stepperHelper)?.handleEvent(payload)
                }

                is SnippetOptions -> {
                    // Payloads whose checked value is null or false are ignored.
                    if (payload.checked == true) {
                        val view = (holder?.itemView as? VideoTextSnippetType45View)
                        if (view != null) {
                            val data = view.data
                            if (data != null) {
                                ToggleButtonHelper.toggleAnimation(
                                    data,
                                    view.topRightLottie,
                                    payload.enabled
                                )
                                // Storing enabled on the toggle data keeps it in step with the
                                // animation just played, so a later bind of this data shows the
                                // same state.
                                data.rightToggleButton?.isSelected = payload.enabled
                            }
                        }
                    }
                }
                is FlagHolder -> {
                    // A true flag starts playback and a false one cleans up the player; a holder
                    // whose view is not this snippet type is skipped.
                    if (payload.flag) {
                        (holder?.itemView as? VideoTextSnippetType45View)?.handlePlayVideoEvent()
                    } else {
                        (holder?.itemView as? VideoTextSnippetType45View)?.cleanUpPlayer()
                    }
                }
            }
        }
    }
}
