/*
 * Builds and refreshes the list item for the type 49 card. createViewHolder makes the card view
 * with the interaction, sizes it from a dimension resource and viewWidth, and wraps it in a
 * DataViewHolder. rebindView lets the base renderer handle the update first, then, for each
 * TogglePayload among the payloads, animates the card's top-right Lottie to that payload's state;
 * other payload types get no extra handling here.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type49

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper

class V3ImageTextViewRendererType49(
    val interaction: V3ImageTextSnippetInteraction? = null,
    viewWidth: Int = 1,
) : ViewWidthRenderer<V3ImageTextSnippetDataType49>(
    V3ImageTextSnippetDataType49::class.java,
    viewWidth
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType49> {
        val context = parent.context
        val v3ImageTextSnippetType49View =
            V3ImageTextSnippetType49View(context, interaction = interaction)

        // The width comes from the items-per-screen dimension together with viewWidth, which
        // defaults to 1.
        ViewUtils.setDimensions(
            v3ImageTextSnippetType49View,
            R.dimen.items_per_screen_v3_image_text_type_49,
            viewWidth
        )
        // The same card view fills both holder arguments.
        return DataViewHolder(v3ImageTextSnippetType49View, v3ImageTextSnippetType49View)
    }

    override fun rebindView(
        item: V3ImageTextSnippetDataType49,
        holder: DataViewHolder<V3ImageTextSnippetDataType49>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        var v3CircularGridDataType54View: V3ImageTextSnippetType49View? = null
        // If the holder's item view is not this card type, the reference stays null and every
        // payload is ignored.
        if (holder is DataViewHolder<*>) {
            if (holder.itemView is V3ImageTextSnippetType49View) {
                v3CircularGridDataType54View = holder.itemView as? V3ImageTextSnippetType49View
            }
            if (v3CircularGridDataType54View != null) {
                payloads.forEach {
                    when (it) {
                        is TogglePayload -> {
                            it.state.apply {
                                // The animation uses the data currently bound to the view, not the
                                // item argument, and is skipped while the view has none.
                                val snippetData = v3CircularGridDataType54View.snippetData
                                if (snippetData != null) {
                                    ToggleButtonHelper.toggleAnimation(
                                        snippetData,
                                        v3CircularGridDataType54View.topRightLottie,
                                        it.state
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
