/*
 * Renders DummyViewData as a bare View created in code, with no layout or content, so the item
 * holds a place in the list but draws nothing; binding only runs the base class logic.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.snippets.DummyViewData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer

class DummyViewRenderer : CommonViewRenderer<DummyViewData, DummyViewRenderer.DummyViewHolder>(DummyViewData::class.java) {
    override fun bindView(item: DummyViewData, holder: DummyViewHolder?) {
        super.bindView(item, holder)
    }
    override fun createViewHolder(parent: ViewGroup): DummyViewHolder {
        return DummyViewHolder(View(parent.context))
    }
    /**
     * Plain holder with no fields of its own.
     */
    class DummyViewHolder(view: View): RecyclerView.ViewHolder(view)
}
