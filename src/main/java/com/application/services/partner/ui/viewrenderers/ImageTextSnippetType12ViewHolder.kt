/*
 * Wraps an inflated ImageTextSnippetType12Binding in a view-binding holder whose bound item is
 * typed as TwoTextModel.
 */
package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.databinding.ImageTextSnippetType12Binding
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ImageTextSnippetType12ViewHolder(binding: ImageTextSnippetType12Binding) : ViewBindingViewHolder<TwoTextModel>(binding)
