/*
 * Tests whether a Value belongs to the expandable list section that a renderer item heads, by
 * comparing the value's id with that section's headerId.
 */
package com.application.services.partner.promos.models.state

import com.application.services.partner.promos.models.network.createpromos.Value
import com.application.services.partner.promos.viewrenderers.ExpandableSelectableActionData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A [value] matches if its `id`
 *  == [itemList].headerId.
 */
class ListRendererKeyPredicate(val itemList: ListItem) : (Value?) -> Boolean {

    override fun invoke(value: Value?): Boolean {
        // The cast throws ClassCastException for any other ListItem type, so callers must pass
        // ExpandableSelectableActionData.
        return value?.id == (itemList as ExpandableSelectableActionData).headerId
    }
}
