/*
 * Ignores its Boolean, finishes this activity and those below it with the same affinity, then asks
 * for the HOME redirection with no arguments.
 */
package com.elsavo.app.v2.documents

import com.elsavo.app.v2.notification.utilities.RedirectionController
import kotlin.jvm.internal.Lambda

class UploadDetailsHomeRedirect(private val activity: HpUploadDetailsActivity) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        activity.finishAffinity()
        RedirectionController.handleActivityAction(activity, RedirectionController.RedirectionRequest("HOME", args = arrayOf()))
    }
}
