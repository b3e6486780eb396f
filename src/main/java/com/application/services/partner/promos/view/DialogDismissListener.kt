package com.application.services.partner.promos.view

/** The promo list page's name for the popup banner's dismiss listener (takes the show time). */
typealias DialogDismissListener = PopupDismissListener
