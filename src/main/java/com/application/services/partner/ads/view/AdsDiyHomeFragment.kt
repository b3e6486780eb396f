/*
 * Hosts the ads home screen: a toolbar and a two-page ViewPager2 linked to a TabLayout, with page
 * 0 for creating a campaign and page 1 for tracking. onStubViewCreated binds the layout, builds
 * HomePagerAdapter from the deeplink argument and attaches the tab mediator. It then moves the
 * pager in two ways: whenever the shared view model's counter emits, and once after layout to the
 * page stored in the arguments. TabSelectedListener logs each tab selection as an analytics event.
 * The binding exists only between onStubViewCreated and onDestroyView, so code reading it checks
 * for null.
 */
package com.application.services.partner.ads.view

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.analytics.Analytics as AnalyticsHelper
import com.application.services.partner.ads.viewmodels.AdsSharedViewModel
import com.application.services.partner.promos.databinding.AdsDiyHomeFragmentBinding
import com.application.services.partner.ui.fragments.WebViewSupportFragment
import com.application.services.partner.utils.PartnerSettings
import com.google.android.material.tabs.TabLayoutMediator
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.partner.R as PartnerR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.google.android.material.tabs.TabLayout

class AdsDiyHomeFragment : AdsPaymentFragment() {

    /**
     * Set in onStubViewCreated and cleared in onDestroyView; it is null outside that window, hence
     * the safe calls on it.
     */
    var binding: AdsDiyHomeFragmentBinding? = null

    var overflowPopup: PopupMenu? = null

    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        AnalyticsHelper.trackScreenOpen(ADS_SCREEN)
        binding = AdsDiyHomeFragmentBinding.bind(view)
        binding?.apply {
            toolbar.navigationIcon = AppContextHolder.mContext.resources.getDrawable(
                PartnerR.drawable.ic_back_arrow,
                AppContextHolder.mContext.theme
            )
            toolbar?.setNavigationOnClickListener { activity?.onBackPressed() }
            ivOverflow?.setDebouncedClick(CloseClickHandler(this@AdsDiyHomeFragment))
            // Assigns the inherited viewModel only when findDiyHomeFragment returns a fragment;
            // the counter observer below depends on that value.
            findDiyHomeFragment()?.let { viewModel = AdsSharedViewModel.obtain(it) }
            // Null when newInstance was called without a deeplink; the adapter then passes null to
            // both pages.
            val fallbackUri = arguments?.getParcelable<Uri>(ARG_FALLBACK_URI)
            vpAdsCampaign.adapter = HomePagerAdapter(this@AdsDiyHomeFragment, fallbackUri)
            // Must come after the adapter is set, since attach throws IllegalStateException when
            // the ViewPager2 has no adapter.
            TabLayoutMediator(tabLayout, vpAdsCampaign, AdsDiyHomeActionListener(this@AdsDiyHomeFragment)).attach()
            tabLayout.addOnTabSelectedListener(TabSelectedListener())
        }

        viewModel?.let { vm ->
            vm.counter.observe(viewLifecycleOwner, Observer {
                binding?.vpAdsCampaign?.currentItem = it
            })
        }

        // Posted so the jump runs after the pager has been laid out with its adapter. getInt
        // yields 0 when the key is missing, so the default is the first page.
        binding?.vpAdsCampaign?.post {
            arguments?.getInt(ARG_CURRENT_ITEM)?.let {
                // A failure while jumping is swallowed and the pager stays on its current page;
                // false skips the scroll animation.
                try {
                    binding?.vpAdsCampaign?.setCurrentItem(it, false)
                } catch (e: IllegalStateException) {
                    // page change skipped
                } catch (e: NullPointerException) {
                    // page change skipped
                }
            }
        }
        AnalyticsHelper.trackScreenClose(ADS_SCREEN)
    }

    override fun getStubLayoutId() = R.layout.ads_diy_home_fragment

    /**
     * Returns null once the view has been destroyed.
     */
    override fun getLoadingView(): ProgressBar? {
        return binding?.pbHome
    }

    /**
     * Restyles a menu item's title by spanning the whole text with a blue colour and an absolute
     * pixel size from a dimension resource. On API 28 and above, where TypefaceSpan accepts a
     * Typeface, it also adds a medium font and throws IllegalArgumentException if that font cannot
     * be loaded.
     */
    fun applyMenuItemStyle(item: MenuItem) {
        val spannableTitle = SpannableString(item.title)
        spannableTitle.setSpan(
            ForegroundColorSpan(
                AppContextHolder.mContext.resources.getColor(
                    PartnerR.color.sushi_blue_500,
                    AppContextHolder.mContext.theme
                )
            ),
            0,
            spannableTitle.length,
            0
        )
        val sizeSpan = AppContextHolder.mContext.resources.getDimensionPixelOffset(PartnerR.dimen.sushi_textsize_300)
        spannableTitle.setSpan(AbsoluteSizeSpan(sizeSpan), 0, spannableTitle.length, 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val typeface = ResourcesCompat.getFont(requireContext(), PartnerR.font.okra_medium)
                ?: throw IllegalArgumentException("font not defined")
            spannableTitle.setSpan(TypefaceSpan(typeface), 0, spannableTitle.length, 0)
        }
        item.title = spannableTitle

    }

    /**
     * Supplies exactly two pages, and both receive the same deeplink.
     */
    class HomePagerAdapter(f: Fragment, val deeplink: Uri?) : FragmentStateAdapter(f) {

        /**
         * Keeps the last fragment created for each position; a later createFragment call for the
         * same position replaces that entry.
         */
        val fragments = LinkedHashMap<Int, Fragment>()

        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    // Built first so it can serve as the fallback when no web view fragment is
                    // created.
                    val homeFragment = AdsHomeFragment.newInstance(deeplink)
                    // a deeplink flagged with is_webview opens the web view page instead
                    if (deeplink != null && deeplink.getQueryParameter("is_webview")?.toBoolean() == true) {
                        // toBoolean is true only for a case-insensitive "true", so
                        // ?is_webview=TRUE opens the web view, while ?is_webview=1 or a missing
                        // parameter keeps the home page; a null from
                        // WebViewSupportFragment.newInstance also keeps it.
                        WebViewSupportFragment.newInstance(deeplink) ?: homeFragment
                    } else {
                        homeFragment
                    }
                }
                else -> {
                    // Every position other than 0 gets the tracking page.
                    AdsTrackingFragment.newInstance(deeplink)
                }
            }.also {
                fragments[position] = it
            }
        }
    }

    class TabSelectedListener : TabLayout.OnTabSelectedListener {

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab or any position other than 0 is logged as the tracking tab.
            val eventId = when (tab?.position) {
                0 -> "ad_campaign_create_tab"
                else -> "ad_campaign_tracking_tab"
            }
            // Sends the landing page name together with the current res and user ids.
            AnalyticsEvent(
                eventId,
                arrayOf("campaign_landing_page", PartnerSettings.resId, PartnerSettings.userId),
                flush = true
            ).send()
        }

    }

    /**
     * Logs the close before dropping the binding, then lets the base class tear down the view.
     */
    override fun onDestroyView() {
        AnalyticsHelper.trackScreenClose(ADS_SCREEN)
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ADS_SCREEN = "ads_screen"
        private const val ARG_CURRENT_ITEM = "arg_current_item"
        private const val ARG_FALLBACK_URI = "deeplink"
        /**
         * Stores the start page and the deeplink in the arguments, which onStubViewCreated reads
         * back.
         */
        @JvmStatic
        fun newInstance(pagerItem: Int = 0, deeplink: Uri? = null): AdsDiyHomeFragment {
            val args = Bundle()
            args.putInt(ARG_CURRENT_ITEM, pagerItem)
            args.putParcelable(ARG_FALLBACK_URI, deeplink)
            val f = AdsDiyHomeFragment()
            f.arguments = args
            return f
        }

        /** The ads home opened on the page [pageType] (0 create, 1 campaigns), with the deeplink it came from. */
        @JvmStatic
        fun newInstance(deeplink: Uri? = null, pageType: Int): AdsDiyHomeFragment = newInstance(pageType, deeplink)
    }
}
