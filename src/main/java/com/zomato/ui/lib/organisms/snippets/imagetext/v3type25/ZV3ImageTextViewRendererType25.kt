/*
 * Creates and rebinds list rows for ZV3ImageTextSnippetDataType25 items, each shown by a
 * ZV3ImageTextSnippetType25View that gets the optional listener. On a rebind, the base rebind runs
 * first. Each SelectSnippetPayload in the payload list is then applied as a selection style on the
 * row's view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZV3ImageTextViewRendererType25(
    private val interaction: V3ImageTextSnippetType25Listener? = null,
    viewWidth: Int = 2
) : ViewWidthRenderer<ZV3ImageTextSnippetDataType25>(ZV3ImageTextSnippetDataType25::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV3ImageTextSnippetDataType25> {
        // The one view object is passed twice to DataViewHolder, as its item view and as its
        // second argument.
        val view = ZV3ImageTextSnippetType25View(parent.context, interaction = interaction)
        return DataViewHolder<ZV3ImageTextSnippetDataType25>(view, view)
    }

    override fun rebindView(
        item: ZV3ImageTextSnippetDataType25,
        holder: DataViewHolder<ZV3ImageTextSnippetDataType25>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Payloads are handled in list order, so if several are SelectSnippetPayload, the last one
        // sets the style. Other payload types are skipped here, and a null holder or a different
        // view type is skipped by the safe cast.
        payloads.forEach { payload ->
            if (payload is SelectSnippetPayload) {
                (holder?.itemView as? ZV3ImageTextSnippetType25View)?.applySelectionStyle(payload.selected)
            }
        }
    }
}
