/*
 * Renders ZCheckboxSnippetData rows. Each holder wraps a new ZCheckboxSnippet that receives the
 * renderer's Interaction (which may be null) at construction, with the snippet passed as both the
 * holder's view and its second argument.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZCheckboxSnippet
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZCheckboxSnippetData

class ZCheckboxSnippetRenderer(
    private val interaction: ZCheckboxSnippet.Interaction?
): ViewWidthRenderer<ZCheckboxSnippetData>(
    ZCheckboxSnippetData::class.java
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZCheckboxSnippetData> {
        // The interaction, even when null, is passed unchanged to each snippet created here.
        val item = ZCheckboxSnippet(parent.context, interaction = interaction)
        return DataViewHolder(item, item)
    }

}
