/*
 * Renders V2ImageTextSnippetDataType2 items in ZV2ImageTextSnippetType2 views. Holder creation and
 * binding both work from the items_per_screen_image_text_v2_type_2 resource and viewWidth, so the
 * view's size and the image dimensions computed at bind time come from the same inputs.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2.setDimensions
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.ZV2ImageTextSnippetType2
import com.zomato.ui.lib.utils.ViewUtils
import com.zomato.ui.lib.utils.getImageDimension

class ImageTextV2Type2Renderer(val interaction: V2ImageTextSnippetInteraction, viewWidth: Int = 1) : ViewWidthRenderer<V2ImageTextSnippetDataType2>(V2ImageTextSnippetDataType2::class.java, viewWidth) {
    override fun bindView(
        item: V2ImageTextSnippetDataType2,
        holder: DataViewHolder<V2ImageTextSnippetDataType2>?
    ) {

        // This runs before super.bindView so that binding sees the computed dimension. If the
        // holder or its context is null, the field is set to null rather than left unchanged. If
        // imageData is null, nothing is assigned. The last argument is a fixed 1.5f and is not
        // read from the item.
        item.imageData?.imageDimensionInterface = holder?.itemView?.context?.let {
            getImageDimension(
                it,
                viewWidth,
                ViewUtils2.getDimension(R.dimen.items_per_screen_image_text_v2_type_2, it),
                1.5f
            )
        }
        super.bindView(item, holder)
    }
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType2> {
        val view = ZV2ImageTextSnippetType2(parent.context, interaction = interaction)

        view.setDimensions(
            R.dimen.items_per_screen_image_text_v2_type_2,
            itemsPerColumn = viewWidth
        )

        return DataViewHolder(view, view)
    }
}
