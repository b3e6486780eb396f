/*
 * Callback that hides the activity's info icon each time it is invoked, whatever Boolean
 * (including null) it receives.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.view.View

class ActivityBooleanCallback(private val activity: DetailedScratchCardActivityV2) : (Boolean?) -> Unit {
    override fun invoke(t: Boolean?) {
        activity.binding().infoIcon.visibility = View.GONE
    }
}
