/*
 * Continue handler for the know-more sheet. When the sheet's activity is a BaseActivity, it opens
 * RestaurantMenuFragment from the button's deep link. The flags ask for a menu refresh with the
 * menu score hidden. If there is no such activity, no navigation happens, but the analytics event
 * is still sent and the sheet is still dismissed.
 */
package com.application.services.partner.menu.menuscore.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ButtonData
import com.application.services.partner.menu.home.ui.fragment.RestaurantMenuFragment
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.PartnerSettings

class MenuScoreKnowMoreContinueClick(
    val sheet: MenuScoreKnowMoreInfoBottomSheet,
    val buttonData: ButtonData
) : (View, View) -> Unit {

    override fun invoke(view: View, it: View) {
        (sheet.activity as? BaseActivity)?.let { activity ->
            val uri: Uri? = Uri.parse(buttonData.deepLink)
            // These two flags go into the new fragment's arguments beside the parsed deep link.
            val bundle = Bundle()
            bundle.putBoolean("refresh_menu", true)
            bundle.putBoolean("should_show_menu_score", false)

            val restaurantMenuFragment = RestaurantMenuFragment.newInstance(uri, bundle)
            activity.showFragment(restaurantMenuFragment)
        }

        // The tags carry the button's deep link, so taps can be told apart by where they lead.
        AnalyticsEvent(
            eventName = "menu_score_know_more_continue_tap",
            tags = arrayOf(
                "menu_score_details_screen",
                PartnerSettings.resId,
                sheet.viewModel.knowMoreInfo?.headerText,
                buttonData.deepLink
            )
        ).send()

        // The dismiss comes last, after the event has read the sheet's view model and the activity
        // has been used for navigation.
        sheet.dismissAllowingStateLoss()
    }
}
