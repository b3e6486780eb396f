/*
 * Creates type 3 snippet views that fill the list width and wrap their content height. Binding
 * goes through the base renderer and the view's setData.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type3

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class CrystalSnippetViewRendererV2Type3(
    interaction: CrystalSnippetViewV2Type3.Interaction? = null,
    viewWidth: Int = 1,
) : ViewWidthRenderer<CrystalSnippetDataType3>(
    CrystalSnippetDataType3::class.java, viewWidth
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CrystalSnippetDataType3> {
        val view = CrystalSnippetViewV2Type3(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The view is passed twice, as the holder's item view and as its data binder.
        return DataViewHolder(view, view)
    }
}
