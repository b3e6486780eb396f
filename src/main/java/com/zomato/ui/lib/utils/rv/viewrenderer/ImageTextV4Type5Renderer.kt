/*
 * Renders V4 type-5 image-text snippets at a width set from an items-per-screen dimension and
 * applies partial updates without a full rebind. bindView runs the base bind, then overrides the
 * item view's layout params with the item's height and getItemCount value when both are nonzero.
 * rebindView walks the payload list and routes toggle, sound and complete-visibility payloads to
 * the ImageTextSnippetType5View. The same view fills all three arguments of the
 * DelegatingWindowAwareViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyItemsPerScreenWidth
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleListener
import com.zomato.ui.atomiclib.utils.rv.data.SoundChangedPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DelegatingWindowAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.FixedWidthRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type5.ImageTextSnippetType5View
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type5.ImageTextSnippetType5View.V4Type5Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type5.V4ImageTextSnippetDataType5

class ImageTextV4Type5Renderer(
    val interaction: V4Type5Listener,
    viewType: Int = 1,
) : FixedWidthRenderer<V4ImageTextSnippetDataType5>(V4ImageTextSnippetDataType5::class.java, viewType) {

    override fun bindView(item: V4ImageTextSnippetDataType5, holder: WindowAwareViewHolder<V4ImageTextSnippetDataType5>?) {
        super.bindView(item, holder)

        val height = item.getHeight()
        // A null getItemCount becomes 0, which leaves the layout params untouched.
        val width  = item.getItemCount() ?: 0

        // Apply the item's own size only when both dimensions are given
        if (height != 0 && width != 0) {
            val lp = holder?.itemView?.layoutParams
            lp?.height = height
            lp?.width  = width
            // Reassigning the params makes the view request a new layout; a null holder or null
            // params turns the whole block into a no-op.
            holder?.itemView?.layoutParams = lp
        }
    }

    override fun createViewHolder(parent: ViewGroup): WindowAwareViewHolder<V4ImageTextSnippetDataType5> {
        val v = ImageTextSnippetType5View(parent.context, listener = interaction)
        applyItemsPerScreenWidth(v, R.dimen.items_per_screen_image_text_v4_type_4, viewWidth)
        return DelegatingWindowAwareViewHolder(v, v, v)
    }

    override fun rebindView(
        item: V4ImageTextSnippetDataType5,
        viewHolder: WindowAwareViewHolder<V4ImageTextSnippetDataType5>?,
        payloads: List<Any>,
    ) {
        super.rebindView(item, viewHolder, payloads)

        for (payload in payloads) {
            // A payload is skipped rather than failing when the item view is missing or is not an
            // ImageTextSnippetType5View.
            val view = viewHolder?.itemView as? ImageTextSnippetType5View ?: continue
            when (payload) {
                is TogglePayload -> {
                    // The stored toggle is updated first so later binds read the new selection; an
                    // empty toggle type is passed when none is set.
                    view.snippetData?.primaryToggle?.isSelected = payload.state
                    val toggleType = view.snippetData?.primaryToggle?.toggleType ?: ""
                    ToggleButtonHelper.applyButtonStateOrDefault(
                        button = view.rightAction,
                        isSelected = payload.state,
                        toggleType = toggleType,
                        lottieAnimationView = view.topRightLottie,
                        selectableIndexHolder = view.snippetData
                    )
                }
                is SoundChangedPayload -> {
                    view.setSoundState(payload.isSoundEnabled)
                }
                is CompletelyVisiblePayload -> {
                    (viewHolder?.itemView as? CompletelyVisibleListener)?.onCompletelyVisible(payload)
                }
            }
        }
    }
}
