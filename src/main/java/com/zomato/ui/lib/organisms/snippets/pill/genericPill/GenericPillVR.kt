/*
 * Renders GenericPillData items as GenericPillView rows and gives each created view the optional
 * click listener passed to this renderer.
 */
package com.zomato.ui.lib.organisms.snippets.pill.genericPill

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class GenericPillVR(
    private val interaction: GenericPillView.PillClickListener? = null
) : ViewWidthRenderer<GenericPillData>(GenericPillData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<GenericPillData> {
        val pillView = GenericPillView(parent.context, listener = interaction)
        // The pill view fills both holder arguments, and rebindView later gets it back through
        // itemView.
        return DataViewHolder(pillView, pillView)
    }

    override fun rebindView(
        item: GenericPillData,
        holder: DataViewHolder<GenericPillData>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        val genericPillView = holder?.itemView as? GenericPillView
        if (genericPillView != null) {
            // Only payloads that are GenericPillData rebind the view; others are ignored, and if
            // there are several, the last one applied wins.
            payloads.forEach {
                if (it is GenericPillData) {
                    genericPillView.setData(it)
                }
            }
        }
    }
}
