/*
 * Serves three streams, chosen by type. With 0, a TabsInfo rebuilds the pager, the tab strip and
 * the mediator. With 1, the home fragment is refreshed if one is attached as a child. With any
 * other type, an HPError goes to the fragment's error handling. On rebuild the selection listener
 * is removed before it is added, so it stays registered only once.
 */
package com.elsavo.app.v2.tabs

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.google.android.material.tabs.TabLayoutMediator
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.home.HPHomeFragment
import com.elsavo.app.v2.utilities.HPError
import kotlinx.coroutines.launch

class TabsChangeObserver(val fragment : HPTabsFragment, val type : Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when(type) {
            0 -> {
                val info = it as HPTabsInteractor.TabsInfo
                fragment.tabsAdapter = fragment.TabsPagerAdapter(fragment)
                val tabLayout = fragment.binding.tabLayout
                val viewPager = fragment.binding.viewPager
                viewPager.adapter = fragment.tabsAdapter
                // Keeps up to four pages on each side alive and turns off swiping, so pages change
                // through tab selection or code.
                viewPager.offscreenPageLimit = 4
                viewPager.isUserInputEnabled = false
                tabLayout.removeOnTabSelectedListener(fragment.tabSelectedListener)
                tabLayout.addOnTabSelectedListener(fragment.tabSelectedListener)

                // The strip and the empty view are shown only when there is more than one tab; a
                // single tab hides both.
                val visibility = ViewUtils2.toVisibility(info.tabs.size > 1)
                fragment.binding.tabLayout.visibility = visibility
                fragment.binding.emptyView.visibility = visibility

                // The indicator color changes only when the string parses to a color.
                ViewUtils2.parseColorOrNull(info.indicatorColor)?.let {
                    fragment.binding.tabLayout.setSelectedTabIndicatorColor(it)
                }

                TabLayoutMediator(
                    fragment.binding.tabLayout, fragment.binding.viewPager
                ) { tab, position ->
                    tab.text = info.tabs[position].bottomTab?.title
                    // The tab's own view (icon, title, badge), tagged with the tabs and its position for the listener.
                    tab.customView = LayoutInflater.from(tabLayout.context).inflate(R.layout.tab_item, tabLayout, false).apply {
                        tag = info
                        setTag(R.string.bottom_tab_position, position)
                    }
                }.attach()

                // ViewPager2 clamps currentItem to the item count, so the adapter must get the
                // list before the saved position is selected.
                fragment.tabsAdapter?.tabList = info.tabs
                fragment.tabsAdapter?.notifyDataSetChanged()
                fragment.binding.viewPager.currentItem = info.selectedPosition
            }

            1 -> {
                // Only the first HPHomeFragment among the child fragments is refreshed. If none is
                // attached, nothing happens.
                val fragmentPicked : HPHomeFragment? = fragment.childFragmentManager.fragments.find { item ->
                    item is HPHomeFragment
                } as HPHomeFragment?
                fragmentPicked?.viewModel?.let {
                    it.refreshHome()
                    // Fetches the popup config in the view model's scope on its launchContext,
                    // after refreshHome has been called.
                    it.viewModelScope.launch(it.launchContext) {
                        it.fetchPopupConfig()
                    }
                }
            }

            else -> {
                fragment.handleError(it as HPError?)
            }
        }
    }

}
