package com.application.services.partner.promos.viewrenderers

/** The detail page's header row under the name the ads observers read it by. */
typealias PromoDetailHeaderRVData = PromoDetailHeaderRvData
