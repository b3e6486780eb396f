/*
 * Makes a stretch of text clickable; a tap hands the stored redirection request to
 * RedirectionController with the owning TnCActivity.
 */
package com.elsavo.app.onboarding

import android.text.style.ClickableSpan
import android.view.View
import com.elsavo.app.v2.notification.utilities.RedirectionController

class RedirectSpan(private val activity: TnCActivity,
                   private val request: RedirectionController.RedirectionRequest)
    : ClickableSpan() {

    override fun onClick(view: View) {
        RedirectionController.handleActivityAction(activity, request)
    }
}
