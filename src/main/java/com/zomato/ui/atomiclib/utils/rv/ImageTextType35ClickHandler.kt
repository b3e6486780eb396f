package com.zomato.ui.atomiclib.utils.rv

/**
 * A view that shows one item handed to it through setItem (the nitro overlay, the no-content view).
 */
interface ImageTextType35ClickHandler<T> {
    fun setItem(item: T)
}
