/*
 * Renders an EpicentreBottomTabState onto the activity's views each time it is invoked: it
 * rebuilds the bottom navigation menu, badges and colors, gives the tab fragments to the pager,
 * and shows or hides the progress bar. Each view is reached through the nullable binding, so a
 * missing binding skips that part. Deep-link handling runs after every invocation that is not
 * loading.
 */
package com.application.services.partner.epicentre

import android.content.res.ColorStateList
import android.view.View
import androidx.activity.ParcelAndStringHelpers
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.createIconDrawable

internal class EpicentreBottomTabsUpdater(
    private val activity: EpicentreActivity,
) : (EpicentreBottomTabState) -> Unit {

    override fun invoke(state: EpicentreBottomTabState) {
        val activity = activity

        // --- Bind bottom navigation ---
        activity.binding?.bottomNavigation?.let { bottomNav ->
            // Forces the helper's lazy initialization
            activity.bottomTabHelperLazy.value

            // Only the first five tabs get menu items; any further tabs are not shown in the bar.
            val menuItems = state.tabs.take(5)
            bottomNav.menu.clear()

            // Each item's id is its list index, which is also the badge key, so menu positions and
            // badge indices match.
            menuItems.withIndex().forEach { (index, tabItem) ->
                bottomNav.menu.add(0, index, 0, tabItem.text)?.apply {
                    this.icon = tabItem.icon?.let { createIconDrawable(it, bottomNav.context) }
                }
                if (tabItem.enabled) bottomNav.getOrCreateBadge(index) else bottomNav.removeBadge(index)
            }

            // The unchecked selector comes first, so unchecked items take inactiveColor and the
            // checked item takes activeColor; the two arrays pair by position.
            val statesArray = arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            )
            val colorsArray = intArrayOf(state.inactiveColor, state.activeColor)
            val colorStateList = ColorStateList(statesArray, colorsArray)

            bottomNav.itemIconTintList = colorStateList
            bottomNav.itemTextColor = colorStateList
            bottomNav.setBackgroundColor(
                AppContextHolder.mContext.resources.getColor(
                    R.color.colorPrimary,
                    AppContextHolder.mContext.theme
                )
            )
        }

        // --- Bind fragments ---

        activity.fragmentStack.items = state.tabFragments

        activity.binding?.pager?.apply {
            adapter = activity.fragmentStack
            currentItem = state.selectedTabPosition
            // Swiping is turned off, so the page changes only through selectedTabPosition.
            isUserInputEnabled = false
        }

        // --- Loading ---
        val showLoading = state.isLoading
        activity.binding?.progressBar?.visibility = if (showLoading) View.VISIBLE else View.GONE
        if (!showLoading) {
            ParcelAndStringHelpers.handleDeepLinkWithDefaults(activity, null, 3)
        }
    }
}
