/*
 * Renders a radio option row in a promo list that carries start and end date buttons.
 * bindViewHolder fills the texts, tag, divider and checked state from the item. createViewHolder
 * wires three debounced click targets on the same holder: the start date button, the end date
 * button and the whole row. Each click builds a fresh handler from this renderer and the holder,
 * then invokes it with the clicked view passed as both arguments.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.promos.databinding.RadioDatesInputRowViewBinding
import com.application.services.partner.promos.viewmodels.PromoListCallbacks
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide

/**
 * The callbacks are not read inside this class itself; the click handlers receive the renderer
 * instance, through which they are reachable.
 */
class RadioInputDatesVR(
    val interactionListener: PromoListCallbacks? = null,
) : ItemViewBinder<RadioInputDatesRVData, ViewBindingViewHolder<*>>(
    RadioInputDatesRVData::class.java,
) {

    /**
     * Binding only takes effect when the holder's binding is a RadioDatesInputRowViewBinding;
     * otherwise the row keeps whatever it showed before.
     */
    override fun bindViewHolder(item: RadioInputDatesRVData, holder: ViewBindingViewHolder<*>) {
        (holder.binding as? RadioDatesInputRowViewBinding)?.let { binding ->
            binding.tvTitle.setTextOrHide(item.title)
            binding.tvSubtitle.setTextOrHide(item.subTitle)
            binding.recommendedTag.isVisible = item.isRecommended
            binding.bottomDivider.isVisible = item.enabled
            binding.radioButton.isChecked = item.selected
            binding.btnStartDate.setTextOrHide(item.startDateButtonData.buttonText)
            binding.btnEndDate.setTextOrHide(item.endDateButtonData.buttonText)
            // Date pickers are only shown for the selected option
            binding.grpDates.isVisible = item.selected
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> {

        val binding = RadioDatesInputRowViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

        val viewHolder = ViewBindingViewHolder<RadioInputDatesRVData>(binding)

        // Every click checks the holder's adapter position first, so a row that was removed or not
        // yet laid out drops the click instead of acting on an old item.
        setDebouncedClick(binding.btnStartDate) {
            when (viewHolder.bindingAdapterPosition) {
                RecyclerView.NO_POSITION -> return@setDebouncedClick
            }
            RadioInputDatesClickListener(this, viewHolder).invoke(binding.btnStartDate, binding.btnStartDate)
        }

        setDebouncedClick(binding.btnEndDate) {
            when (viewHolder.bindingAdapterPosition) {
                RecyclerView.NO_POSITION -> return@setDebouncedClick
            }
            RadioInputDatesClickHandler(this, viewHolder).invoke(binding.btnEndDate, binding.btnEndDate)
        }

        // The row handler is attached to itemView, a separate view from the two date buttons, and
        // has its own position check.
        setDebouncedClick(viewHolder.itemView) {
            when (viewHolder.bindingAdapterPosition) {
                RecyclerView.NO_POSITION -> return@setDebouncedClick
            }
            RadioInputDatesClickHandler2(this, viewHolder).invoke(viewHolder.itemView, viewHolder.itemView)
        }

        return viewHolder
    }
}
