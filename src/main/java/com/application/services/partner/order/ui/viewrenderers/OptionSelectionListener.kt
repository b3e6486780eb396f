/*
 * Updates which options of a feedback question are selected, then passes the click on to the
 * renderer's listener. Single-select and button questions keep only the clicked option selected,
 * while multi-select questions toggle it.
 */
package com.application.services.partner.order.ui.viewrenderers

import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.data.model.order.FeedbackQuestion
import com.application.services.partner.data.model.order.QuestionOption
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class OptionSelectionListener(
    private val questionHolder: ViewBindingViewHolder<FeedbackQuestion>, private val recyclerView: RecyclerView, private val adapterListener: FeedbackQuestionRenderer
) : ItemActionListener {

    override fun onItemClicked(listItem: ListItem?, position: Int) {
        (questionHolder.item?.questionType)?.let { type ->
            when (type) {
                "SINGLE_SELECT", "BUTTON" -> {
                    // Only an option equal to the clicked item stays selected; if the item is not
                    // in the list, every option ends up cleared.
                    questionHolder.item?.optionsList?.forEach {
                        it.isSelected = it == listItem
                    }
                    // The whole list is refreshed because any number of options may have changed
                    // state.
                    recyclerView.adapter?.notifyDataSetChanged()
                }

                "MULTI_SELECT" -> {
                    // Only the clicked option changes, so only its position is refreshed.
                    val clickedOption = listItem as QuestionOption
                    clickedOption.isSelected = !clickedOption.isSelected
                    recyclerView.adapter?.notifyItemChanged(position)
                }
            }
        }
        // Runs even for a null or unrecognised question type, and passes the question's position,
        // not the option's.
        adapterListener.universalInteractionListener.onItemClicked(listItem, questionHolder.adapterPosition)
    }

    override fun onItemChanged(item: ListItem?, position: Int, updateType: String?) {
        // Not used
    }
}
