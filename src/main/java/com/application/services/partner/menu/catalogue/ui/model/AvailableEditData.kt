package com.application.services.partner.menu.catalogue.ui.model

/** The available edit row of the catalogue edit screen: [AvailableEditRVData]. */
typealias AvailableEditData = AvailableEditRVData
