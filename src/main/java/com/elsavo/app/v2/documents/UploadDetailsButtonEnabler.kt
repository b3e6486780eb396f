/*
 * Sets the upload screen's primary button to enabled or disabled, straight from the Boolean it
 * receives.
 */
package com.elsavo.app.v2.documents

import kotlin.jvm.internal.Lambda

class UploadDetailsButtonEnabler(private val activity: HpUploadDetailsActivity) :
    Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(isEnabled: Boolean) {
        activity.getViewBinding().primaryButton.isEnabled = isEnabled
    }
}
