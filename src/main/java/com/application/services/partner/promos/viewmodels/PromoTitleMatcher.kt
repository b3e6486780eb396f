/*
 * Predicate matching list items that are ExpandableSelectableActionData whose headerId equals the
 * shared Ref's current element, so the compared title can change between calls.
 */
package com.application.services.partner.promos.viewmodels

import com.application.services.partner.promos.viewrenderers.ExpandableSelectableActionData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlin.jvm.internal.Ref

class PromoTitleMatcher(
    private val titleRef: Ref.ObjectRef<String>
) : (ListItem) -> Boolean {
    override fun invoke(listItem: ListItem): Boolean {
        return listItem is ExpandableSelectableActionData && listItem.headerId == titleRef.element
    }

}
