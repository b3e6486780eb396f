package com.application.services.partner.promos.viewrenderers

/**
 * The titled image row, named ImageRvData2 by the intro page and its renderer.
 */
typealias ImageRvData2 = ImageRVData
