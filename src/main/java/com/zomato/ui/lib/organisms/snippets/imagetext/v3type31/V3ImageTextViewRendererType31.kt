/*
 * Plugs the type-31 image-text card into a RecyclerView through ViewWidthRenderer, keyed on
 * V3ImageTextSnippetDataType31. Each view holder wraps one V3ImageTextSnippetView that shares the
 * renderer's interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type31

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V3ImageTextViewRendererType31(
    val interaction: V3ImageTextSnippetView.Interaction? = null,
    viewWidth:Int = 1

) : ViewWidthRenderer<V3ImageTextSnippetDataType31>(
    V3ImageTextSnippetDataType31::class.java,
    viewWidth,
) {
    /**
     * One view is passed as both the item view and the binder. It fills the parent's width and
     * wraps its content's height.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType31> {
        val imageTextSnippetV2 = V3ImageTextSnippetView(parent.context, null, 0, interaction).apply {
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        }
        return DataViewHolder(imageTextSnippetV2, imageTextSnippetV2)
    }
}
