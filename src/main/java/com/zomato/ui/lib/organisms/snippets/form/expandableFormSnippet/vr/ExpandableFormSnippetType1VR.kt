package com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.vr

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.view.ExpandableFormSnippetType1

/**
 * Renders the expandable form snippet; the view is both the item view and the data binder.
 */
class ExpandableFormSnippetType1VR(viewWidth: Int = 1) :
    ViewWidthRenderer<ExpandableFormSnippetType1Data>(ExpandableFormSnippetType1Data::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ExpandableFormSnippetType1Data> {
        val view = ExpandableFormSnippetType1(parent.context)
        return DataViewHolder(view, view)
    }

    /**
     * The partial updates the form's items take without a full rebind.
     */
    sealed class ExpandableFormSnippetType1VRPayload {
        /** The item was selected or unselected. */
        data class SelectionChange(val isSelected: Boolean) : ExpandableFormSnippetType1VRPayload()
    }
}
