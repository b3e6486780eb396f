/*
 * Opens a fixed GSTIN-update deep link through the fragment's context, but only when invoked with
 * a manual click.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import io.perfmark.NavigationHelpers

/** Opens the GSTIN update link. */
class GstinUpdateLambda(
    private val fragment: EditCatalogueFragment,
) : (Boolean?) -> Unit {
    override fun invoke(isManualClick: Boolean?) {
        // False and null do nothing, as does a fragment that has no context.
        if (isManualClick == true) {
            fragment.getContext()?.let {
                NavigationHelpers.openDeepLink(
                    it,
                    "example-partner://update-gstin",
                    null
                )
            }
        }
    }
}
