/*
 * Forwards a tap on an option button to the delegate's universalInteractionListener. The holder's
 * item and adapterPosition are read at tap time, so a recycled holder reports its current binding.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.order.QuestionOption
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class OptionClickHandler(
    private val delegate: QuestionOptionDelegate, private val optionHolder: ViewBindingViewHolder<QuestionOption>
) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        delegate.universalInteractionListener.onItemClicked(optionHolder.item, optionHolder.adapterPosition)
    }
}
