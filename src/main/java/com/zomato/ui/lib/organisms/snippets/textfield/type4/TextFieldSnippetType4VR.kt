/*
 * Creates a TextFieldSnippetType4View for each view holder of TextFieldSnippetType4Data. The view
 * serves as both holder view and binder, and viewWidth is forwarded to the base renderer.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type4

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class TextFieldSnippetType4VR(viewWidth: Int = 1) :
    ViewWidthRenderer<TextFieldSnippetType4Data>(TextFieldSnippetType4Data::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextFieldSnippetType4Data> {
        val view = TextFieldSnippetType4View(parent.context)
        return DataViewHolder(view, view)
    }
}
