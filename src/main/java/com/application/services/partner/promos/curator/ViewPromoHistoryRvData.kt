package com.application.services.partner.promos.curator

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The "view history" button row at the end of the promo list. */
class ViewPromoHistoryRvData : ListItem
