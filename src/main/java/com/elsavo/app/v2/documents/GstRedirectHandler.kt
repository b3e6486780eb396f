/*
 * Passes each redirection request to RedirectionController, with the GST details activity as
 * context, and adds no handling of its own.
 */
package com.elsavo.app.v2.documents

import com.elsavo.app.v2.notification.utilities.RedirectionController
import kotlin.jvm.internal.Lambda

/**
 * HpGstDetailsActivity :: hands the redirection over to [RedirectionController].
 */
class GstRedirectHandler(private val activity: HpGstDetailsActivity) : Lambda<Unit>(1), (RedirectionController.RedirectionRequest) -> Unit {
    override fun invoke(it: RedirectionController.RedirectionRequest) {
        RedirectionController.handleRedirection(activity, it)
    }
}
