/*
 * Handles each list on the container's next UI pass: aerobar rows go to the aerobar strip, and tab
 * lists update the pager adapter kept in the view model or create one. Every call then touches the
 * activity's lazy helpers, hands the list to tabBarHelper and inits the notification centre. While
 * appLaunch is false, it also opens a tab by id.
 */
package com.application.services.partner.ui.activities

import com.application.services.partner.data.TabData
import com.application.services.uikit.customviews.proBottomNav.FloatingBottomNavItemData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class TabListObserver(private val activity: TabbedMainActivity) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        val binding = activity.binding
        binding.container.post {
            // An existing adapter is updated in place; a new one is made and stored only when none
            // exists yet.
            // A list of aerobar rows (aerobarLiveData) goes to the aerobar strip; the pager takes only lists of tabs.
            if (list.none { it is TabData || it is FloatingBottomNavItemData }) activity.binding.aerobarContainer.adapter?.submitList(list.filterIsInstance<ListItem>()) else
            activity.viewModel.getTabsFragmentAdapter()?.update(list) ?: run {
                val adapterLazy = TabbedFragmentPagerAdapterV2(activity, list)
                activity.binding.viewPager.adapter = adapterLazy
                activity.viewModel.setTabsFragmentAdapter(adapterLazy)
            }

            with(activity) {
                // Reading these lazies creates them here, before any tab or deep link needs them.
                snackBarObserverLazy
                wIndLiveDataObserverLazyWeak
                clickActionHandlerLazy
                fragmentHolderLazy
                tabBarHelper.PagerAdapter(list)
                notificationCentreViewModel.init()
                scheduleNotification()
                if (!appLaunch) {
                    // isConsumed makes an intent with an action pick the tab only once; later
                    // passes fall back to latestTab.
                    val tabId: String = if (intent.action != null && !isConsumed) {
                        isConsumed = true
                        consumeActiveTab(intent)
                    } else {
                        latestTab
                    }
                    deepLinkUtils.openDeepLinkByTabId(tabId)
                    if (isAppUrl(intent.data)) {
                        deepLinkUtils.openDeepLink()
                    }
                }
                // Set on every pass, so later lists never reopen deep links.
                appLaunch = true
            }

        }

    }
}
