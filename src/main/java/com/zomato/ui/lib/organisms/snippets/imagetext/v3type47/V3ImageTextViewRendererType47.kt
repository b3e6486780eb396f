/*
 * Supplies RecyclerView view holders for V3ImageTextSnippetDataType47 items. Each new holder wraps
 * a freshly built V3ImageTextSnippet47View, and that view's width is sized from viewWidth before
 * it is returned.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type47

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder

/**
 * viewWidth defaults to 1 and goes to ViewWidthRenderer together with the data class this renderer
 * handles.
 */
class V3ImageTextViewRendererType47(
    val interaction: V3ImageTextSnippet47View.Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V3ImageTextSnippetDataType47>(V3ImageTextSnippetDataType47::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType47> {
        val context: Context = parent.context
        // The new view receives the same interaction handed to this renderer, which may
        // be null.
        return ZV3ImageTextViewRendererType472(V3ImageTextSnippet47View(context, interaction = interaction).apply {
            // Sizing runs inside apply, so the view already has its width when the holder wraps
            // it.
            ViewUtils2.setWidthForItemsPerScreen(this, R.dimen.items_per_screen_crystal_video_type_1, viewWidth, 0, 124)
        })
    }
}
