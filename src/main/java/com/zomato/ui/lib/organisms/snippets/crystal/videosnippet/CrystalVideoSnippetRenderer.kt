/*
 * Binds CrystalVideoSnippetDataType1 items in a RecyclerView. createViewHolder builds each snippet
 * view with the shared interaction, sizes it from a per-screen dimension and the renderer's
 * viewWidth, and wraps it in a CrystalVideoViewHolder. rebindView runs the base bind first and
 * then hands each partial-update payload to the item view, if that view handles the payload's
 * type. Lifecycle states, sound changes and full-visibility events reach the snippet this way
 * without a full rebind.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleListener
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleAware
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.SoundChangedPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Renderer that binds [CrystalVideoSnippetDataType1] items to [CrystalVideoSnippetType1View].
 * */
class CrystalVideoSnippetRenderer(
    private val interaction: CrystalVideoSnippetType1View.Interaction,
    spanCount: Int = 1
) : ViewWidthRenderer<CrystalVideoSnippetDataType1>(
    CrystalVideoSnippetDataType1::class.java,
    spanCount
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CrystalVideoSnippetDataType1> {
        // Each holder gets its own view, but every view receives the same interaction instance
        // passed to the renderer.
        val snippetView = CrystalVideoSnippetType1View(parent.context, interaction = interaction)
        // The width comes from the items-per-screen dimension together with viewWidth from the
        // base renderer. The view has to be sized before the holder wraps it.
        ViewUtils.setViewDimensions(
            snippetView,
            R.dimen.items_per_screen_crystal_video_type_1,
            viewWidth
        )
        return CrystalVideoViewHolder(snippetView)
    }

    override fun rebindView(
        item: CrystalVideoSnippetDataType1,
        helper: DataViewHolder<CrystalVideoSnippetDataType1>?,
        payloads: List<Any>
    ) {
        // The base renderer hands over only CrystalVideoSnippetDataType1 items and their holders.
        val data: CrystalVideoSnippetDataType1 = item
        val holder = helper
        // The base rebind runs before any payload is handled, so the payloads act on a view that
        // is already bound.
        super.rebindView(data, holder, payloads)
        // The payloads are handled in list order. A payload of any other type, or an item view
        // that does not implement the matching interface, is ignored with no error.
        payloads.forEach { payload ->
            when {
                payload is Lifecycle.State -> {
                    // The payload goes to the item view, not to the holder. The holder's own
                    // addLifecycleObserver is a no-op, so it is not involved.
                    holder?.itemView
                        ?.let {
                            (it as? LifecycleAware)
                                ?.addLifecycleObserver(payload)
                        }
                }
                // A sound payload reaches the view only when it is a CrystalVideoSnippetType1View,
                // which then applies payload.isSoundEnabled.
                payload is SoundChangedPayload -> {
                    holder?.itemView
                        ?.let {
                            (it as? CrystalVideoSnippetType1View)
                                ?.setSoundState(payload.isSoundEnabled)
                        }
                }
                // As with lifecycle payloads, this targets the item view's
                // CompletelyVisibleListener and not the holder's no-op override.
                payload is CompletelyVisiblePayload -> {
                    holder
                        ?.itemView
                        ?.let {
                            (it as? CompletelyVisibleListener)
                                ?.onCompletelyVisible(payload)
                        }
                }
            }
        }
    }
}
