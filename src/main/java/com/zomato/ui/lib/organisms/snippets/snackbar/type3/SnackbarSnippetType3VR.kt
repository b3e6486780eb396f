/*
 * Connects the type 3 snackbar to the list-rendering framework. The renderer is registered for
 * SnackbarSnippetDataType3 with a view width, and each holder it creates wraps a new
 * SnackbarSnippetType3View.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * viewWidth defaults to 1 and goes straight to ViewWidthRenderer; interaction may be null.
 */
class SnackbarSnippetType3VR(
    private val interaction: SnackbarSnippetType3View.SnackbarInteraction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<SnackbarSnippetDataType3>(
        SnackbarSnippetDataType3::class.java,
        viewWidth
    ) {

    /**
     * The interaction passed to the renderer is forwarded to the view it creates.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SnackbarSnippetDataType3> {
        val view =
            SnackbarSnippetType3View(parent.context, interaction = interaction).apply {
                // MATCH_PARENT width with WRAP_CONTENT height lets the snackbar fill the row
                // horizontally while its height follows its content.
                layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
            }

        // The same view is passed as both constructor arguments, so it fills both roles the holder
        // takes.
        return DataViewHolder(view, view)
    }
}
