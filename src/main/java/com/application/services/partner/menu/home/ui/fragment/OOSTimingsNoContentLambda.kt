package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.ui.customviews.ncv.NoContentView
import kotlin.jvm.internal.Lambda

class OOSTimingsNoContentLambda(private val notificationDetails: OOSTimingsFragment) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(item: Any?) {
        // A non-Int value throws a cast exception; null passes through as the view type (hiding the view).
        val linkDetails = item as Int?
        (with(notificationDetails) { binding?.noContentView } as NoContentView?)?.updateContent(
            linkDetails, null, null, null, null,
            OOSTimingsFilterLambda(notificationDetails)
        )
    }
}
