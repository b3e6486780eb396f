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
        val a1 = a.binding
        val b1: View = a1.flProgress
        // The progress overlay is visible only while loading; success and error both hide it.
        b1.setVisibility(if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE)
        val b = Resource.Status.SUCCESS
        // The deeplink argument is opened only after a successful load; a missing argument does
        // nothing.
        if (resource.status == b) {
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
