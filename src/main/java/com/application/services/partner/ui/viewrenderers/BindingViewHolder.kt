/*
 * Holds an inflated status-row binding for a list cell whose bound item is a ClickableTextModel.
 */
package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.databinding.ItemStatusRowBinding
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class BindingViewHolder(binding: ItemStatusRowBinding) : ViewBindingViewHolder<ClickableTextModel>(binding)
