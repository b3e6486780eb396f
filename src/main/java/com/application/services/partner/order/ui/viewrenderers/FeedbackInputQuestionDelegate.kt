/*
 * Renders a feedback question whose answer is picked by stepping through a list of options, with a
 * submit button for some input types. createViewHolder inflates the layout and wires the add,
 * reduce and submit clicks to listener objects built from the holder and this delegate. bind sets
 * the title and calls bindButtons. The companion functions are shared with those listeners:
 * bindButtons derives the button states and the shown option from selectedInputIndex, and
 * selectOption redraws the buttons and reports the chosen option to interactionListener.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.data.model.order.FeedbackInputQuestion
import com.application.services.partner.order.databinding.RbtFeedbackBinding
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class FeedbackInputQuestionDelegate(val interactionListener: ItemActionListener) :
    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(FeedbackInputQuestion::class.java) {
    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val itemData = item as FeedbackInputQuestion
        ((holder as ViewBindingViewHolder<*>).binding as? RbtFeedbackBinding)?.apply {
            prepTitleText.text = itemData.question.title
            bindButtons(itemData, this)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val z = RbtFeedbackBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_view_preparation_time, parent, false)
        )
        val holder = ViewBindingViewHolder<FeedbackInputQuestion>(z)
            .apply {
                // The add and reduce listeners receive the binding itself and the reduce listener
                // also gets 0, while the submit listener receives only 0, the holder and this
                // delegate.
                with(FeedbackOptionClickListener(holder = this, this@FeedbackInputQuestionDelegate, z)) {
                    z.stepAddText.setOnClickListener(this)
                }
                with(OrderOverflowClickListener(holder = this, this@FeedbackInputQuestionDelegate, z, 0)) {
                    z.stepReduceText.setOnClickListener(this)
                }
                z.submitButton.setOnClickListener(
                    OrderActionClickListener(
                        0,
                        this,
                        this@FeedbackInputQuestionDelegate
                    )
                )

            }
        return holder
    }

    companion object {
        fun selectOption(
            interactionListener: FeedbackInputQuestionDelegate,
            z: RbtFeedbackBinding,
            holder: ViewBindingViewHolder<FeedbackInputQuestion>,
            itemDetail: FeedbackInputQuestion
        ) {
            // The buttons are redrawn before reporting, so their enabled states and label match
            // selectedInputIndex as it is when this is called.
            bindButtons(itemDetail, z)
            // An index outside the options, or null options, gives null, and the listener is still
            // called with a null item.
            val optionData = itemDetail.question.options?.getOrNull(
                itemDetail.selectedInputIndex
            )?.apply {
                isSelected = true
            }
            interactionListener.interactionListener.onItemClicked(
                item = optionData,
                holder.adapterPosition
            )
        }

        fun bindButtons(itemData: FeedbackInputQuestion, z: RbtFeedbackBinding) {
            // Submit is visible only for the two widget input types; any other value, including
            // null, hides it.
            z.submitButton.visibility =
                if (itemData.question.inputType == "INPUT_WIDGET"
                    || itemData.question.inputType == "INPUT_WIDGET_RBT"
                )
                    VISIBLE
                else
                    GONE
            // With three options, index 0 disables reduce and enables add (0 < 2), and index 2
            // enables reduce and disables add. Null options give an upper bound of 0 and an empty
            // list has lastIndex -1, so add stays disabled in both cases.
            z.stepReduceText.isEnabled = itemData.selectedInputIndex > 0
            z.stepAddText.isEnabled =
                itemData.selectedInputIndex < (itemData.question.options?.lastIndex ?: 0)
            // When there is no option at the index, timeText keeps whatever text it had before.
            itemData.question.options?.getOrNull(itemData.selectedInputIndex)?.let {
                z.timeText.text = it.optionName
            }
        }
    }
}
