package com.zomato.android.zcommons.v2_filters.viewmodel

/**
 * The sheet title shown before the current view state, kept to go back to it.
 */
data class PreviousState(val title: String?)
