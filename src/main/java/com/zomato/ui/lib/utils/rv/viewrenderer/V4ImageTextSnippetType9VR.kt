/*
 * Renders V4ImageTextSnippetType9Data rows with an ImageTextSnippetType9View and applies stepper
 * count changes in place. The base rebind always runs first. Then each StepperCountPayload in the
 * list updates the on-screen stepper and the count held in the view's data, so the row is not
 * rebuilt.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.stepper.StepperCountPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HelperViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type9.ImageTextSnippetType9View
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type9.V4ImageTextSnippetType9Data

/**
 * viewWidth defaults to 1 and is forwarded to the base renderer.
 */
class V4ImageTextSnippetType9VR(
    private val interaction: ImageTextSnippetType9View.Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V4ImageTextSnippetType9Data>(
    V4ImageTextSnippetType9Data::class.java,
    viewWidth
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V4ImageTextSnippetType9Data> {
        val context = parent.context
        val snippet = ImageTextSnippetType9View(context, interaction = interaction)
        return HelperViewRenderer(snippet, snippet)
    }

    override fun rebindView(
        item: V4ImageTextSnippetType9Data,
        holder: DataViewHolder<V4ImageTextSnippetType9Data>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        payloads.forEach { payload ->
            if (payload is StepperCountPayload) {
                // A null holder, or an item view of another type, makes the safe cast give null,
                // and that payload is skipped.
                val snippetView = holder?.itemView as? ImageTextSnippetType9View
                snippetView?.apply {
                    stepper?.setCount(payload.count)
                    // The count is also written into the bound data, so a later rebind shows the
                    // same value. For example, a payload with count 3 sets both the stepper and
                    // the data to 3.
                    data?.rightContainerData?.stepper?.count = payload.count
                }
            }
        }
    }
}
