package com.zomato.android.zcommons.v2_filters.viewmodel

import java.io.Serializable

/**
 * An item of a Section: its position in the section's list.
 */
data class Item(
    val position: Int? = null
) : Serializable
