package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType2Interaction
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType2View
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data

/**
 * View renderer to inflate [SnippetHeaderType2View]
 * @param viewWidth [Int] number/(max items per screen) for the size
 */
class ZSnippetHeaderType2ViewRenderer
/**
 * Constructor
 */
    @JvmOverloads constructor(viewWidth: Int = 1, val interaction: SnippetHeaderType2Interaction? = null
) : ViewWidthRenderer<SnippetHeaderType2Data>(SnippetHeaderType2Data::class.java, viewWidth) {

    /**
     * Creates a view holder instance for the view
     * @param parent parent ViewGroup
     * @return [androidx.recyclerview.widget.RecyclerView.ViewHolder]
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SnippetHeaderType2Data> {
        // The interaction is handed to the view at construction, so every holder created by this
        // renderer shares the same listener, which may be null.
        val view = SnippetHeaderType2View(parent.context, interaction = interaction)
        // LinearLayout params are used, but the RecyclerView will adapt them; what matters is full
        // width and content height.
        val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.layoutParams = layoutParams

        // The view is passed twice because it serves as both the holder's item view and the target
        // that binds the data.
        return DataViewHolder(view, view)
    }
}
