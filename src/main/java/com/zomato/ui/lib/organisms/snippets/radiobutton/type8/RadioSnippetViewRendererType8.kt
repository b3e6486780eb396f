/*
 * Renders `RadioButtonDataType8` items in a RecyclerView, creating one `RadioButtonSnippetView`
 * per holder. On a partial rebind carrying `SelectSnippetPayload`, it writes the new selection
 * into the item and calls `refreshChecked`. The radio then updates without a full `setData` or a
 * selection callback.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type8

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class RadioSnippetViewRendererType8(viewWidth: Int = 1) :
    ViewWidthRenderer<RadioButtonDataType8>(RadioButtonDataType8::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<RadioButtonDataType8> {
        val context = parent.context
        // Built without a `SelectionListener`, so taps on views from this renderer report nothing
        // through that interface.
        val radioButtonSnippetView = RadioButtonSnippetView(context)
        return DataViewHolder(radioButtonSnippetView)
    }

    override fun rebindView(
        item: RadioButtonDataType8,
        holder: DataViewHolder<RadioButtonDataType8>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            if (it is SelectSnippetPayload) {
                // This changes the shared item itself, so a later full bind shows the same state.
                // If several such payloads arrive, the last one wins.
                item.isDefaultSelected = it.selected
                (holder as? DataViewHolder<*>)?.itemView.apply {
                    if (this is RadioButtonSnippetView) {
                        refreshChecked()
                    }
                }
            }
        }
    }
}
