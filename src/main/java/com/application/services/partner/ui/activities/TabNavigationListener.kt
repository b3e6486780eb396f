/*
 * Connects tab navigation to TabbedMainActivity: a fragment result refreshes the activity, and
 * selecting or reselecting a bottom navigation item switches the view pager to the page whose
 * index equals the item id.
 */
package com.application.services.partner.ui.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.FragmentResultListener
import com.google.android.material.bottomnavigation.BottomNavigationView

internal class TabNavigationListener(
    private val activity: TabbedMainActivity
) : FragmentResultListener, BottomNavigationView.OnNavigationItemReselectedListener,
    BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        activity.refreshAfterResult()
    }

    /** A selected item switches the pager like a reselection does; the selection is kept. */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        onNavigationItemReselected(item)
        return true
    }

    override fun onNavigationItemReselected(item: MenuItem) {
        val oldIndex = activity.binding.viewPager.currentItem
        // Menu item ids are used directly as pager positions, so each item id must equal its page
        // index.
        val index = item.itemId
        if (oldIndex != index) {
            activity.fragments?.get(oldIndex)?.onTabUnselected()
            val nextTab = activity.binding.navView.getBadge(index)
            // A badge that exists but is hidden is removed; a visible badge stays.
            if (nextTab?.isVisible == false) {
                activity.binding.navView.removeBadge(index)
            }
            activity.binding.viewPager.setCurrentItem(index, false)
            activity.fragments?.get(index)?.let { newTab ->
                newTab.trackScreenView(index, activity.getScrollOffset())
                // The aerobar shows only if the new tab allows it and the aerobar data is neither
                // null nor empty.
                activity.binding.aerobarContainer.visibility = if (
                    newTab.showAerobar && !activity.viewModel.aerobarLiveData.value.isNullOrEmpty()
                ) View.VISIBLE else View.GONE
            }
            activity.viewModel.tabSelection.postValue(activity.binding.viewPager.currentItem)
        }
    }

}
