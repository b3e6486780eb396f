package com.application.services.partner.menu.itemselection

/**
 * Builds the rows of the single item-selection screen; its work lives in
 * getMenuItemsListCoroutine and loadCuratedItems, which take it as their curator.
 */
class MenuItemSelectionCurator
