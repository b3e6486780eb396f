package com.application.services.partner.promos.viewrenderers

import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * Redraws a group after its expand toggle: the header's icon rotation and its child rows (the
 * inputs while expanded, none while collapsed) follow the item's isExpanded.
 */
fun ExpandableListWithHeaderInputVR.submitChildList(
    data: ExpandableListWithHeaderInputRVData,
    holder: ViewBindingViewHolder<*>,
) = bind(data, holder)
