/*
 * On a bell tap on the POS placeholder screen, asks the host activity to open the notification
 * centre tagged with that screen, then logs that it was opened.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.ui.fragments.NotificationCentreFragment
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.SessionUtils

class PosBellClickListener(
    private val fragment: PosPlaceHolderOrderFragment
) : (View, View) -> Unit {
    override fun invoke(v1: View, v2: View) {
        val a = fragment
        (a.activity as? ViewInteractionListener)?.openFragment(NotificationCentreFragment.newInstance("pos_placeholder_screen"))
        AnalyticsEvent(
            "notification_centre_opened",
            arrayOf(SessionUtils.getResId(), "pos_placeholder_screen", SessionUtils.getAccountType().toString())
        ).send()
    }
}
