/*
 * Shows the nudge view for true and sets it to GONE for false.
 */
package com.elsavo.app.v2.cartv2

import android.view.View

class NudgeVisibilityObserver(
    val activity: HPCartActivityV3
) : Function1<Boolean, kotlin.Unit> {

    override operator fun invoke(value: Boolean) {
        activity.binding.nudgeView.visibility = if (value) View.VISIBLE else View.GONE
    }
}
