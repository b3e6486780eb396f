/*
 * Routes taps on rows of a PayoutCycleDetailsFragment list by row type. A ClickableSnippet and its
 * position go to the adapter's n call, and the adapter takes the list passed back. A title row or
 * another click-action provider hands its click action to the fragment's interaction helper.
 */
package com.application.services.partner.soa.soa

import com.application.services.uikit.snippet.ClickableSnippet
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.expandcollapse.ExpandableGroupItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlinx.coroutines.n

class ClickListener(
    val fragment: PayoutCycleDetailsFragment
) : ItemActionListener {

    override fun onItemClicked(
        item: ListItem?,
        position: Int
    ) {
        // Branches are tried in order, so a row matching several types takes the first. A null row
        // or any other type does nothing.
        when {
            item is ClickableSnippet -> {
                // Toggle the expandable group and show the resulting list
                fragment.adapter?.n(
                    item as ExpandableGroupItem,
                    position
                ) { newList ->
                    fragment.adapter?.submitList(newList)
                }
            }
            item is TitleData -> {
                val snippetData = item as TitleData
                // The title's action wins over the subtitle's, which wins over the row's own. If
                // all three are null, null reaches handleClick.
                val clickAction = snippetData.title?.clickAction ?: snippetData.subtitle?.clickAction ?: snippetData.clickAction
                fragment.interactionHelper.handleClick(clickAction)
            }
            item is ClickActionProvider -> {
                fragment.interactionHelper.handleClick(item.clickAction)
            }
        }
    }

    override fun onItemChanged(
        item: ListItem?,
        position: Int,
        value: String?
    ) {
    }
}
