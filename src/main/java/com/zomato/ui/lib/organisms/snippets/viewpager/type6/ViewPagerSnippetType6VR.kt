/*
 * Supplies list rows for type 6 snippet data: each row is a new ViewPagerType6Snippet built with
 * the renderer's interaction, sized to the parent's full width and to its content's height.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ViewPagerSnippetType6VR(
    private val interaction: ViewPagerType6Snippet.ViewPagerType6Interaction? = null
) : ViewWidthRenderer<ViewPagerSnippetType6Data>(ViewPagerSnippetType6Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ViewPagerSnippetType6Data> {
        val context = parent.context
        val view = ViewPagerType6Snippet(context = context, interaction = interaction)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return DataViewHolder(view)
    }

    /**
     * The bottom container button is the click target; this returns null when the view is null or
     * has no such child.
     */
    override fun getClickView(view: View?): View? {
        return view?.findViewById(R.id.bottomContainerButton)
    }
}
