package com.zomato.android.zcommons.utils.ui

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * A favourites list entry, as handed to its favourite tap: its id, whether it is a favourite, and
 * the action that toggles it.
 */
data class FavouriteListData(
    val id: String? = null,
    val isFavourite: Boolean? = null,
    val clickAction: ActionItemData? = null
) : Serializable
