/*
 * Marks the captured question as selected, then reports it with the holder's adapter position,
 * read at click time, to the renderer's universal listener, keeping the question from
 * construction.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.order.RiderRateQuestionModel

class RiderRateQuestionClickListener(
    private val question: RiderRateQuestionModel,
    private val owner: RiderRateQuestionViewRenderer,
    private val holder: RiderRateQuestionViewHolder
) : Function2<View, View, Unit> {
    override operator fun invoke(view1: View, view2: View) {
        this.question.setSelected(true)
        owner.universalInteractionListener.onItemClicked(question, this.holder.adapterPosition)
    }
}
