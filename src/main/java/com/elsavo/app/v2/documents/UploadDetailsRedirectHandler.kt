/*
 * Hands each redirection request unchanged to RedirectionController, with the upload details
 * activity as the context the controller acts on.
 */
package com.elsavo.app.v2.documents

import com.elsavo.app.v2.notification.utilities.RedirectionController
import kotlin.jvm.internal.Lambda

class UploadDetailsRedirectHandler(private val activity: HpUploadDetailsActivity) :
    Lambda<Unit>(1), Function1<RedirectionController.RedirectionRequest, Unit> {

    override fun invoke(action: RedirectionController.RedirectionRequest) {
        RedirectionController.handleActivityAction(activity, action)
    }
}
