/*
 * Renders CrystalSnippetDataType1 rows. Creation builds a CrystalSnippetType1View that shares the
 * click listener and fills the width while wrapping its content height. Rebinds first run the base
 * rebind, then hand each CrystalSnippetType1Payload's index to the view's right button.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type1

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class CrystalSnippetType1VR(private val interaction: CrystalSnippetClickListener) :
    ViewWidthRenderer<CrystalSnippetDataType1>(CrystalSnippetDataType1::class.java) {
    override fun createViewHolder(
        parent: ViewGroup): DataViewHolder<CrystalSnippetDataType1> {
        val context = parent.context
        val view = CrystalSnippetType1View(context, interaction = interaction)
        view.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(view, view)
    }

    override fun rebindView(item: CrystalSnippetDataType1,
                            holder: DataViewHolder<CrystalSnippetDataType1>?,
                            payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        // Matching payloads are applied in list order, so with several the last index wins. Other
        // payload types are ignored, and a null holder or a different view type does nothing.
        payloads.forEach {
            if (it is CrystalSnippetType1Payload) {
                (holder?.itemView as? CrystalSnippetType1View)?.rightButton?.update(it.index)
            }
        }
    }
}
