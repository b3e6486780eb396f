/*
 * Shows each QuestionOption as a full-width SushiButton built in code. createViewHolder attaches a
 * debounced OptionClickHandler once per holder, and bind then sets the text, type and colour for
 * each item. Clicks go through the universalInteractionListener given to the constructor.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.data.model.order.AppMessageType
import com.application.services.partner.data.model.order.QuestionOption
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.sushilib.atoms.buttons.SushiButton

class QuestionOptionDelegate(val universalInteractionListener: ItemActionListener) :
    ItemViewBinder<QuestionOption, ViewBindingViewHolder<QuestionOption>>(QuestionOption::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<QuestionOption> {
        val context = parent.context
        val button = SushiButton(context)
        button.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        button.buttonDimension = 2
        val viewHolder = ViewBindingViewHolder<QuestionOption>(button)
        // The listener is attached once, when the holder is created; the handler reads the
        // holder's item at click time, so rebinding needs no new listener.
        button.setOnDebouncedClickListener(OptionClickHandler(this, viewHolder))
        return viewHolder
    }

    override fun bind(item: QuestionOption, holder: ViewBindingViewHolder<QuestionOption>) {
        val button = holder.itemView as SushiButton
        button.text = item.optionName
        // A selected option gets type 0; an unselected one yields null, which falls back to 1.
        button.buttonType = (if (item.isSelected) 0 else null) ?: 1
        // The colour comes from the option's message type through
        // AppMessageType.resolveDefaultTypeColor.
        button.setButtonColor(AppMessageType.resolveDefaultTypeColor(item.messageType))
    }
}
