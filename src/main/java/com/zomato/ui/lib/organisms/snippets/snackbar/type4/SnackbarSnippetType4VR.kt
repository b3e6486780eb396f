/*
 * Renderer that lets a RecyclerView show SnackbarSnippetDataType4 items, building one
 * SnackbarSnippetType4View per holder and handing it the shared interaction callback.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type4

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class SnackbarSnippetType4VR(private val interaction: SnackbarSnippetType4View.Interaction? = null, viewWidth:Int = 1)
    : ViewWidthRenderer<SnackbarSnippetDataType4>(SnackbarSnippetDataType4::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SnackbarSnippetDataType4> {
        val snackbarSnippetType4View = SnackbarSnippetType4View(
            context = parent.context,
            interaction = interaction)
        // Full parent width, height taken from content.
        snackbarSnippetType4View.layoutParams =  ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The same view fills both slots because it is the item view and, through DataBindable,
        // also receives the bound data.
        return DataViewHolder(snackbarSnippetType4View,snackbarSnippetType4View)
    }
}
