/*
 * Renderer for TextSnippetType15Data items that builds full-width TextSnippetType15 views and also
 * applies loading-state payloads on partial rebinds. rebindView lets the base class handle the
 * payloads first, then passes each LoadingStatePayload to the view's setLoaderState.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.LoadingStatePayload
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15.TextSnippetType15Interaction
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data

class ZtextSnippetType15VR(
    private val interaction: TextSnippetType15Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<TextSnippetType15Data>(TextSnippetType15Data::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetType15Data> {
        val view = TextSnippetType15(parent.context, interaction = interaction)
        view.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(view, view)
    }

    /**
     * The base rebind runs before the loader is touched, so the loader state is set after whatever
     * the base class does with the same payloads.
     */
    override fun rebindView(item: TextSnippetType15Data, viewHolder: DataViewHolder<TextSnippetType15Data>?, payloads: List<Any>) {
        val castedItem = item as TextSnippetType15Data
        val v = viewHolder as DataViewHolder<TextSnippetType15Data>?
        super.rebindView(castedItem, v, payloads)
        (v?.itemView as? TextSnippetType15)?.let { tv ->
            payloads.forEach {
                // Payloads are scanned in list order, every LoadingStatePayload is applied and
                // other payload types are ignored. Nothing happens when the holder is null or its
                // item view is not a TextSnippetType15.
                if (it is LoadingStatePayload) {
                    tv.setLoaderState(it)
                }
            }
        }
    }
}
