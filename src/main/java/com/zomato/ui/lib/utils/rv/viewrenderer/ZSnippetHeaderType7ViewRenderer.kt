/*
 * Creates view holders for HeaderSnippetDataType7 items: each is a new HeaderSnippetType7View that
 * is given this renderer's optional interaction and is stretched to the parent's width with
 * content height.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType7View

/**
 * viewWidth defaults to 1 and goes to ViewWidthRenderer; interaction defaults to null, and the
 * same instance is shared by every view this renderer creates.
 */
class ZSnippetHeaderType7ViewRenderer
/**
 * Constructor
 */
 @JvmOverloads constructor(
        viewWidth: Int = 1,
        val interaction: HeaderSnippetType7View.HeaderSnippetType7Interaction? = null
) : ViewWidthRenderer<HeaderSnippetDataType7>(HeaderSnippetDataType7::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<HeaderSnippetDataType7> {
        val view = HeaderSnippetType7View(parent.context, interaction = interaction)

        val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.layoutParams = layoutParams
        return DataViewHolder(view, view)
    }
}
