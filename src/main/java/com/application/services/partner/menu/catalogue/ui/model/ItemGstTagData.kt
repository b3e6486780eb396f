package com.application.services.partner.menu.catalogue.ui.model

/** The item gst tag row of the catalogue edit screen: [ItemGstTagRVData]. */
typealias ItemGstTagData = ItemGstTagRVData
