package com.application.services.partner.promos.viewrenderers

/** The dropdown input row's holder, under the name its renderer uses. */
typealias PromoDetailsViewHolder = PromoDropdownInputViewHolder
