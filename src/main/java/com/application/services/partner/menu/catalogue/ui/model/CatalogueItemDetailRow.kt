package com.application.services.partner.menu.catalogue.ui.model

/** The price and tax row of the catalogue edit screen: [PriceInfoType2RVData]. */
typealias CatalogueItemDetailRow = PriceInfoType2RVData
