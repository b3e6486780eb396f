/*
 * Renders ViewPagerSnippetType5Data rows in a RecyclerView by creating a ViewPagerSnippetType5View
 * for each holder.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type5

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ViewPagerSnippetType5VR : ViewWidthRenderer<ViewPagerSnippetType5Data>(ViewPagerSnippetType5Data::class.java) {
    /**
     * The view is built from the parent's context. MATCH_PARENT width makes the pager span the
     * list, and WRAP_CONTENT height lets its own content set the row height.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ViewPagerSnippetType5Data> = DataViewHolder(ViewPagerSnippetType5View(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    })
}
