/*
 * Renders TextSnippetType7Data2 items through a TextSnippetType7View. createViewHolder builds and
 * sizes the view once. rebindView handles partial updates: after the base rebind, each
 * StepperPayload writes its count into the view's data and into the stepper widget. This avoids a
 * full rebind when only the stepper count changes.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.stepper.StepperPayload
import com.zomato.ui.atomiclib.utils.setItemsPerScreenWidth
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7Data2
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7View

class TextSnippetType7VR(val interaction: TextSnippetType7View.TextSnippetType7Interaction? = null) :
    ViewWidthRenderer<TextSnippetType7Data2>(TextSnippetType7Data2::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetType7Data2> {
        return DataViewHolder(
            TextSnippetType7View(
                context = parent.context,
                interaction = interaction
            ).apply {
                // The width is set once at creation with 1.0f and 1, the same as the other text
                // snippet renderers.
                setItemsPerScreenWidth(1.0f, 1)
            }
        )
    }

    /**
     * Called with payloads for partial updates; payload types other than StepperPayload are
     * ignored here.
     */
    override fun rebindView(
        item: TextSnippetType7Data2,
        holder: DataViewHolder<TextSnippetType7Data2>?,
        payloads: List<Any>
    ) {
        // The base rebind runs before the holder is checked, so it still gets the call when holder
        // is null.
        super.rebindView(item, holder, payloads)
        // If the holder is null or its itemView is not a TextSnippetType7View, the payloads are
        // dropped.
        val textSnippetView = holder?.itemView as? TextSnippetType7View ?: return
        // Payloads are applied in list order, so with two StepperPayloads the last one's count is
        // the one left on the view.
        payloads.forEach {
            when (it) {
                is StepperPayload -> {
                    // The stored stepperData count is updated too, so a later full bind from this
                    // data shows the new count; nothing is written if data or stepperData is null.
                    textSnippetView.data?.stepperData?.count = it.count
                    // Version 1 steppers animate to the new count; version 2 delegates to the inner stepper.
                    when (textSnippetView.stepper.version) {
                        1 -> {
                            textSnippetView.stepper.count = it.count
                            textSnippetView.stepper.animateChanges = true
                            textSnippetView.stepper.refresh()
                        }
                        2 -> {
                            // Versions other than 1 and 2 update only the stored data, not the
                            // widget.
                            textSnippetView.stepper.stepperV2.setCount(it.count)
                        }
                    }
                }
            }
        }
    }
}
