/*
 * Renders a support option from a resource. The progress bar shows only while loading. A
 * successful result whose data is a SupportOption is stored on the fragment before the fragment
 * renders it.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.responses.SupportOption

class SupportOptionStateObserver(private val fragment: SupportOptionDetailFragment) :
    (Resource<*>) -> Unit {
    /**
     * Shows the progress bar while loading and renders the option once it is loaded.
     */
    override fun invoke(resource: Resource<*>) {
        fragment.viewBinding?.progressBar?.visibility =
            if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val data = resource.data

                // A success with null or other data, and any error, only hides the progress bar.
                if (data is SupportOption) {
                    fragment.supportOption = data
                    fragment.renderOptionContents()
                }
            }

            else -> {
            }
        }
    }
}
