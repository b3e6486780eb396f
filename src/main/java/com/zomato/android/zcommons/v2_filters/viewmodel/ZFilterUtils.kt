package com.zomato.android.zcommons.v2_filters.viewmodel

/**
 * Keys of the filters page's bottom buttons.
 */
object ZFilterUtils {
    const val CLEAR_ALL = "clear_all"
    const val APPLY = "apply"
}
