/*
 * Routes a floating action button tap to the meetings fragment's interaction helper, using the
 * click action of the FabData this listener was built with.
 */
package com.application.services.partner.epicentre.meetingsTracker.ui

import android.view.View
import com.application.services.uikit.customviews.zmfab.FabData

class MeetingsFabClickListener(
    private val fragment: MeetingsFragment,
    private val fabData: FabData
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The FabData captured at construction is used, not whatever the button shows at click
        // time.
        fragment.interactionHelper.handleClick(fabData.clickAction)
    }
}
