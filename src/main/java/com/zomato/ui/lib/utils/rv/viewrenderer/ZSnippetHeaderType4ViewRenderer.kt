/*
 * Creates view holders for SectionHeaderType4Data items, each wrapping a new
 * SnippetHeaderType4View laid out at full parent width and content height.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType4View
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType4Interaction
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data

/**
 * Because of JvmOverloads, Java callers get overloads with zero, one or two arguments; viewWidth
 * defaults to 1 and is passed to the base renderer.
 */
class ZSnippetHeaderType4ViewRenderer
/**
 * Constructor
 */
@JvmOverloads constructor(
        viewWidth: Int = 1,
        interaction: SnippetHeaderType4Interaction? = null
) : ViewWidthRenderer<SectionHeaderType4Data>(SectionHeaderType4Data::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SectionHeaderType4Data> {
        val view = SnippetHeaderType4View(parent.context)

        // The width matches the parent and the height wraps the content; these are LinearLayout
        // parameters.
        val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.layoutParams = layoutParams
        return DataViewHolder(view, view)
    }
}
