/*
 * Builds RecyclerView rows for ZFormSnippetDataType1 items. Each view holder wraps a new
 * FormSnippetType1View that receives the renderer's interaction and serves as both the row view
 * and the data binder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.form.type1.FormSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.form.type1.FormSnippetType1View
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1

class FormSnippetType1Renderer(
    val interaction: FormSnippetInteraction
) : ViewWidthRenderer<ZFormSnippetDataType1>(ZFormSnippetDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZFormSnippetDataType1> {
        val context = parent.context
        val formSnippetType1View = FormSnippetType1View(context, interaction = interaction)
        // The row spans the parent's full width and its height follows the form's content, since
        // no other sizing is applied to this view.
        formSnippetType1View.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return DataViewHolder(formSnippetType1View, formSnippetType1View)
    }
}
