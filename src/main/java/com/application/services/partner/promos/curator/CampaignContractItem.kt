package com.application.services.partner.promos.curator

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** One clause of the campaign contract: its id and the text shown for it. */
data class CampaignContractItem(
    val id: Int?,
    val infoText: String?
) : ListItem
