/*
 * Creates and rebinds holders for V2ImageTextSnippetDataType3 items. Creation builds the snippet
 * view with the shared interaction and sets its width from a dimension resource and viewWidth.
 * Partial rebinds first run the base rebind and then apply any primary toggle state carried in the
 * payloads to the view's button.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.content.Context
import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetType3Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetType3View
import com.zomato.ui.lib.organisms.snippets.rescards.PrimaryToggleProvider

class V2ImageTextType3ViewRenderer(
    private val interaction: V2ImageTextSnippetType3Interaction,
    itemsPerScreen: Int = 1,
) : ViewWidthRenderer<V2ImageTextSnippetDataType3>(
    V2ImageTextSnippetDataType3::class.java,
    itemsPerScreen,
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType3> {
        val context: Context = parent.context
        val resTextElementViewType3 = V2ImageTextSnippetType3View(context, interaction = interaction)
        ViewUtils2.setItemWidth(
            view = resTextElementViewType3,
            itemsPerScreenRes = R.dimen.items_per_screen_image_text_v2_type_3,
            viewWidth = viewWidth
        )
        return DataViewHolder(resTextElementViewType3, resTextElementViewType3)
    }

    override fun rebindView(
        item: V2ImageTextSnippetDataType3,
        holder: DataViewHolder<V2ImageTextSnippetDataType3>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)

        // Payloads are checked in list order; payloads that are not a PrimaryToggleProvider are
        // skipped, and each provider is applied in turn.
        payloads.forEach {
            if (it is PrimaryToggleProvider) {
                // A null holder, or an item view of another type, turns the update into a no-op.
                val viewV2 = holder?.itemView as? V2ImageTextSnippetType3View
                viewV2?.apply {
                    // A provider whose primaryToggle is null is applied as isSelected = false with
                    // toggleType "".
                    ToggleButtonHelper.applyButtonStateOrDefault(
                        button = button,
                        isSelected = it.primaryToggle?.isSelected ?: false,
                        toggleType = it.primaryToggle?.toggleType ?: ""
                    )
                }
            }
        }
    }
}
