/*
 * Passes every Resource it receives, whatever its status, straight to the fragment's
 * handleSaveResult.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.data.Resource

internal class EditCatalogueDataObserver(
    private val fragment: EditCatalogueFragment,
) : (Resource<*>) -> Unit {
    override fun invoke(value: Resource<*>) {
        fragment.handleSaveResult(value)
    }
}
