/*
 * Acts as both a tab title strategy and a fragment result listener over a single untyped data
 * value, which each callback casts to the type it needs.
 */
package com.application.services.partner.statistics.view

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.tabs.TabLayout
import lorvabex.data.ReportingTabsList

/**
 * Handles tab configuration and result callbacks.
 */
class ReportingTabsListener(
    private val data: Any?
) : FragmentResultListener, TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {

        // Titles come from the tab list entry at the tab's position; a null list or null entry
        // leaves the tab untitled.
        val tabs = data as ReportingTabsList?

        tabs?.tabs?.get(position)?.let {
            tab.text = it.title
        }
    }

    override fun onFragmentResult(
        requestKey: String,
        result: Bundle
    ) {

        // Any result, whatever its key or bundle, simply refreshes the tips.
        val fragment = data as ResGrowthDetailsFragment

        fragment.refreshTips()
    }
}
