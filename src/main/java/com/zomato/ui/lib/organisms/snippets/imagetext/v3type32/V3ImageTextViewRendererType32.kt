/*
 * Creates the V3ImageTextSnippetType32 view for each item, sized from an items-per-screen
 * dimension and viewWidth. It then applies partial-update payloads during rebind. Three payload
 * types change an already bound view in place: a reset event, a SpannableTextData and a
 * SelectSnippetPayload. Any other payload gets only the base rebind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.interfaces.ResetPositionEvent
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.SpannableTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HelperViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import android.view.ViewGroup

/**
 * The same interaction listener, which may be null, is handed to every view this renderer creates.
 */
class V3ImageTextViewRendererType32(
    val interaction: V3ImageTextSnippetType32Listener? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<ZV3ImageTextSnippetDataType32>(ZV3ImageTextSnippetDataType32::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV3ImageTextSnippetDataType32> {
        val view = V3ImageTextSnippetType32(parent.context, interaction = interaction)
        // The width is set at creation, so every holder from this renderer is sized alike before
        // any data is bound.
        ViewUtils2.setItemWidth(view, R.dimen.items_per_screen_image_text_v3_type_32, viewWidth)
        return HelperViewRenderer(view, view)
    }

    override fun rebindView(
        item: ZV3ImageTextSnippetDataType32,
        holder: DataViewHolder<ZV3ImageTextSnippetDataType32>?,
        payloads: List<Any>
    ) {
        // The base rebind runs first, and each payload is then applied in list order, so a later
        // payload in the same list overrides an earlier one. A null holder, or a view of another
        // type, makes the safe casts skip the payload.
        super.rebindView(item, holder, payloads)
        payloads.forEach { payload ->
            when (payload) {
                is ResetPositionEvent -> {
                    (holder?.itemView as? V3ImageTextSnippetType32)?.run {
                        // The stepper goes back to the count stored in stepperData, or 0 when
                        // there is none. The quantity is then read back from the stepper, so with
                        // a stored count of 3 both the stepper and the quantity end at 3.
                        val v = currentData?.stepperData?.count ?: 0
                        stepper.setCount(v)
                        currentData?.apply {
                            quantity = stepper?.count ?: 0
                        }
                    }
                }

                is SpannableTextData -> {
                    (holder?.itemView as? V3ImageTextSnippetType32)?.run {
                        // The payload's position is used as the new count. It is written to both
                        // the stepper and stepperData, so a later reset restores it. For example,
                        // a position of 2 leaves the stepper and stepperData.count at 2 and leaves
                        // the quantity unchanged.
                        val v = payload.position
                        stepper.setCount(v)
                        currentData?.stepperData?.apply {
                            count = v
                        }
                    }
                }
                is SelectSnippetPayload -> {
                    (holder?.itemView as? V3ImageTextSnippetType32)?.run {
                        // Selection is stored on the data before updateBackground so the redraw reads
                        // the new state.
                        currentData?.isSelected = payload.selected
                        updateBackground()
                    }
                }
            }
        }
    }
}
