/*
 * Two-view callback that ignores both views and refreshes the button's state only when the
 * holder's predicate matches the view model and question.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.partner.ui.viewmodels.Tag2
import com.application.services.uikit.customviews.ZButton

class DebouncedClickHandler(val holder:QuestionViewHolder, val viewModel: Tag2, val question: NPSQuestionRVData, val button: ZButton) :
    Function2<View,View,Unit> {
    override fun invoke(p1: View, p2: View) {
        // With no predicate, nothing happens.
        holder.predicate?.apply {
            if(matches(viewModel, question.question)) {
                QuestionViewHolder.updateButtonState(button, viewModel)
            }
        }
    }
}
