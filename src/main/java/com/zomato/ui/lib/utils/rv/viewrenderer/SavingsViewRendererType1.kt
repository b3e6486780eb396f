/*
 * Renders saving-snippet type-1 items with ZSavingSnippetType1View, forwarding the optional
 * interaction callback to each view. getClickView points the renderer at the bottom container
 * button rather than the whole snippet.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetType1View
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetType1View.Interaction

class SavingsViewRendererType1(val interaction: Interaction? = null) :
    ViewWidthRenderer<ZSavingSnippetDataType1>(ZSavingSnippetDataType1::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZSavingSnippetDataType1> =
        ZSavingSnippetType1View(parent.context, interaction = interaction).run {
            // The view spans the parent's full width, and its height follows its content.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            DataViewHolder(this, this)
        }

    /**
     * Returns null when the view is null or has no child with this id.
     */
    override fun getClickView(view: View?): View?  = (view?.findViewById(R.id.bottomContainerButton))
}
