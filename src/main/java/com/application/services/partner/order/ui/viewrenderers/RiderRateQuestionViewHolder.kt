/*
 * View holder for a rider rating question row that carries a mutable options list, kept per holder
 * and not cleared by anything here.
 */
package com.application.services.partner.order.ui.viewrenderers

import com.application.services.partner.data.model.order.RiderRateQuestionModel
import com.application.services.partner.order.databinding.RiderRateQuestionBinding
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class RiderRateQuestionViewHolder(binding: RiderRateQuestionBinding) :
    ViewBindingViewHolder<RiderRateQuestionModel>(binding) {
    val options = arrayListOf<Any>()
}
