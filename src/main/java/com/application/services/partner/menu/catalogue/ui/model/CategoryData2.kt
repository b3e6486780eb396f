package com.application.services.partner.menu.catalogue.ui.model

/** The category row of the catalogue edit screen: [CategoryRVData]. */
typealias CategoryData2 = CategoryRVData
