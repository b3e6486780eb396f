/*
 * Applies each tab UI configuration Resource to TabbedMainActivity's views. A LOADING status only
 * shows the progress view. Any other status hides the standard nav, progress view, business switch
 * and aerobar. When data is present, it then builds the floating navigation: it refills the tabs
 * adapter, resets the pager to page 0 and populates the floating nav and its side items with one
 * shared click handler. Navigation update and deep link handling run last.
 */
package com.application.services.partner.ui.activities

import android.view.View
import android.widget.FrameLayout
import androidx.activity.ParcelAndStringHelpers
import com.application.services.partner.analytics.Analytics
import com.application.services.partner.data.PartnerTabType
import com.application.services.partner.data.Resource
import com.application.services.partner.data.TabUIConfigV2
import com.application.services.partner.ui.customviews.FloatingBottomNavContainer
import com.application.services.uikit.customviews.LottieImageView
import com.application.services.uikit.customviews.proBottomNav.FloatingBottomNav

class TabbedMainFloatingNavUpdater(
    private val activity: TabbedMainActivity
) : Function1<Resource<TabUIConfigV2>, Unit> {

    override fun invoke(resource: Resource<TabUIConfigV2>) {
        if (resource.status == Resource.Status.LOADING) {
            activity.binding.progressView.visibility = View.VISIBLE
            activity.binding.viewLine.visibility = View.GONE
        } else {
            with(activity.binding) {
                navView.visibility = View.GONE
                progressView.visibility = View.GONE
                switchBusiness.visibility = View.GONE
                aerobarContainer.visibility = View.GONE
            }
            // Null data, as an error result may carry, falls to the empty else branch, so the
            // views stay hidden and no navigation is built.
            when (resource.data) {
                is TabUIConfigV2 -> {
                    // The branch is picked by the first declared PartnerTabType constant, not by
                    // the config. Only FLOATING builds the nav, and any other first constant
                    // throws NoWhenBranchMatchedException.
                    when (PartnerTabType.values()[0]) {
                        PartnerTabType.FLOATING -> {
                            (resource.data as? TabUIConfigV2)?.let { tabConfig ->
                                activity.binding.floatingNavContainer.visibility = View.VISIBLE
                                Analytics.track("tabbed_init")

                                // Update Tabbed Fragment
                                activity.tabsAdapter?.let { myAdapter ->
                                    myAdapter.items = activity.viewModel.fragmentList(tabConfig.floatingBottomNavData.tabs)
                                }
                                // The adapter is attached after its items are replaced.
                                // notifyDataSetChanged then makes the pager rebuild its pages for
                                // the new fragment list, even when the same adapter was already
                                // set.
                                activity.binding.viewPager.adapter = activity.tabsAdapter
                                activity.tabsAdapter?.notifyDataSetChanged()
                                activity.binding.viewPager.setCurrentItem(0)
                                // One handler instance serves the central floating nav and both
                                // side tabs, so every tap is routed with the same tabConfig.
                                val bottomNavClickHandler = BottomNavClickHandler(
                                    activity,
                                    tabConfig
                                )
                                val menuItems = tabConfig.floatingBottomNavData
                                val navBinding = activity.binding.floatingNavContainer.binding
                                (navBinding?.ncv as? FloatingBottomNav)?.let { navView ->
                                    navView.populateFloatingNav(
                                        menuItems,
                                        bottomNavClickHandler
                                    )
                                }
                                // The left tab is styled with true and the right tab with false.
                                // The binding views are cast with as?, so a missing or differently
                                // typed view reaches styleNavItem as null.
                                FloatingBottomNavContainer.styleNavItem(
                                    menuItems.leftTab,
                                    navBinding?.divider1 as? FrameLayout,
                                    navBinding?.listRv as? LottieImageView,
                                    true,
                                    bottomNavClickHandler
                                )
                                FloatingBottomNavContainer.styleNavItem(
                                    menuItems.rightTab,
                                    navBinding?.notificationProgressBar as? FrameLayout,
                                    navBinding?.toolbar as? LottieImageView,
                                    false,
                                    bottomNavClickHandler
                                )


                                activity.updateNavigation()
                                ParcelAndStringHelpers.handleDeepLinkWithDefaults(activity, null, 3)


                                // Swiping is disabled, so pages change only through the nav's
                                // click handler or setCurrentItem.
                                activity.binding.viewPager.isUserInputEnabled = false
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                else -> {}
            }
        }
    }
}
