/*
 * Renders CheckBoxSnippetType6Data rows, building one CheckBoxSnippetType6 per holder that carries
 * the renderer's nullable interaction and passing that view in both DataViewHolder positions.
 * Partial rebinds first run the base rebind, then hand the flag and text of each FlagTextPair
 * payload to the view's setCheckedForId.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data

class CheckBoxType6ViewRenderer(val interaction: CheckBoxSnippetType6.CheckBoxSnippetType6Interaction?) :
    ViewWidthRenderer<CheckBoxSnippetType6Data>(CheckBoxSnippetType6Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CheckBoxSnippetType6Data> {
        val view = CheckBoxSnippetType6(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }

    override fun rebindView(
        item: CheckBoxSnippetType6Data,
        holder: DataViewHolder<CheckBoxSnippetType6Data>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        (holder?.itemView as? CheckBoxSnippetType6)?.run {
            payloads.forEach {
                if (it is FlagTextPair) {
                    setCheckedForId(it.flag, it.text)
                }
            }
        }
    }
}
