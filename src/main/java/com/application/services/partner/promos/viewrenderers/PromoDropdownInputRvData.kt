package com.application.services.partner.promos.viewrenderers

/** The promo dropdown input row: [PromoDropdownInputRVData]. */
typealias PromoDropdownInputRvData = PromoDropdownInputRVData
