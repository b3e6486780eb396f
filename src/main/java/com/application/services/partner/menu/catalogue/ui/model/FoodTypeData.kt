package com.application.services.partner.menu.catalogue.ui.model

/** The food type row of the catalogue edit screen: [FoodTypeRVData]. */
typealias FoodTypeData = FoodTypeRVData
