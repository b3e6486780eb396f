/*
 * Renders InputTextDataType4 in InputTextType4View, passing the view both the optional input
 * callback and a list of child view renderers. On partial rebinds it runs the base handling first
 * and then reacts to animation payloads on the view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.inputtext.InputTextSnippetView
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputPayload
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextDataType4
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextType4View

class InputTextType4Renderer(
    val items: MutableList<in CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>,
    val interaction: InputTextSnippetView.InputTextCallback?
) : ViewWidthRenderer<InputTextDataType4>(InputTextDataType4::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InputTextDataType4> {
        // The cast only changes the static type, so the same items list object reaches the view.
        // Renderers added to items later are therefore visible to the view as well.
        val view = InputTextType4View(parent.context, interactionCallback = interaction,viewRenderers = items as List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>)
        return DataViewHolder(view, view)
    }

    override fun rebindView(
        item: InputTextDataType4,
        holder: DataViewHolder<InputTextDataType4>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        val anyView = holder?.itemView
        val localView = anyView as? InputTextType4View
        localView?.run {
            payloads.forEach {
                // Only InputPayload.AnimationPayload is handled, by passing it to the view's
                // handleFocusChange. Any other payload is skipped here, as is any holder whose
                // view is not an InputTextType4View.
                when (it) {
                    is InputPayload.AnimationPayload -> handleFocusChange(it)
                }
            }
        }
    }
}
