package com.application.services.partner.soa.soa

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The payout cycle details screen's result: the rows of its list. */
typealias PayoutCycleDetailsResData = List<ListItem>
