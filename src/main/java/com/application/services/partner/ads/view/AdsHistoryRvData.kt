package com.application.services.partner.ads.view

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The rows of the ads history list ([curators]) and the offset of the page that produced them
 * ([listId]).
 */
data class AdsHistoryRvData(
    val curators: List<ListItem>,
    val listId: Int,
)
