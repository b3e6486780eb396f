/*
 * Reacts to a tab being selected on the timings tab layout. It marks only the chosen tab's custom
 * view as selected and reads the tab's tag as ServiceTypesData. If that cast succeeds, it launches
 * RefreshDataListCoroutine in the view model's scope keyed by the service type, then stores the
 * type as the view model's selectedDay. A tab whose tag is not ServiceTypesData gets only the
 * visual update.
 */
package com.application.services.partner.support.screens.timings.diyedittimings

import androidx.lifecycle.viewModelScope
import com.google.android.material.tabs.TabLayout
import com.zomato.sushilib.organisms.navigation.SushiTabLayout
import kotlinx.coroutines.launch

class TabSelectionListener(
    private val tabLayout: SushiTabLayout,
    private val fragment: DIYRestaurantTimingsFragment,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Only the custom view of the selected tab is marked as selected
        for (position in 0 until tabLayout.tabCount) {
            // A null tab clears the selected flag on every tab's custom view.
            tabLayout.getTabAt(position)?.customView?.isSelected = tab != null && position == tab.position
        }

        val selectedTabData = tab?.tag as? ServiceTypesData
        selectedTabData?.let { selectedType ->
            fragment.run {
                viewModel?.run {
                    viewModelScope.launch { RefreshDataListCoroutine(
                        key = selectedType.serviceType.orEmpty(),
                        result = with(selectedType.serviceType.orEmpty()) {
                            if (!arrayListOf<String>().contains(this)) null to null
                            else {
                                var copyServiceType: String? = null
                                for (position in 0 until this@TabSelectionListener.tabLayout.tabCount) {
                                    val tabData = this@TabSelectionListener.tabLayout.getTabAt(position)?.tag as? ServiceTypesData
                                    if (tabData?.isCopyEligible == true) {
                                        copyServiceType = tabData.serviceType
                                    }
                                }
                                copyServiceType to this
                            }
                        }
                    ) }
                }

                // EditTimeSlotsJob reads selectedDay to name the day in its message when changes
                // apply to all days.
                viewModel?.selectedDay = selectedType
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {  }

    override fun onTabReselected(tab: TabLayout.Tab?) {  }
}
