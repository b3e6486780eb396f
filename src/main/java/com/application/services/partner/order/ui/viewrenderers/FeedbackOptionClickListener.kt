/*
 * Moves a feedback question's selection forward on each click by clearing isSelected on the
 * current option and adding one to selectedInputIndex, then lets
 * FeedbackInputQuestionDelegate.selectOption redraw the binding.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.order.FeedbackInputQuestion
import com.application.services.partner.order.databinding.RbtFeedbackBinding
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class FeedbackOptionClickListener(
    private val holder: ViewBindingViewHolder<*>,
    private val renderer: FeedbackInputQuestionDelegate,
    private val binding: RbtFeedbackBinding
) : View.OnClickListener {

    override fun onClick(v: View?) {
        (holder.item as FeedbackInputQuestion?)?.run {
            val index = selectedInputIndex

            // With index 3 and three options, getOrNull yields null, so nothing is cleared, yet
            // the index still becomes 4.
            this@run.question.options?.getOrNull(index)?.isSelected= false
            selectedInputIndex = index + 1


            FeedbackInputQuestionDelegate.selectOption(renderer, binding, holder as ViewBindingViewHolder<FeedbackInputQuestion>, this)
        }

    }
}
