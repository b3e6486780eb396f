package com.application.services.partner.promos.viewrenderers

/**
 * The promo dropdown input row, named PromoDropdownInputItem by its view holder and the value
 * selector sheet.
 */
typealias PromoDropdownInputItem = PromoDropdownInputRVData
