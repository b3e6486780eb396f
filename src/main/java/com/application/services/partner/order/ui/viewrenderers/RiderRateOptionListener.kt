/*
 * Handles taps inside a rider rating question's option list. An option tap flips its selection,
 * mirrors it into the holder's options, redraws the list, forwards the tap to the renderer's
 * shared listener, and makes the submit button blue and enabled. A question tap is only forwarded.
 */
package com.application.services.partner.order.ui.viewrenderers

import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.model.order.RiderRateQuestionModel
import com.application.services.partner.order.databinding.ItemRiderRateQuestionBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class RiderRateOptionListener(
    private val holder: RiderRateQuestionViewHolder,
    private val recyclerView: RecyclerView,
    private val renderer: RiderRateQuestionViewRenderer,
    private val binding: ItemRiderRateQuestionBinding
) : ItemActionListener {
    override fun onItemClicked(item: ListItem?, position: Int) {
        if (item is RiderRateQuestionOptionModel) {
            item.isSelected = !item.isSelected
            (holder.options as MutableList<RiderRateQuestionOptionModel>).firstOrNull {
                it.optionId == item.optionId
            }?.let {
                it.isSelected = item.isSelected
            }
            // Full refresh, so every visible option redraws with its current selection.
            recyclerView.adapter?.notifyDataSetChanged()
            renderer.universalInteractionListener.onItemClicked(item, position)
            with(binding) {
                btnSubmitRating.setButtonColor(
                    AppContextHolder.mContext.resources.getColor(
                        R.color.sushi_blue_500,
                        AppContextHolder.mContext.theme
                    )
                )
                btnSubmitRating.isEnabled = true
            }
        } else if (item is RiderRateQuestionModel) {
            renderer.universalInteractionListener.onItemClicked(item, position)
        }
    }

    override fun onItemChanged(item: ListItem?, position: Int, text: String?) {

    }
}
