package com.application.services.partner.ui.activities

import com.application.services.partner.data.TabData

/**
 * Keeps the main screen's tab pager in line with the tab lists it is given.
 */
class TabBarHelper(private val activity: TabbedMainActivity) {

    /**
     * Puts the tab fragments of [list] into the pager; a list that holds no tabs (TabData) leaves
     * the pager as it is.
     */
    inner class PagerAdapter(list: List<*>) {
        init {
            if (list.any { it is TabData }) {
                activity.tabsAdapter?.let { adapter ->
                    adapter.items = activity.viewModel.fragmentList(list)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
