/*
 * Hands each redirection request to RedirectionController.handleFragmentAction with the fragment,
 * but only while the fragment reports its activity as active; requests arriving otherwise are
 * dropped.
 */
package com.elsavo.app.v2.productdetailsv2

import com.elsavo.app.v2.notification.utilities.RedirectionController
import kotlin.jvm.internal.Lambda

class RedirectionObserver(private val fragment: HPProductDetailsV2Fragment) :
    Lambda<Unit>(1), Function1<RedirectionController.RedirectionRequest, Unit> {
    override fun invoke(redirectionData: RedirectionController.RedirectionRequest) {
        if (fragment.isActivityActive()) RedirectionController.handleFragmentAction(
            fragment,
            redirectionData
        )
    }
}
