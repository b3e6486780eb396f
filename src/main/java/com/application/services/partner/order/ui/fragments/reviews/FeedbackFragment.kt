/*
 * Hosts a two-page pager whose first page is the complaints list and whose second is the reviews
 * list, with only the reviews page given the deeplink argument. On view creation it checks the
 * required child views, builds the binding, attaches the lazily created adapter, labels the tabs
 * and sets up the toolbar from the hide-back-button argument. It then records an impression event.
 * Deep links wait until the fragment is RESUMED and pick a pager action from the URI's last path
 * segment. Rating updates from trackScreenView go only to the page on screen, and deferred-show
 * calls go to each attached page that is a TabsBaseFragment.
 */
package com.application.services.partner.order.ui.fragments.reviews

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.order.databinding.ExtraRiderRequestBinding
import com.application.services.partner.order.ui.fragments.FragmentClickHandler
import com.application.services.partner.order.ui.fragments.FragmentDeferredAction
import com.application.services.partner.order.ui.fragments.PagerPostAction
import com.application.services.partner.order.ui.fragments.customerissues.CustomerIssuesFragment
import com.application.services.partner.order.ui.fragments.customerissues.FragmentActionRunnable
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.utils.DataHolder
import com.application.services.partner.utils.ListUtils
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.partner.zmfeatureorder.R
import com.application.services.partner.R as PartnerR
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.splitinstall.l0
import kotlinx.coroutines.launch
import com.application.services.partner.utils.setupTabs

class FeedbackFragment : TabsBaseFragment() {
    /**
     * Read once, on first access; null when the fragment was built without the newInstance bundle
     * or with a null link.
     */
    private val deeplink: String? by lazy { arguments?.getString("deeplink") }
    /**
     * Built on first use of pagerAdapter. Page order is complaints at index 0 and reviews at index
     * 1, which must match the order of the tab titles given in onStubViewCreated.
     */
    private val pagerAdapterLazy: Lazy<DataHolder<Fragment>> = lazy {
        DataHolder(
            parentFragmentManager,
            lifecycle,
            listOf(
                CustomerIssuesFragment.newInstance(),
                ReviewsFragment.newInstance(deeplink, false)
            )
        )
    }

    val pagerAdapter: DataHolder<Fragment>
        get() = pagerAdapterLazy.value

    /**
     * Stays null until onStubViewCreated runs, which is why trackScreenView and handleDeepLink
     * reach it only through safe calls.
     */
    var binding: ExtraRiderRequestBinding? = null
    /**
     * Holds the last value passed to trackScreenView, stored after it has been forwarded to the
     * current page.
     */
    var rating: Float? = null

    override fun getStubLayoutId(): Int = R.layout.feedback_fragment

    override fun onStubViewCreated(mainView: View, savedInstanceState: Bundle?) {
        // Typed Nothing so it can end the elvis chains below; the message names the view by its
        // resource entry name rather than its raw id.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + mainView.resources.getResourceName(id))

        // Looks up the child views in order and fails on the first one that is missing
        if ((l0.N(R.id.divider2, mainView) as View?) == null) missingView(R.id.divider2)
        val tabLayout = l0.N(R.id.tab_layout, mainView) as TabLayout? ?: missingView(R.id.tab_layout)
        val toolbar = l0.N(R.id.toolbar, mainView) as Toolbar? ?: missingView(R.id.toolbar)
        val viewPager = l0.N(R.id.view_pager, mainView) as ViewPager2? ?: missingView(R.id.view_pager)
        val binding = ExtraRiderRequestBinding(mainView as ConstraintLayout, tabLayout, toolbar, viewPager, 0)
        this.binding = binding
        viewPager.adapter = pagerAdapter
        // User swipes are ignored, so the page changes only through the tabs or the actions posted
        // to the pager.
        viewPager.isUserInputEnabled = false
        ListUtils.setupTabs(
            tabLayout, viewPager,
            listOf(
                AppContextHolder.mContext.resources.getString(R.string.complaints),
                AppContextHolder.mContext.resources.getString(PartnerR.string.reviews),
            )
        )
        // Posted to the pager's message queue, so it runs after this setup method has returned.
        viewPager.post(PagerPostAction(3, binding, this))
        androidx.activity.ParcelAndStringHelpers.handleDeepLinkWithDefaults(
            this,
            ListUtils.parseUriSafe(deeplink),
            2
        )
        toolbar.apply {
            inflateMenu(R.menu.customer_issue_menu)
            val clearFilter = menu.findItem(R.id.app_bar_drawer)
            // Exactly one of the two is shown: with the back button hidden, the navigation icon is
            // removed and the drawer menu item appears; otherwise the back arrow is set and the
            // drawer item is hidden.
            if (arguments?.getBoolean("arg_hide_back_button") == true) {
                navigationIcon = null
                clearFilter.isVisible = true
            } else {
                val back_arrow = AppContextHolder.mContext.resources.getDrawable(
                    PartnerR.drawable.ic_back_arrow, AppContextHolder.mContext.theme
                )
                navigationIcon = back_arrow
                clearFilter.isVisible = false
            }
            clearFilter.setOnMenuItemClickListener {
                (parentFragment as? ChatMessageActionHandler)?.onDrawerActionSelected()
                return@setOnMenuItemClickListener true
            }
            setNavigationOnClickListener(FragmentClickHandler(this@FeedbackFragment, 5))
        }

        // The impression is tagged with the restaurant id and sent with isReachedDaily set to
        // true.
        PartnerSettings.restaurantId
            .let {
                AnalyticsEvent(
                    eventName = "feedback_complaints_page_impression",
                    tags = arrayOf(it),
                    isReachedDaily = true
                ).track()
            }
    }

    override fun trackScreenView(orderId: Int, param: Float?) {
        super.trackScreenView(orderId, param)
        // Null before the view exists; no page is notified in that case, but the rating is still
        // stored below.
        val index = (binding?.viewPager as ViewPager2?)?.currentItem
        // getOrNull turns an out-of-range index into null; with two pages, index 2 notifies
        // nobody.
        val currentFragment = index?.let { it -> pagerAdapter.items.getOrNull(it) }
        if (currentFragment is OnRatingChangedListener) {
            currentFragment.onRatingChanged(param)
        }
        rating = param
    }

    companion object {
        fun newInstance(deeplink: String?, hideBackButton: Boolean): FeedbackFragment {
            val fragment = FeedbackFragment()
            fragment.arguments = Bundle().apply {
                putString("deeplink", deeplink)
                putBoolean("arg_hide_back_button", hideBackButton)
            }
            return fragment
        }
    }

    interface OnRatingChangedListener {
        fun onRatingChanged(param: Float?)
    }

    override fun onDeferredShow() {
        // Pages with no activity are skipped, so only attached pages receive the call.
        pagerAdapter.items.filterIsInstance<TabsBaseFragment>().forEach { fragment ->
            if (fragment.activity != null)
                fragment.onDeferredShow()
        }
    }

    override fun handleDeepLink(uri: Uri?, bundle: Bundle?) {
        l0.lifecycleScopeOf(this).launch {
            // Suspends until RESUMED, so a link that arrives earlier is acted on only once the
            // fragment is resumed.
            lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED) {
                // Only the last segment counts. A path ending in "reviews" posts the reviews
                // action, one ending in "customer-issues" passes the uri and bundle on, and any
                // other path does nothing.
                val path = uri?.pathSegments?.lastOrNull()
                if (path == "reviews") {
                    (binding?.viewPager as ViewPager2?)?.post(FragmentDeferredAction(this@FeedbackFragment, 2))
                } else if (path == "customer-issues") {
                    (binding?.viewPager as ViewPager2?)?.post(
                        FragmentActionRunnable(
                            this@FeedbackFragment,
                            uri,
                            bundle,
                            1
                        )
                    )
                }
            }
        }
    }
}
