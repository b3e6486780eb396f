package com.zomato.android.zcommons.v2_filters.viewmodel

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * A banner shown for a while on a page (saved tip, pure veg fleet): its id, title and tap action.
 */
data class TemporaryBannersData(
    val id: String? = null,
    val title: TextData2? = null,
    val clickAction: ActionItemData? = null
) : Serializable
