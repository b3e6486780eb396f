/*
 * Turns V3ImageTextSnippetDataType27 items into ImageTextSnippetType27View rows inside a
 * RecyclerView. Each call to createViewHolder builds a fresh view, sizes it from an
 * items-per-screen dimen and the renderer's viewWidth, and wraps it in a DataViewHolder, passing
 * the view as both arguments.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V3ImageTextViewRendererType27(
    interaction: ImageTextSnippetType27Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V3ImageTextSnippetDataType27>(
    V3ImageTextSnippetDataType27::class.java,
    viewWidth
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType27> {
        val view = ImageTextSnippetType27View(parent.context)
        // Sets the view's width from the items_per_screen_image_text_type_35 dimen together with
        // viewWidth, which defaults to 1 when the renderer is built without one.
        ViewUtils2.applyItemsPerScreenWidth(
            view,
            R.dimen.items_per_screen_image_text_type_35,
            viewWidth
        )
        return DataViewHolder(view, view)
    }
}
