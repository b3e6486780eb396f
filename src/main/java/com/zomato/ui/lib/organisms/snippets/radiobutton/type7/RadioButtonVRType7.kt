/*
 * Renders RadioButtonType7Data rows as RadioButtonType7Snippet views and applies partial updates
 * without a full rebind. A selection payload updates the snippet's selected state, while a bridge
 * payload is routed to one item of the snippet's own nested adapter. The optional interaction
 * given to the renderer is passed to every snippet it creates.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type7

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.BridgePayload
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data

class RadioButtonVRType7(
    val interaction: RadioButtonType7Snippet.RadioButtonInteraction? = null,
) : ViewWidthRenderer<RadioButtonType7Data>(RadioButtonType7Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<RadioButtonType7Data> {
        val snippet = RadioButtonType7Snippet(
            context = parent.context,
            interaction = interaction,
        )
        return DataViewHolder<RadioButtonType7Data>(snippet)
    }

    /**
     * Runs the base rebind first, then handles the payloads in list order; payload types other
     * than the two below are ignored.
     */
    override fun rebindView(
        data: RadioButtonType7Data,
        holder: DataViewHolder<RadioButtonType7Data>?,
        payloads: List<Any>,
    ) {
        super.rebindView(data, holder, payloads)
        payloads.forEach {
            when(it) {
                is SelectSnippetPayload -> {
                    // The safe cast gives null when the holder is null or holds another kind of
                    // view, and the update is then skipped.
                    val snippet = holder?.itemView as? RadioButtonType7Snippet
                    snippet?.updateSelectionState(it.selected)
                }
                is BridgePayload -> {
                    val snippet = holder?.itemView as? RadioButtonType7Snippet
                    val adapter = snippet?.adapter
                    // Forward the payload to the first nested item matching the predicate
                    val item = adapter?.items?.indexOfFirst { item -> it.predicate(item) }?.takeIf { index -> index >= 0 }
                    // takeIf turns the -1 that indexOfFirst returns for no match into null, so
                    // nothing is notified; if items 1 and 3 both match, only index 1 receives the
                    // inner payload.
                    item?.let { index ->
                        adapter?.notifyItemChanged(index, it.payload)
                    }
                }
                else -> {}
            }
        }
    }
}
