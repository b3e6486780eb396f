/*
 * Holds a button-pair binding for a TwoTextModel row and exposes its root button through a lazy
 * value that is resolved on first access.
 */
package com.application.services.partner.order.ui.viewrenderers

import com.application.services.partner.databinding.ButtonPairBinding
import com.application.services.partner.ui.viewrenderers.TwoTextModel
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ReasonViewHolder(binding: ButtonPairBinding) : ViewBindingViewHolder<TwoTextModel>(binding) {
    val reasonButtonLazy = lazy { binding.rootButton }
}
