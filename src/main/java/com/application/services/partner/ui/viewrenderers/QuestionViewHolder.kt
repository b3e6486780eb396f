package com.application.services.partner.ui.viewrenderers

import androidx.viewbinding.ViewBinding
import com.application.services.partner.ui.viewmodels.Tag2
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * The holder of an NPS question row; [predicate] decides which tag taps restyle their button.
 */
class QuestionViewHolder(binding: ViewBinding) : ViewBindingViewHolder<NPSQuestionRVData>(binding) {

    var predicate: ItemPredicate? = null

    companion object {
        /** Restyles [button] for the selection state of [tag] (NpsQuestionRenderer's tag style). */
        fun updateButtonState(button: ZButton, tag: Tag2) = NpsQuestionRenderer.applyButtonStyle(button, tag)
    }
}
