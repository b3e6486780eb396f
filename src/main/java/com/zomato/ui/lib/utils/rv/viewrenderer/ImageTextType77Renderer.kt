/*
 * Renders V3 type-77 image-text snippets and updates their loading state in place.
 * createViewHolder makes one full-width, wrap-content V3ImageTextSnippetType77View wired to the
 * shared click listener. rebindView first lets the base renderer handle the payloads, then
 * forwards each LoadingStatePayload to the view's updateLoadingState.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.LoadingStatePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type77.V3ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type77.V3ImageTextSnippetType77View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type77.V3ImageTextSnippetType77View.V3ImageTextType77ClickListener

class ImageTextType77Renderer(
    val interaction: V3ImageTextType77ClickListener,
    viewType: Int = 1,
) : ViewWidthRenderer<V3ImageTextSnippetDataType77>(V3ImageTextSnippetDataType77::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType77> {
        val v = V3ImageTextSnippetType77View(parent.context, interaction = interaction)
        v.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        return DataViewHolder(v, v)
    }

    /**
     * Called with change payloads. Payload types other than LoadingStatePayload are ignored here,
     * and a null holder or an item view of another class makes every iteration do nothing.
     */
    override fun rebindView(
        item: V3ImageTextSnippetDataType77,
        viewHolder: DataViewHolder<V3ImageTextSnippetDataType77>?,
        payloads: List<Any>,
    ) {
        // Base handling runs before the loading-state updates, so those updates are applied last.
        super.rebindView(item, viewHolder, payloads)
        for (payload in payloads) {
            when (payload) {
                is LoadingStatePayload -> {
                    (viewHolder?.itemView as? V3ImageTextSnippetType77View)?.updateLoadingState(payload)
                }
            }
        }
    }
}
