/*
 * Renders each rider-rating reason option as a button in a recycler list. A selected option gets
 * button type 0 and the green color, an unselected one type 1 and the secondary text color, so
 * rebinding after a selection change updates the look. Colors are resolved from
 * AppContextHolder.mContext and its theme, not from the parent's context. createViewHolder
 * attaches the debounced RatingReasonClickListener once per holder, giving it this renderer and
 * the holder; bindViewHolder only updates text and appearance.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.databinding.ButtonPairBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class RatingReasonButtonVR(val universalInteractionListener: ItemActionListener) : ItemViewBinder<RiderRateQuestionOptionModel, ReasonViewHolder>(RiderRateQuestionOptionModel::class.java) {

    override fun bindViewHolder(item: RiderRateQuestionOptionModel, rvContainer: ReasonViewHolder) {

        val resources = AppContextHolder.mContext.resources
        // The button comes from the holder's lazy value, so it is created on first access and
        // reused on later binds.
        rvContainer.reasonButtonLazy.value.apply {
            text = item.name
            buttonType = if (item.isSelected) 0 else 1
            setButtonColor(if (item.isSelected) resources.getColor(R.color.sushi_green_600, AppContextHolder.mContext.theme) else resources.getColor(R.color.textColorSecondary, AppContextHolder.mContext.theme))
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.rating_reason_button, parent, false)
        val binding = ButtonPairBinding.bind(itemView)
        val viewHolder = ReasonViewHolder(binding)
        binding.root.setDebouncedClick(RatingReasonClickListener(this, viewHolder))
        return viewHolder
    }
}
