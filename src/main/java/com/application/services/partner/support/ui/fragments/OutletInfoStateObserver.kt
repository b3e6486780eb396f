/*
 * Reacts to each Resource update on the outlet info screen. The progress container is visible only
 * while the status is LOADING. On SUCCESS, a deeplink string from the fragment's arguments is
 * parsed and passed to handleDeepLinkWithDefaults.
 */
package com.application.services.partner.support.ui.fragments

import android.net.Uri
import android.view.View
import androidx.activity.ParcelAndStringHelpers
import com.application.services.partner.data.Resource
import kotlin.jvm.internal.Lambda

class OutletInfoStateObserver(private val fragment: OutletInfoFragment) : Lambda<Unit>(1),
    Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        val a = fragment
        val binding = a.binding
        val progressView: View = binding.flProgress
        progressView.setVisibility(if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE)
        val success = Resource.Status.SUCCESS
        // Other statuses only hide the progress. Missing arguments or a missing key skip the
        // deeplink step, and the argument is not removed, so each SUCCESS emission passes the same
        // deeplink again.
        if (resource.status == success) {
            val arguments = a.arguments
            if (arguments != null) {
                val string = arguments.getString("deeplink")
                if (string != null) {
                    val uri = Uri.parse(string)
                    if (uri != null) {
                        ParcelAndStringHelpers.handleDeepLinkWithDefaults(a, uri, 2)
                    }
                }
            }
        }
    }
}
