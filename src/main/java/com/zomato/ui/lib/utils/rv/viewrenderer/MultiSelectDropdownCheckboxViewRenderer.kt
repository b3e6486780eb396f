/*
 * Supplies ZMultiSelectDropdownCheckboxSnippetData rows by creating a
 * MultiSelectDropdownCheckboxSnippet per holder and passing the renderer's nullable ActionCallback
 * as the snippet's listener. The view is given to DataViewHolder in both positions. Binding is
 * inherited from ViewWidthRenderer, whose constructor gets only the data class.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.MultiSelectDropdownCheckboxSnippet
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZMultiSelectDropdownCheckboxSnippetData

class MultiSelectDropdownCheckboxViewRenderer(
    val interaction: MultiSelectDropdownCheckboxSnippet.ActionCallback?
) : ViewWidthRenderer<ZMultiSelectDropdownCheckboxSnippetData>(
    ZMultiSelectDropdownCheckboxSnippetData::class.java
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZMultiSelectDropdownCheckboxSnippetData> {
        val view =
            MultiSelectDropdownCheckboxSnippet(context = parent.context, listener = interaction)
        return DataViewHolder(view, view)
    }
}
