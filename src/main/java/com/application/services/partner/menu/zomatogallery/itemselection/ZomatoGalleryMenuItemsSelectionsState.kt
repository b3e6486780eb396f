package com.application.services.partner.menu.zomatogallery.itemselection

import android.os.Bundle
import com.application.services.partner.menu.home.network.model.Catalogue
import com.application.services.partner.utils.OneShotValue

/**
 * State of the screen that maps a gallery photo to menu items: the item rows, the catalogues
 * ticked so far, whether the mapping call runs, and one-shot navigation (result bundle) and error
 * message values.
 */
data class ZomatoGalleryMenuItemsSelectionsState(
    val items: List<Any> = emptyList(),
    val selectedCatalogues: List<Catalogue> = emptyList(),
    val isLoading: Boolean = false,
    val navigation: OneShotValue<Bundle>? = null,
    val errorMessage: OneShotValue<String?>? = null
)
