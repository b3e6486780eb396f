/*
 * Handles a click on a review card's context action, either by showing a tooltip anchored on the
 * action view or by passing the action to the renderer's interaction listener. The click action's
 * label decides which path runs. The holder's item is read when the click happens, so the handler
 * always acts on the item the holder is currently bound to.
 */
package com.application.services.partner.order.ui.viewholders

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.order.databinding.PartnerOrderDetailBinding
import com.application.services.partner.ui.snippet.model.ToolTipAction
import com.application.services.partner.utils.AppUtils2
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.data
import com.application.services.uikit.utils.label
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ReviewActionClickHandler(
    val binding: PartnerOrderDetailBinding,
    val renderer: ReviewCardVR,
    val holder: ViewBindingViewHolder<ReviewCardData>
) : Function2<View, View, Unit> {
    override fun invoke(view: View, it: View) {
        // Only the exact label "show_tooltip" shows the tooltip. A null item, a null action or any
        // other label falls through to the listener.
        if (holder.item?.contextAction?.clickAction?.label == "show_tooltip") {
            // If the data is not a ToolTipAction or has no title, textData stays null and the
            // spacing config is never applied.
            val textData = (holder.item?.contextAction?.clickAction?.data as? ToolTipAction)?.title?.toTextData()?.apply {
                layoutConfigData = LayoutConfigData(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_macro,
                    R.dimen.sushi_spacing_macro,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base,
                )
            }
            // The tooltip is shown even when no text could be built
            AppUtils2.showTooltip(
                binding.cardRoot.context,
                textData,
                binding.contextAction
            )
        } else {
            // The listener gets only the context action, not the whole item, plus the holder's
            // current adapter position. If no listener is set, the click is dropped.
            renderer.universalInteractionListener?.onItemClicked(
                holder.item?.contextAction,
                holder.bindingAdapterPosition
            )
        }
    }
}
