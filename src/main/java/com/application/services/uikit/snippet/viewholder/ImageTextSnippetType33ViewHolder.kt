/*
 * View holder for ImageTextSnippetType33Data over a left-icon image layout binding; it adds no
 * members, so ViewBindingViewHolder does all the binding.
 */
package com.application.services.uikit.snippet.viewholder

import com.application.services.uikit.databinding.LeftIconImageBinding as ImageTextSnippet33LayoutBinding
import com.application.services.uikit.snippet.ImageTextSnippetType33Data
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ImageTextSnippetType33ViewHolder(binding: ImageTextSnippet33LayoutBinding) :
    ViewBindingViewHolder<ImageTextSnippetType33Data>(binding)
