/*
 * Renders a rider pre-assignment card with a title, subtitle, rider icon and an extra rider
 * snippet. createViewHolder inflates the layout into a RiderPreAssignViewHolder, styles the card
 * border once and attaches debounced click handlers for the extra rider view, the title and the
 * subtitle. The title and extra rider clicks go through handler objects given the holder and this
 * delegate, while the subtitle click calls orderListener directly. bind fills the views from the
 * current item.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.data.model.order.RiderPreAssignment
import com.application.services.partner.order.databinding.RiderPreAssignmentBinding
import com.application.services.partner.order.ui.OrderCardInteraction
import com.application.services.partner.order.ui.viewholders.RiderPreAssignViewHolder
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide

class RiderPreAssignmentDelegate(val orderListener: OrderCardInteraction?) :
    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(RiderPreAssignment::class.java) {

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        // The holder cast is unchecked and must yield a RiderPreAssignViewHolder; only the binding
        // is checked, with as?.
        val itemData = item as RiderPreAssignment
        (holder as RiderPreAssignViewHolder).binding.also {
            (it as? RiderPreAssignmentBinding)?.apply {
                tvPreRiderTitle.text = itemData.title
                // The subtitle is hidden through setTextOrHide, while the title is assigned
                // directly.
                tvPreRiderSubtitle.setTextOrHide(itemData.subtitle)
                // The extra rider view receives the whole order item together with
                // isShouldShowExtraRiderSnippet, and decides from them what to show.
                extraRiderView.bindOrderItem(itemData.orderItem, itemData.isShouldShowExtraRiderSnippet)
                icRider.text = itemData.icon
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = RiderPreAssignmentBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_rider_pre_assignment, parent, false)
        )
        val viewHolder = RiderPreAssignViewHolder(binding).apply {

            // The transparent fill with a colored stroke and rounded corners makes only the card's
            // border visible.
            binding.root.applyBackgroundConfig(
                backgroundColor = AppContextHolder.mContext.resources.getColor(
                    com.application.services.partner.R.color.color_transparent,
                    AppContextHolder.mContext.theme
                ),
                cornerRadiusResId = com.application.services.partner.R.dimen.sushi_spacing_micro,
                strokeColor = AppContextHolder.mContext.resources.getColor(
                    com.application.services.partner.R.color.colorSecondaryVariant,
                    AppContextHolder.mContext.theme
                ),
                strokeWidthResId = com.application.services.partner.R.dimen.sushi_spacing_pico
            )
            binding.extraRiderView.setDebouncedClick(ExtraRiderClickListener(this,this@RiderPreAssignmentDelegate))

            binding.tvPreRiderTitle.setDebouncedClick(RiderPreAssignClickHandler(this, this@RiderPreAssignmentDelegate))


            // subtitleAction converted with toInt() becomes the card action id, sent with the
            // holder's adapterPosition and order item. A null subtitleAction, item or orderItem
            // skips the call, and a null orderListener does nothing.
            binding.tvPreRiderSubtitle.setDebouncedClick{ _: View, _: View ->
                item?.subtitleAction?.toInt()?.let { cid ->
                item?.orderItem?.let { orderItemData ->
                    orderListener?.onCardAction(cId = cid, adapterPosition, orderItemData)
                }
            } }
        }
        return viewHolder
    }

}
