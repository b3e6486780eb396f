package com.application.services.partner.promos.curator

import com.application.services.partner.promos.models.network.campaigncontract.CampaignContractResponse
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Turns the campaign contract response into one row per clause; clauses without text are left out.
 */
class CampaignContractCurator {

    fun curateContract(response: CampaignContractResponse?): List<ListItem> =
        response?.campaignContract?.campaignContractData.orEmpty()
            .filter { !it.info.isNullOrBlank() }
            .map { CampaignContractItem(id = it.id, infoText = it.info) }
}
