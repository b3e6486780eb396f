/*
 * Handles two kinds of value, chosen by type. With 0, the value is an ElsavoCreditsTab: its badge
 * is copied into the TabsInfo tagged on each tab view, then drawn on the tab whose title matches.
 * With any other type, the value is FireBaseData, which opens a redirect from the tabs while the
 * activity is active. Tab views must carry the TabsInfo tag and the position tag set when the tabs
 * were attached.
 */
package com.elsavo.app.v2.tabs

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.atom.HPTextView
import com.elsavo.app.v2.beans.FireBaseData
import com.elsavo.app.v2.notification.utilities.RedirectionController

class TabTextObserver(
    val fragment : HPTabsFragment,
    val type : Int
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when(type) {
            0 -> {
                val tabInfo = it as HPTabsInteractor.Tab.ElsavoCreditsTab?
                for(tabs in 0 until fragment.binding.tabLayout.tabCount) {
                    val view = fragment.binding.tabLayout.getTabAt(tabs)?.customView
                    val tabsInfo = view?.tag as? HPTabsInteractor.TabsInfo

                    if(tabsInfo != null) {
                        // Writes the badge into the shared Tab objects, so later lookups by
                        // position see it. A null value clears the badge on every credits tab.
                        tabsInfo.tabs.forEachIndexed { _, tab ->
                            if(tab.bottomTab?.action?.actionType == "ELSAVO_CREDITS") {
                                tab.bottomTab.badge = tabInfo?.bottomTab?.badge
                            }
                        }
                    }
                }

                var currentTab : View? = null

                // Finds the view by comparing its shown title to the credits tab's title. With
                // duplicate titles the last match wins, and two nulls count as a match.
                for(tabs in 0 until fragment.binding.tabLayout.tabCount) {
                    val view = fragment.binding.tabLayout.getTabAt(tabs)?.customView
                    val titleAt = view?.findViewById<HPTextView>(R.id.tab_htv)?.text?.toString()
                    val title = tabInfo?.bottomTab?.title

                    if(titleAt == title) {
                        currentTab = view
                    }
                }

                val tabsInfo = currentTab?.tag as? HPTabsInteractor.TabsInfo

                if(tabsInfo != null) {
                    // The position tag indexes tabsInfo.tabs, which yields the bottom tab whose
                    // badge was just updated.
                    val tabPosition = currentTab!!.getTag(R.string.bottom_tab_position) as Int
                    val tab = tabsInfo.tabs[tabPosition].bottomTab

                    // All four corners get a radius of 8, and the close flag is on only when the
                    // badge text is not blank.
                    currentTab.findViewById<HPIconTextView>(R.id.tag_hitv)!!.show(
                        title = tab?.badge?.text,
                        textColor = tab?.badge?.textColor,
                        bgColor = tab?.badge?.bgColor,
                        tl = 8F, tr = 8F, bl = 8F, br = 8F,
                        showClose = !tab?.badge?.text.isNullOrBlank()
                    )
                }
            }

            else -> {
                val firebaseData = it as FireBaseData
                // While the activity is inactive, the value is dropped without redirecting.
                if(fragment.isActivityActive()) {
                    RedirectionController.openFromTabs(fragment, firebaseData)
                }
            }
        }
    }

}
