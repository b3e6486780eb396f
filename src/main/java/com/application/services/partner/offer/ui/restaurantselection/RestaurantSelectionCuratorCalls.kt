package com.application.services.partner.offer.ui.restaurantselection

/**
 * The curator's companion builders under the instance form the selection use case and curation
 * coroutine call them by (curator.createWarningText / curator.createBackground).
 */
fun RestaurantSelectionCurator.createWarningText(item: RestaurantSelectionResModel?, listContentType: Int) =
    RestaurantSelectionCurator.createWarningText(item, listContentType)

fun RestaurantSelectionCurator.createBackground(mappedItem: RestaurantSelectionResModel?, listContentType: Int) =
    RestaurantSelectionCurator.createBackground(mappedItem, listContentType)
