package com.application.services.uikit.utils.recyclerview.helper

import androidx.viewbinding.ViewBinding

/**
 * A view-binding holder for rows that take no swipe gestures; [itemData] is the bound item.
 */
open class NoSwipeViewHolder<T>(binding: ViewBinding) : ViewBindingViewHolder<T>(binding) {

    val itemData: T?
        get() = item
}
