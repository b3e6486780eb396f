/*
 * Binds a rider-rating row whose star value comes from the question's selected option. Until the
 * item is marked selected, the rating view accepts input and shows the question text; once
 * selected, input is locked, a green tick response line appears and the question text becomes a
 * fixed rating label. Click and rating listeners are attached once per holder and forward events
 * to this delegate's interaction listener.
 */
package com.application.services.partner.order.ui.viewrenderers

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.data.model.order.RiderRateRatingModel
import com.application.services.partner.order.databinding.ItemRiderRatingBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.zomato.sushilib.atoms.drawables.IconDrawable

class RiderRateRatingAdapterDelegate(universalInteractionListener: ItemActionListener) :
    ItemViewBinder<RiderRateRatingModel, RecyclerView.ViewHolder>(RiderRateRatingModel::class.java) {
    val interactionListener: ItemActionListener =
        universalInteractionListener

    override fun bind(
        item: RiderRateRatingModel,
        holder: RecyclerView.ViewHolder
    ) {
        val viewHolder = holder as ViewBindingViewHolder<*>
        val binding = viewHolder.binding as? ItemRiderRatingBinding ?: return
        // The selected option's name is parsed as the rating, so a name of "4" gives 4; with no
        // question, options or selection it is -1, and a non-numeric name throws.
        val rating = item.question?.optionsList?.find { it.isSelected }?.optionName?.toInt() ?: -1
        binding.ratingView.setCurrentRating(rating)
        // Input is disabled once the item is selected, so the shown rating stays fixed.
        binding.ratingView.ratingEnabled = !(item.isSelected)
        if (item.isSelected){
            binding.responseText.visibility = View.VISIBLE
            // The tick icon is rebuilt on each selected bind and sized to the small text size.
            val iconDrawable = IconDrawable.IconDrawableBuilder(viewHolder.itemView.context)
            iconDrawable.setIcon(AppContextHolder.getString(R.string.iconfont_tick_circle))
            iconDrawable.iconDrawable.setColor(AppContextHolder.getColor(R.color.sushi_green_500))
            iconDrawable.setTextSize(AppContextHolder.getDimension(R.dimen.sushi_textsize_100).toInt())
            binding.responseText.setCompoundDrawablesWithIntrinsicBounds( iconDrawable.iconDrawable, null, null, null);
            binding.responseText.compoundDrawablePadding = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
            binding.questionText.text = AppContextHolder.getString(R.string.rating_for_the_rider)
            binding.ratingView.updateBlocksVisibility()
        } else {
            // Hiding the response here clears it when a selected row's holder is reused for an
            // unselected item.
            binding.responseText.visibility = View.GONE
            binding.questionText.text = item.question?.questionName
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemRiderRatingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )
        val viewHolder = ViewBindingViewHolder<RiderRateRatingModel>(binding)
        // Both listeners read holder.item when an event fires, so they follow whatever item the
        // holder is later bound to.
        binding.root.setDebouncedClick(RiderRatingClickHandler(this, viewHolder))
        binding.ratingView.deliveryRatingListener = RiderRatingChangeListener(this, viewHolder)
        return viewHolder
    }
}
