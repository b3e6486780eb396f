/*
 * Adapts a RecyclerView renderer so that items of ZV3ImageTextSnippetDataType51 are shown by an
 * ImageTextType51Snippet view. On a rebind, the base class handles the item first. Then any
 * EventMarker payloads go to the view's stepper helper, so a partial update can reach the stepper.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type51

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.interfaces.EventMarker
import com.zomato.ui.atomiclib.utils.rv.UnitLambda
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HelperViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * The optional interaction is handed to every snippet view this renderer creates. viewWidth
 * defaults to 2 and is passed to ViewWidthRenderer unchanged.
 */
class V3ImageTextViewRendererType51(
    val interaction: ImageTextType51Snippet.Interaction? = null,
    viewWidth: Int = 2
) : ViewWidthRenderer<ZV3ImageTextSnippetDataType51>(ZV3ImageTextSnippetDataType51::class.java, viewWidth) {

    /**
     * Inflates the snippet before wrapping it. The same snippet object is passed twice to
     * HelperViewRenderer.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV3ImageTextSnippetDataType51> =
        ImageTextType51Snippet(parent.context, interaction = interaction).apply { inflate2(UnitLambda) }.let { HelperViewRenderer(it, it) }

    override fun rebindView(item: ZV3ImageTextSnippetDataType51, viewHolder: DataViewHolder<ZV3ImageTextSnippetDataType51>?, payloads: List<Any>) {
        val holder = viewHolder as DataViewHolder<ZV3ImageTextSnippetDataType51>?
        super.rebindView(item, holder, payloads)
        // Payloads that are not EventMarker are skipped here; only the super call sees them.
        payloads.forEach { payload ->
            if (payload is EventMarker) {
                (holder?.itemView as? ImageTextType51Snippet)?.apply {
                    // If the item view is not an ImageTextType51Snippet, or it has no stepper
                    // helper, the payload is dropped without error.
                    getStepperHelper()?.handlePayload(payload)
                }
            }
        }
    }
}
