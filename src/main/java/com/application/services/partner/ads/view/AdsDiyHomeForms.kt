package com.application.services.partner.ads.view

import android.net.Uri
import android.widget.ImageView
import androidx.appcompat.widget.PopupMenu
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.ads.viewmodels.AdsSharedViewModel
import com.application.services.partner.paymentskit.MerchantPaymentController
import com.application.services.partner.promos.databinding.AdsDiyHomeFragmentBinding
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.WebViewSupportFragment
import com.application.services.partner.utils.PartnerSettings

/*
 * The ads home (AdsDiyHomeFragment) and its menu under the names they call.
 */

/** The overflow button's handler: it opens the ads home's menu (history, FAQ, manage payments). */
internal typealias CloseClickHandler = AdsDiyHomeOverflowMenuHandler

/** The observer of the manage-payments request (FragmentObserver's payment branch, 8). */
internal typealias ActionObserver = FragmentObserver

/** The ads flow's shared view model, as the ads home holds it. */
internal var AdsDiyHomeFragment.viewModel: AdsSharedViewModel?
    get() = sharedViewModel
    set(value) {
        sharedViewModel = value
    }

/** The overflow menu while it is shown. */
internal var AdsDiyHomeFragment.popupMenu: PopupMenu?
    get() = overflowPopup
    set(value) {
        overflowPopup = value
    }

/** The overflow menu's button. */
internal val AdsDiyHomeFragmentBinding.menuButton: ImageView
    get() = ivOverflow

/** The pager of the two tabs (create, track). */
internal val AdsDiyHomeFragmentBinding.viewPager: ViewPager2
    get() = vpAdsCampaign

/** The activity's payment controller. */
internal val BaseActivity.controller: MerchantPaymentController?
    get() = paymentController

/** The third value of the ads menu events: the user the event is sent for (as the ads tabs send it). */
internal fun PartnerSettings.getEventContext(): String = getUserId()

/** The web page that [deeplink] names (its "weburl"), null when it names none. */
internal fun WebViewSupportFragment.Companion.newInstance(deeplink: Uri?): WebViewSupportFragment? =
    createFromUri(deeplink)

/**
 * The ads home after the list of campaigns changed (the "ad-home-list" link): with [initLoad] it
 * opens on the campaigns page (1), which loads them afresh, else on the create page (0).
 */
internal fun AdsDiyHomeFragment.Companion.newInstance(initLoad: Boolean): AdsDiyHomeFragment =
    AdsDiyHomeFragment.newInstance(if (initLoad) 1 else 0)

/** The app instance, under the name the billing step asks for it. */
internal fun com.application.services.partner.MerchantApp.Companion.getMerchantApp(): com.application.services.partner.MerchantApp =
    getInstance()

/** The ads home's screen timing starts ([Analytics] times a screen from its start to its end). */
internal fun com.application.services.partner.analytics.Analytics.trackScreenOpen(name: String) = trackScreenStart(name)

/** The ads home's screen timing ends (recorded once per start). */
internal fun com.application.services.partner.analytics.Analytics.trackScreenClose(name: String) = trackScreenEnd(name)
