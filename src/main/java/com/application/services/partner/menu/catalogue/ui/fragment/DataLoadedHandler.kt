/*
 * Passes each resource it receives to the fragment's handleSaveResult, so it can serve as a plain
 * function callback.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.data.Resource

class DataLoadedHandler(
    private val fragment: EditCatalogueFragment,
) : (Resource<*>) -> Unit {
    override fun invoke(p1: Resource<*>) {
        fragment.handleSaveResult(p1)
    }
}
