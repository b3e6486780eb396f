/*
 * Serves AdsDiyHomeFragment both as the tab title strategy for TabLayoutMediator and as its
 * toolbar popup menu listener. Position 0 gets the create title and every other position gets the
 * tracking title. The history item clears the player selector on the pager's first page, then
 * opens history. The FAQ item opens the FAQ screen. The manage payment item registers the fragment
 * as the controller listener and starts a payment details request, whose results ActionObserver
 * kind 8 receives. Each menu click is reported as handled.
 */
package com.application.services.partner.ads.view

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.viewModelScope
import com.application.services.partner.ads.viewmodels.ManagePaymentDetailsContinuation
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.SingleLiveEvent
import com.google.android.material.tabs.TabLayoutMediator
import com.application.services.partner.zmfeaturepromos.R
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch

/**
 * Tab titles and toolbar menu actions of AdsDiyHomeFragment.
 */
class AdsDiyHomeActionListener(private val fragment: AdsDiyHomeFragment) : TabLayoutMediator.TabConfigurationStrategy, PopupMenu.OnMenuItemClickListener {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val title = when (position) {
            // Only position 0 is matched, so a pager with more than two pages would repeat the
            // tracking title.
            0    -> fragment.getString(R.string.create_ad_tab)
            else -> fragment.getString(R.string.track_perf_tab)
        }
        tab.text = title
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        with(fragment) {
            when (item.itemId) {
                R.id.menuItemAdsHistory -> {
                    ((binding?.viewPager?.adapter as? AdsDiyHomeFragment.HomePagerAdapter)?.fragments?.get(0) as? AdsHomeFragment)?.clearPlayerSelector()
                    fragment.showFragmentInActivity(AdsHistoryFragment())
                    val analyticsList = arrayOf("ad_campaign_landing_page", PartnerSettings.getPartnerId(), PartnerSettings.getEventContext())
                    AnalyticsEvent("ad_campaign_history_menu_tap", analyticsList).track()
                }

                R.id.menuItemFaq -> {
                    (activity as? BaseActivity)?.showFragment(AdsFAQFragment())
                    val analyticsList = arrayOf("ad_campaign_landing_page", PartnerSettings.getPartnerId(), PartnerSettings.getEventContext())
                    AnalyticsEvent("ad_campaign_faq_menu_tap", analyticsList).track()
                }

                R.id.menuItemManagePayment -> {
                    (activity as? BaseActivity)?.controller?.listener = fragment
                    viewModel?.let { model ->
                        // Starts in the loading state until the payment details arrive
                        val paymentDetailsLink = SingleLiveEvent<Resource<*>>()
                        // Loading is set before the coroutine launches, so that is the value held
                        // before any result is posted.
                        paymentDetailsLink.setValue(Resource.loading<Any>())
                        // The continuation receives the view model and the live event it reports
                        // into; the third argument is null here.
                        model.viewModelScope.launch(block = ManagePaymentDetailsContinuation(model, paymentDetailsLink, null))
                        // Observation is bound to the view lifecycle, so it stops when the
                        // fragment's view is destroyed.
                        paymentDetailsLink.observe(viewLifecycleOwner, ActionObserver(fragment, 8))
                    }
                }
            }
        }
        // Returning true consumes the click for every item, including ids not matched above.
        return true
    }
}
