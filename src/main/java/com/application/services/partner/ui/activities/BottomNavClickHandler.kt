/*
 * Handles a bottom navigation tap by index: a click event is logged first, then the tap either
 * runs a floating side tab's click action or switches the pager page. The click handler, fragment
 * holder, pager and view model are all reached through the activity passed in.
 */
package com.application.services.partner.ui.activities

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.TabUIConfigV2
import com.application.services.partner.utils.PartnerSettings

class BottomNavClickHandler(
    private val activity: TabbedMainActivity,
    private val navConfig: TabUIConfigV2,

    ) : (Int) -> Unit {
    override fun invoke(index: Int) {
        AnalyticsEvent(
            "click_action", arrayOf(
                "tabbed_main_activity",
                "bottom_nav_v2_tab_clicked",
                index.toString(),
                PartnerSettings.getResId()
            ),
            isBottomNavEvent = true
        ).track()

        when (index) {
            // Int.MAX_VALUE picks the right floating tab and Int.MIN_VALUE the left; both return
            // early, so the pager never sees these indices.
            Int.MAX_VALUE -> {
                activity.clickActionHandlerLazy.value
                    .handleClick(navConfig.floatingBottomNavData.rightTab?.clickAction)
                return
            }

            Int.MIN_VALUE -> {
                activity.clickActionHandlerLazy.value
                    .handleClick(navConfig.floatingBottomNavData.leftTab?.clickAction)
                return
            }
        }

        val currentIndex = activity.binding.viewPager.currentItem
        // Tapping the tab that is already shown does not unselect it.
        if (currentIndex != index) {
            activity.fragmentHolder?.getFragment(currentIndex)?.onTabUnselected()
        }

        activity.binding.viewPager.setCurrentItem(index, false)
        activity.fragmentHolder?.getFragment(index)
            ?.trackScreenView(index, activity.screenLoadTime)
        activity.viewModel.snackbarEvent.value = activity.binding.viewPager.currentItem
    }
}
