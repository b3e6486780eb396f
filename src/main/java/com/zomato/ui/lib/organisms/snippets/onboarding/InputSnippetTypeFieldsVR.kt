/*
 * Renders InputSnippetTypeFieldsData items as InputFieldSnippet views, with every view created
 * getting the same interaction handler passed in when the renderer is built.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class InputSnippetTypeFieldsVR(viewWidth: Int = 1, private val interactionHandler: InputSnippetInteraction) :
    ViewWidthRenderer<InputSnippetTypeFieldsData>(InputSnippetTypeFieldsData::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InputSnippetTypeFieldsData> {
        // The same snippet instance is passed twice to DataViewHolder: once as the item view and
        // once as its second constructor argument.
        val inputFieldSnippet = InputFieldSnippet(parent.context, interaction = interactionHandler)
        return DataViewHolder(inputFieldSnippet, inputFieldSnippet)
    }
}
