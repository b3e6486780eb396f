package com.zomato.android.zcommons.v2_filters.viewmodel

/**
 * Action types of the requests sent to a filters page.
 */
object FilterActionTypes {
    const val ADD = "add"
}
