/*
 * Pairs the catalogue list with its coverage data; either may be null.
 */
package com.application.services.partner.menu.home.network.model

data class MenuItemInfoCoverageDataCuratorModel(
    val catalogues: List<Catalogue>?,
    val itemInfoCoverageData:MenuItemInfoCoverageData?
)
