package com.application.services.partner.menu.catalogue.ui.model

/** The basic info row of the catalogue edit screen: [BasicInfoRVData]. */
typealias BasicInfoData = BasicInfoRVData
