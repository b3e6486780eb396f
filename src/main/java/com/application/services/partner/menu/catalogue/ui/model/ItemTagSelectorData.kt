package com.application.services.partner.menu.catalogue.ui.model

/** The item tag selector row of the catalogue edit screen: [ItemTagSelectorRVData]. */
typealias ItemTagSelectorData = ItemTagSelectorRVData
