package com.application.services.partner.offer.ui.customoffer

import com.application.services.uikit.utils.InputSelectionItem
import com.application.services.uikit.utils.expandcollapse.ExpandableGroupItem
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/*
 * The custom offer form's names for the list kit's members (the kit declares them as functions, which Kotlin does
 * not read as properties).
 */

/** The rows nested under an expandable group. */
internal var ExpandableGroupItem.children: List<ListItem>
    get() = getChildren()
    set(value) = setChildren(value)

/** The rows nested under an expandable group, as the custom offer view model reads them. */
internal fun ExpandableGroupItem.childItems(): List<ListItem> = getChildren()

/** The key/value pairs a form row adds to the create request. */
internal val KeyedListItem.requestParams: List<Pair<String, String>>
    get() = getRequestParams()

/** The key/value pairs a form row adds to the analytics event. */
internal val KeyedListItem.analyticsParams: List<Pair<String, String>>
    get() = getAnalyticsParams()

/** The picked option's text, as the list selector row shows it. */
internal val InputSelectionItem.RadioSelectionItem.displayText3: String?
    get() = displayText

/** The picked option's value, as the list selector row submits it. */
internal val InputSelectionItem.RadioSelectionItem.value3: String
    get() = value
