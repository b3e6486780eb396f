/*
 * Mirrors the POS details load state onto the fragment. The progress bar shows only while loading,
 * and only if no web view URL is present, and successful details are bound to the fragment.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.PosDetails

class PosPlaceHolderStateObserver(
    private val fragment: PosPlaceHolderOrderFragment
) : Function1<Resource<PosDetails?>, Unit> {

    override fun invoke(resource: Resource<PosDetails?>) {
        // While a web view URL exists, the progress bar's visibility is left as it is.
        if (!fragment.hasWebViewUrl.value) {
            fragment.binding?.posProgress?.visibility = if (resource.status == Resource.Status2.LOADING) View.VISIBLE else View.GONE
        }
        if (resource.status == Resource.Status2.SUCCESS) {
            val details = resource.data as? PosDetails
            // A success that carries null or non-PosDetails data binds nothing.
            if (details == null) return
            fragment.bindPosDetails(details)
        }
    }
}
