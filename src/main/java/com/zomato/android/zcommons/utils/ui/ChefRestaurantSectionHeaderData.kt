package com.zomato.android.zcommons.utils.ui

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * A section header of a chef restaurant page, as handed to its taps: its title and tap action.
 */
data class ChefRestaurantSectionHeaderData(
    val title: TextData2? = null,
    val clickAction: ActionItemData? = null
) : Serializable
