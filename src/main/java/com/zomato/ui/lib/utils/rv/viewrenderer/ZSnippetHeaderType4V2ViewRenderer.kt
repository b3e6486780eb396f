/*
 * Builds view holders for SnippetHeaderType4DataV2 items by creating a SnippetHeaderType4V2View,
 * giving it a minimum height and a full-width layout, and then installing an interaction object
 * built from the view and this renderer. The same view is handed to the holder in both argument
 * positions.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType4V2View
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

/**
 * View renderer to inflate [SnippetHeaderType4V2View]
 * @param viewWidth [Int] number/(max items per screen) for the size
 */
class ZSnippetHeaderType4V2ViewRenderer
/**
 * Constructor
 */
@JvmOverloads constructor(
        viewWidth: Int = 1,
        val interaction: SnippetHeaderType4V2View.HeaderType4Interaction? = null
) : ViewWidthRenderer<SnippetHeaderType4DataV2>(SnippetHeaderType4DataV2::class.java, viewWidth) {

    /**
     * Creates a view holder instance for the view
     * @param parent parent ViewGroup
     * @return [androidx.recyclerview.widget.RecyclerView.ViewHolder]
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SnippetHeaderType4DataV2> {
        val view = SnippetHeaderType4V2View(parent.context, interaction = interaction)

        // The size_20 dimension is resolved to whole pixels against the parent's context, so the
        // header is at least that tall however little it contains.
        val minimumHeightOfContainer = ViewUtils.getDimensionPixelOffset(R.dimen.size_20, parent.context)
        view.minimumHeight = minimumHeightOfContainer
        view.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // This runs after the constructor has already received interaction, and gives the view an
        // object that holds both the view and this renderer.
        view.setInteraction(HeaderType4InteractionLambda(view, this))
        return DataViewHolder(view, view)
    }
}
