/*
 * Renders TextSnippetTypeFieldsData items as TextInfoSnippet views, which are built from the
 * parent's context alone, with no interaction handler.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class TextSnippetTypeFieldsVR(viewWidth: Int = 1) :
    ViewWidthRenderer<TextSnippetTypeFieldsData>(TextSnippetTypeFieldsData::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetTypeFieldsData> {
        // One TextInfoSnippet is both the holder's view and its second constructor argument.
        val textInfoSnippet = TextInfoSnippet(parent.context)
        return DataViewHolder(textInfoSnippet, textInfoSnippet)
    }
}
