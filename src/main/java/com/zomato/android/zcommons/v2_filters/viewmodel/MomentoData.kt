package com.zomato.android.zcommons.v2_filters.viewmodel

import java.io.Serializable

/**
 * Names the page state a momento entry belongs to: the page id and the kind of state.
 */
open class MomentoData(
    val pageId: String? = null,
    val type: String? = null
) : Serializable
