/*
 * Supplies type-38 image-text cells. createViewHolder wraps a new ImageTextType38Snippet that
 * carries the optional interaction in a DataViewHolder, and no width is fixed. getClickView
 * returns the dish_stepper child rather than the whole cell.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextType38Snippet

class ImageTextViewRendererType38(
    val interaction: ImageTextType38Snippet.ImageTextType38Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType38>(ImageTextSnippetDataType38::class.java,viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType38> {
        val v = ImageTextType38Snippet(parent.context, null,0,interaction)

        return DataViewHolder(v, v)
    }

    override fun getClickView(view: View?): View? {
        // Returns null when the view is null or has no dish_stepper descendant.
        return view?.findViewById(R.id.dish_stepper)
    }
}
