package com.application.services.partner.base.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * An entry row of the growth home that opens one of the growth sections: [actionType] 0 for
 * promos, 1 for ads (with [openCampaigns] to land on the running campaigns) and 2 for offers.
 */
data class GrowthHomeRvData(
    val actionType: Int?,
    val openCampaigns: Boolean? = null,
) : ListItem
