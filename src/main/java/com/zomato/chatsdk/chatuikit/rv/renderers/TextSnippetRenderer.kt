/*
 * Renders quick pill item data as a PillButtonSnippet inside a DataViewHolder on a
 * ViewWidthRenderer base, wiring in the required button interaction; it has no rebind logic of its
 * own.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.QuickPillsItemData
import com.zomato.chatsdk.chatuikit.snippets.PillButtonSnippet
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class TextSnippetRenderer(
    private val interaction: PillButtonSnippet.ButtonInteraction
) : ViewWidthRenderer<QuickPillsItemData>(QuickPillsItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<QuickPillsItemData> {
        val context = parent.context
        // Each holder gets its own snippet, used as both its view and its binder.
        val buttonSnippet = PillButtonSnippet(
            ctx = context,
            interaction = interaction
        )
        return DataViewHolder(buttonSnippet, buttonSnippet)
    }
}
