/*
 * Wraps a parcelable request to scroll the catalogue edit screen to a section.
 */
package com.application.services.partner.menu.catalogue.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

class EditCatalogueSection {

    /**
     * Only isConsumed is mutable.
     */
    @Parcelize
    data class EditCatalogueScrollInfo(
        val shouldScroll: Boolean = false,
        val sectionId: String? = null,
        var isConsumed: Boolean = false
    ) : Parcelable
}
