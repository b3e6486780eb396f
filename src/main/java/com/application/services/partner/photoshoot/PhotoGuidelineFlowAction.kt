/*
 * Dialog action that repeats the fragment's storage permission request and ignores its result.
 */
package com.application.services.partner.photoshoot

class PhotoGuidelineFlowAction(private val fragment:PhotoGuidelineFragment) : () -> Unit {
    override fun invoke() {
        fragment.permissionHelper.request(fragment)
    }
}
