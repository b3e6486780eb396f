/*
 * Renders V3ImageTextDataType46 items in a RecyclerView by building an ImageTextType46View for
 * each view holder and giving it the renderer's interaction, so taps on every item reach the same
 * callback.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type46

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2.setWidthForItemsPerScreen
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V3mageTextSnippetType46VR(
    viewWidth: Int = 1,
    private val interaction: ImageTextType46View.ImageTextType46Interaction? = null
) : ViewWidthRenderer<V3ImageTextDataType46>(V3ImageTextDataType46::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextDataType46> =
        parent.context.let { context ->
            DataViewHolder(
                ImageTextType46View(context, interaction = interaction).apply {
                    // Sizes the view from the items_per_screen dimension together with viewWidth,
                    // the same value passed to the base renderer.
                    setWidthForItemsPerScreen(R.dimen.items_per_screen_image_text_v3_type_46, viewWidth)
                    inflate2 {}
                },
            )
        }
}
