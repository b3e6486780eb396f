/*
 * Renderer for V2ImageTextSnippetDataType23 items. It creates ImageTextSnippetType23View holders
 * sized by an items-per-screen dimension, and getClickView returns the dish stepper inside each
 * item.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.ImageTextSnippetType23View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextType23Listener

class V2ImageTextSnippetType23VR(
        private val interaction: V2ImageTextType23Listener,
        viewWidth: Int = 1,
) : ViewWidthRenderer<V2ImageTextSnippetDataType23>(V2ImageTextSnippetDataType23::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType23> {
        val context = parent.context
        val view = ImageTextSnippetType23View(context, interaction = interaction)
        ViewUtils.setViewSpan(view, R.dimen.items_per_screen_v2_image_text_type_23, viewWidth)
        // Only the view is passed here, unlike the two-argument holders that the sibling renderers
        // build.
        return DataViewHolder(view)
    }

    /**
     * Looks up the child with id dish_stepper inside the item view. The result is null when the
     * item view is null or has no such child.
     */
    override fun getClickView(holderItemView: View?): View? {
        return holderItemView?.findViewById(R.id.dish_stepper)

    }
}
