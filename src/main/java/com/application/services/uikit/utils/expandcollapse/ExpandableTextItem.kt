/*
 * Expandable item with a starting expanded flag that builds its two text items for a given state.
 */
package com.application.services.uikit.utils.expandcollapse

import com.application.services.uikit.snippet.TwoTextExpandableItems
import com.application.services.uikit.utils.recyclerview.data.list.HasPairs

interface ExpandableTextItem<T> : ExpandableItem, HasPairs{

    val isInitiallyExpanded: Boolean
    fun createTwoTextItems(isExpanded:Boolean): TwoTextExpandableItems

}
