package com.application.services.partner.menu.catalogue.ui.fragment

import kotlin.jvm.internal.Lambda

/**
 * Passes the received loading flag to the edit catalogue screen.
 */
class EditCatalogueBooleanHandler(val fragment: EditCatalogueFragment) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(flag: Boolean) {
        // The flag is passed through unchanged.
        fragment.updateLoadingState(flag)
    }
}
