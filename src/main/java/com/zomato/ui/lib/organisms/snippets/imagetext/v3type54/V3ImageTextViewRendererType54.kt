/*
 * Plugs the type-54 image-text card into a RecyclerView renderer. It builds one card view per
 * holder and, on partial rebinds, routes each payload: a new data object is applied with
 * animation, and a stepper payload goes to the card's stepper helper.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type54

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.data.stepper.StepperPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * The optional listener is handed to every card view this renderer creates; viewWidth is passed
 * unchanged to the base renderer.
 */
class V3ImageTextViewRendererType54(
    val interaction: V3ImageTextType54Snippet.V3ImageTextType54Listener? = null,
    viewWidth: Int = 2
) : ViewWidthRenderer<V3ImageTextSnippetDataType54>(V3ImageTextSnippetDataType54::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType54> {
        val view = V3ImageTextType54Snippet(parent.context, listener = interaction)
        // Scales camera distance with screen density so 3D rotations of the card keep the same
        // perspective across devices; at density 3.0 the distance becomes 24000.
        view.cameraDistance = view.context.resources.displayMetrics.density * 8000
        return DataViewHolder(view, view)
    }

    override fun rebindView(
        item: V3ImageTextSnippetDataType54,
        holder: DataViewHolder<V3ImageTextSnippetDataType54>?,
        payloads: List<Any>
    ) {
        // The base rebind runs before any payload is applied.
        super.rebindView(item, holder, payloads)
        for (payload in payloads) {
            // Any other payload type is ignored, and a null holder or a view that is not this card
            // makes each branch do nothing.
            when (payload) {
                is V3ImageTextSnippetDataType54 -> (holder?.itemView as? V3ImageTextType54Snippet)?.setDataWithAnimation(
                    payload
                )

                is StepperPayload -> {
                    (holder?.itemView as? V3ImageTextType54Snippet)?.stepperHelper?.handlePayload(payload)
                }
            }
        }
    }
}
