/*
 * Applies each tab configuration Resource to TabbedMainActivity's standard bottom navigation.
 * While loading, only the progress view shows. Otherwise it rebuilds the menu from at most five
 * tabs with icon drawables and new-tab badges, refreshes the tabs adapter and pager, and installs
 * a selection listener. It also sets checked and unchecked tint colors. Finally it triggers deep
 * link handling, loads and observes the survey aerobar, locks swiping, and decides whether the
 * business switch shows and how it is labelled.
 */
package com.application.services.partner.ui.activities

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.activity.ParcelAndStringHelpers
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.analytics.Analytics
import com.application.services.partner.data.Resource
import com.application.services.partner.data.TabConfigInfos
import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.AppContextHolder
import com.zomato.sushilib.atoms.drawables.IconDrawable

class TabbedMainTabsUpdater(
    private val activity: TabbedMainActivity
) : Function1<Resource<TabConfigInfos>, Unit> {

    override fun invoke(resource: Resource<TabConfigInfos>) {
        if (resource.status == Resource.Status.LOADING) {
            activity.binding.progressView.visibility = View.VISIBLE
            activity.binding.switchBusiness.visibility = View.GONE
        } else {
            with(activity.binding) {
                progressView.visibility = View.GONE
                viewLine.visibility = View.VISIBLE
                navView.visibility = View.VISIBLE
                navView.menu.clear()
            }
            // take(5) keeps the first five tabs, so seven tabs from the server yield menu items
            // with ids 0 to 4. The same trimmed list is later passed to fragmentList for the
            // adapter.
            val resultData = resource.data?.tabList?.take(5)
            Analytics.track("tabbed_init")
            val tabList = resultData
            activity.binding.navView.menu.clear()
            tabList?.forEachIndexed { index, tab ->
                activity.binding.navView.menu.add(0, index, 0, tab.title)?.let {
                    val iconBuilder = IconDrawable.IconDrawableBuilder(activity)
                    iconBuilder.setText(com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.iconFontGlyph(tab.icon))
                    it.icon = iconBuilder.drawable
                }
                if (tab.isNew == true) {
                    activity.binding.navView.getOrCreateBadge(index)
                }
            }
            activity.tabsAdapter?.let { adapter ->
                adapter.items = activity.viewModel.fragmentList(resultData)
            }
            activity.updateNavigation()


            // The red badge goes on the tab found by getTabIndex("menu_v3") only while the remote
            // menu score feature is on and no score has been calculated. A null index skips the
            // badge.
            if (PartnerSettings.getBoolean("is_menu_score_v2_enabled", false) && !PartnerSettings.isMenuScoreCalculated) {
                val captivateHomeIndex = activity.viewModel.getTabIndex("menu_v3")
                captivateHomeIndex?.let {
                    val badge = activity.binding.navView.getOrCreateBadge(captivateHomeIndex)
                    badge.setBackgroundColor(
                        AppContextHolder.mContext.resources.getColor(
                            R.color.sushi_red_500,
                            AppContextHolder.mContext.theme
                        )
                    )
                }
            }
            // The adapter is attached after its items are replaced. notifyDataSetChanged rebuilds
            // the pages even if this adapter was already set, and the pager then returns to the
            // first tab.
            activity.binding.viewPager.adapter = activity.tabsAdapter
            activity.tabsAdapter?.notifyDataSetChanged()
            activity.binding.viewPager.setCurrentItem(0)

            // handle navigation selection
            activity.binding.navView.setOnNavigationItemSelectedListener(
                TabNavigationListener(
                    activity
                )
            )
            // A tab color the server leaves out is the local fallback layout's color, as
            // Color.parseColor throws on a null color string; it still throws on a malformed one.
            val activeColor = resource.data?.activeColor ?: AppContextHolder.getString(R.color.sushi_red_500)
            val inactiveColor = resource.data?.inactiveColor ?: AppContextHolder.getString(R.color.sushi_merchant_grey_400)
            // ColorStateList uses the first state set that matches. The negated attribute matches
            // unchecked items, giving inactiveColor, and checked items get activeColor. Icons and
            // text share these colors.
            val colorStateListIcon = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked)
                ),
                intArrayOf(
                    Color.parseColor(inactiveColor),
                    Color.parseColor(activeColor),
                )
            )
            val colorStateListText = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked)
                ),
                intArrayOf(
                    Color.parseColor(inactiveColor),
                    Color.parseColor(activeColor),
                )
            )
            activity.binding.navView.itemIconTintList = colorStateListIcon
            activity.binding.navView.itemTextColor = colorStateListText
            ParcelAndStringHelpers.handleDeepLinkWithDefaults(activity, null, 3)
            activity.viewModel.loadSurveyAerobar()
            // The observer is bound to the activity's lifecycle, so TabListObserver only gets
            // aerobar updates while the activity is at least started.
            activity.viewModel.aerobarLiveData.observe(
                activity,
                Observer(TabListObserver(activity))
            )

            activity.binding.viewPager.isUserInputEnabled = false
            // The switch is shown only when enabled remotely and a tab links to a switch deeplink
            val showSwitchBusiness =
                RemoteConfigHelper.getRemoteFlag("should_show_owner_hub_mode") &&
                    resource.data?.tabList?.firstOrNull {
                        // Matching is by substring. With the flag on, a tab deeplink containing
                        // switch-orders shows the switch. With the flag off, the switch stays
                        // hidden whatever the tabs hold.
                        it.deeplink?.contains("switch-owner-hub") == true ||
                            it.deeplink?.contains("switch-orders") == true
                    } != null
            activity.binding.switchBusiness.visibility =
                if (showSwitchBusiness) View.VISIBLE else View.GONE
            // The label uses the orders string when isLorvaBexModeEnabled is true, and the
            // business string otherwise.
            activity.binding.switchBusinessLabel.text =
                AppContextHolder.mContext.getString(R.string.orders)
                    .takeIf { PartnerSettings.isLorvaBexModeEnabled }
                    ?: AppContextHolder.mContext.getString(R.string.business)
        }
    }

}
