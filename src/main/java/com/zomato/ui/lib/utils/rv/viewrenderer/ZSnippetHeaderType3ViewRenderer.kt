package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.FixedWidthRenderer
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType3Interaction
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType3View
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder

/**
 * View renderer to inflate [SnippetHeaderType3View]
 * @param viewWidth [Int] number/(max items per screen) for the size
 */
class ZSnippetHeaderType3ViewRenderer
/**
 * Constructor
 */
@JvmOverloads constructor(
    viewWidth: Int = 1,
    val interaction: SnippetHeaderType3Interaction? = null
) : FixedWidthRenderer<SnippetHeaderType3Data>(SnippetHeaderType3Data::class.java, viewWidth) {

    /**
     * Creates a view holder instance for the view
     * @param parent parent ViewGroup
     * @return [androidx.recyclerview.widget.RecyclerView.ViewHolder]
     */
    override fun createViewHolder(parent: ViewGroup): WindowAwareViewHolder<SnippetHeaderType3Data> {
        // Extends FixedWidthRenderer rather than ViewWidthRenderer, though viewWidth is still
        // forwarded to the base class.
        val view = SnippetHeaderType3View(parent.context, interaction = interaction)
        // Full width and wrapped height, so the header's height comes from its own content.
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.layoutParams = layoutParams
        // Uses a dedicated SnippetHeaderType3ViewHolder instead of DataViewHolder, so binding for
        // this type is handled there.
        return SnippetHeaderType3ViewHolder(view)
    }
}
