package com.zomato.android.zcommons.baseinterface

/**
 * Receives the commons tag resolved by its hosting fragment, so that it can pick the click action
 * handler and network settings registered for that tag.
 */
interface BottomSheetHost {
    fun setCommonsTag(tag: String)
}
