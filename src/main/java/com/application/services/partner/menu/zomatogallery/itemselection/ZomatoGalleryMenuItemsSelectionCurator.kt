package com.application.services.partner.menu.zomatogallery.itemselection

/**
 * Builds the rows of the gallery item-selection screen; its work lives in
 * curateMenuItemsForSelectionCoroutine and getMenuItemsListCoroutine.
 */
class ZomatoGalleryMenuItemsSelectionCurator
