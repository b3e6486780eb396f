package com.zomato.android.zcommons.v2_filters.viewmodel

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * A list of places (the wheeler section): each item is one place row that can be tapped.
 */
data class ImageTextType25SnippetData(
    val items: List<ImageTextType25SnippetDataItem>? = null
) : Serializable {

    /**
     * One place row: its title and tap action.
     */
    data class ImageTextType25SnippetDataItem(
        val title: TextData2? = null,
        val clickAction: ActionItemData? = null
    ) : Serializable
}
