package com.application.services.partner.ads.viewrenderers

/** The info icon's tap on a text row with a tooltip: its tooltip text is copied (PromoAddCustomisationItem). */
typealias CopyTextClickHandler = PromoAddCustomisationItem
