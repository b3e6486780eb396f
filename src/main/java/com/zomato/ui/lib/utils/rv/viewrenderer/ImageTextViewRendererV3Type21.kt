/*
 * Creates holders for type 21 V3 image-text snippets. Each view is sized from the type 21
 * items-per-screen dimension and viewWidth, which defaults to 2 here, and is then given the
 * renderer's interaction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.setItemsPerScreenWidth
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetType21View

class ImageTextViewRendererV3Type21(
    val interaction: V3ImageTextSnippetType21View.Interaction? = null,
    viewWidth: Int=2
) :
    ViewWidthRenderer<V3ImageTextSnippetDataType21>(
        V3ImageTextSnippetDataType21::class.java, viewWidth
    ) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType21> {
        val v = V3ImageTextSnippetType21View(parent.context)
        setItemsPerScreenWidth(
            v, R.dimen.items_per_screen_image_text_v3_type_21,
            viewWidth
        )
        // The interaction is set as a property after construction rather than passed to the
        // constructor, and a null interaction is assigned as it is.
        v.interaction = interaction
        // Only the view is passed to the holder, with no separate target for bound data.
        return DataViewHolder(v)
    }
}
