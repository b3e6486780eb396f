package com.application.services.partner.promos.viewrenderers

/** The detail page's header row under the name the detail loader builds it by. */
typealias PromoHeaderItem = PromoDetailHeaderRvData
