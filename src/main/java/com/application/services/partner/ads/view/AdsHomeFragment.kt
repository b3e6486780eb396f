/*
 * Shows the ads home screen as a video-capable list and routes item taps and deeplinks to the
 * video, budget, billing, preview and approval screens, logging an analytics event for most of
 * them. onStubViewCreated builds the list from the info view model's curator plus one create-info
 * row, binds it to the recycler, starts the fetch and hooks each LiveData stream to a dispatcher
 * object that calls back into this fragment. handleDeepLink turns a Uri's path segments or host
 * into a screen type and opens the matching fragment; types it does not know go to the activity
 * when it is a DeepLinkHandler. The shared view model's listener carries the BillingRequestData,
 * which must be set before showRenewCreateBillingFragment runs because its analytics event reads
 * it.
 */
package com.application.services.partner.ads.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.MerchantApp
import com.application.services.partner.ads.models.network.ads.createads.BillingRequestData
import com.application.services.partner.ads.screens.videoads.billing.VideoAdsBillingFragment
import com.application.services.partner.ads.screens.videoads.budget.VideoAdsBudgetFragment
import com.application.services.partner.ads.viewmodels.AdsInfoViewModel
import com.application.services.partner.ads.viewmodels.AdsSharedViewModel
import com.application.services.partner.ads.viewmodels.AdsViewModelFactory
import com.application.services.partner.ads.viewrenderers.AdsCreateInfoRowRVData
import com.application.services.partner.ads.viewrenderers.AdsCreateInfoRowVR
import com.application.services.partner.ads.viewrenderers.AdsViewRenderersListener
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.base.approval.home.GrowthApprovalHomeFragment
import com.application.services.partner.base.viewrenderers.growthcard.GrowthCardData
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.promos.databinding.AdsEmptyViewBinding
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.DeeplinkProvider
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.video.VideoData
import com.application.services.uikit.video.VideoFullscreenActivity
import com.application.services.uikit.video.toro.VideoCacheManager

class AdsHomeFragment : AdsBaseFragment(), EditableChecker, AdsViewRenderersListener {
    /**
     * Registered while the field is initialised, as registerForActivityResult requires before the
     * fragment is created; results go to AdsFragmentResultDispatcher for this fragment.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AdsFragmentResultDispatcher(this))

    /**
     * Non-null only between onStubViewCreated and onDestroyView; every use goes through a safe
     * call, so a call outside that window does nothing.
     */
    var binding: AdsEmptyViewBinding? = null
    var infoViewModel: AdsInfoViewModel? = null
    /**
     * Stays null when findDiyHomeFragment returns null; listener writes are then skipped and the
     * renew analytics event sends a null campaign id.
     */
    var viewModel: AdsSharedViewModel? = null
    var adapter: ListAdapter? = null

    override fun getStubLayoutId(): Int {
        return R.layout.ads_info_fragment
    }

    /**
     * View models come first because the list, the fetch, the observers and the deeplink handling
     * all read infoViewModel.
     */
    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = AdsEmptyViewBinding.bind(view)
        val applicationContext = MerchantApp.getInstance()
        infoViewModel = ViewModelProvider(this, AdsViewModelFactory(applicationContext))[AdsInfoViewModel::class]
        findDiyHomeFragment()?.let {
            viewModel = AdsSharedViewModel.obtain(it)
        }

        // When the view model or its curator is null the list is a new empty ArrayList, so the
        // create-info row is not added either and the screen stays empty.
        val list = infoViewModel?.infoCurator?.buildItems(this)?.apply {
            addAll(listOf(AdsCreateInfoRowVR(this@AdsHomeFragment)))
        } ?: ArrayList()

        adapter = ListAdapter(list)
        binding?.rvAds?.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            setCacheManager(VideoCacheManager.instance)
            setHasFixedSize(true)
            adapter = this@AdsHomeFragment.adapter
        }

        // The fetch starts before the observers are attached; LiveData hands its latest value to
        // an observer once the view lifecycle is active, so a result set early is still delivered.
        infoViewModel?.fetchInfoListData()

        infoViewModel?.infoListData?.run {
            observe(viewLifecycleOwner, AdsFragmentObserverDispatcher(this@AdsHomeFragment))
        }
        infoViewModel?.connectionStateEvents?.observe(viewLifecycleOwner, AdsHomeConnectionStateEventsAdsHomeLiveDataObserver(this))
        infoViewModel?.dialogData?.observe(viewLifecycleOwner, AdsHomeDialogDataLiveDataObserver(this))
        infoViewModel?.webViewConfigData?.observe(viewLifecycleOwner, Observer(AdsHomeWebViewOpener(this)))
        // A deeplink that only points at the ads home itself is not opened again
        arguments?.getParcelable<Uri>("deeplink")?.let { deeplink ->
            deeplink.takeIf { (it.pathSegments.lastOrNull() ?: it.host) != "ads" }?.let {
                AnalyticsEvent(
                    action = "ad_deeplink_landing_impression",
                    eventProps = arrayOf("ad_campaign_create_choose_page", AppPreferences2.getResId(), it.toString())
                ).send()
                androidx.activity.ParcelAndStringHelpers.handleDeepLinkWithDefaults(this, it, 2)
            }
        }
    }

    /**
     * The deeplink opens only when it is non-blank, but the tap is logged every time, with the
     * row's value and title.
     */
    override fun bindPaymentModes(adsCreateInfoRowRVData: AdsCreateInfoRowRVData) {
        adsCreateInfoRowRVData.deepLink?.takeIf(String::isNotBlank)?.let {
            androidx.activity.ParcelAndStringHelpers.handleDeepLinkWithDefaults(this, Uri.parse(it), 2)
        }
        AnalyticsEvent(
            action = "ad_campaign_home_card_tap",
            eventProps = arrayOf(
                "ad_campaign_create_choose_page",
                AppPreferences2.getResId(),
                adsCreateInfoRowRVData.value,
                adsCreateInfoRowRVData.title?.toString()
            )
        ).send()
    }

    /**
     * The mute state is logged as the string "true" or "false".
     */
    override fun onMuteChanged(isMuted: Boolean) {
        AnalyticsEvent(
            action = "ad_campaign_video_mute_unmute_tap",
            eventProps = arrayOf("ad_campaign_create_choose_page", AppPreferences2.getResId(), isMuted.toString())
        ).send()
    }

    /**
     * Always false, so this screen is never reported as having editable content.
     */
    override fun isEditable(): Boolean {
        return false
    }

    override fun onItemChanged(item: ListItem?, position: Int, action: String?) {
    }

    /**
     * The layout manager and adapter are detached before binding is dropped so the RecyclerView
     * holds no references to them after the view is gone; the adapter field is kept and replaced
     * on the next onStubViewCreated.
     */
    override fun onDestroyView() {
        binding?.rvAds?.layoutManager = null
        binding?.rvAds?.adapter = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Called before another screen is shown over this one; does nothing once the view is
     * destroyed.
     */
    fun clearPlayerSelector() {
        binding?.rvAds?.setPlayerSelector(null)
    }

    /**
     * Checks run in order and the first matching type wins, so an item that is, for example, both
     * GrowthCardData and DeeplinkProvider takes only the GrowthCardData branch.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {

        if (item is VideoData) {
            // The tapped VideoData travels under "video_data", and the activity's result returns
            // through activityLauncher.
            activityLauncher.launch(Intent(activity, VideoFullscreenActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putParcelable("video_data", item)
                })
            })
            AnalyticsEvent(
                action = "ad_campaign_video_full_screen_tap",
                eventProps = arrayOf("ad_campaign_create_choose_page", AppPreferences2.getResId(), AppPreferences2.getUserId())
            ).send()
        } else if (item is TitleData) {
            // TitleData with null data does nothing; data that is not BillingRequestData still
            // opens the renew screen, but the listener keeps its previous value.
            item.data?.run {
                if (this is BillingRequestData) {
                    viewModel?.listener = this
                }
                showRenewCreateBillingFragment()
            }
        } else if (item is GrowthCardData) {
            // A blank or null deeplink opens nothing, yet the card tap is still logged with the
            // card title.
            item.deeplink?.takeIf(String::isNotBlank)?.let {
                androidx.activity.ParcelAndStringHelpers.handleDeepLinkWithDefaults(this, Uri.parse(it), 2)
            }
            AnalyticsEvent(
                action = "ads_home_card_tap",
                eventProps = arrayOf(
                    "ad_campaign_create_choose_page",
                    AppPreferences2.getResId(),
                    item.mainBody?.title
                )
            ).send()
        } else if (item is ImageSnippetData) {
            // Unlike the card branch, the event is sent, immediately, only when a non-blank
            // deeplink was opened.
            item.deeplink?.takeIf(String::isNotBlank)?.let {
                androidx.activity.ParcelAndStringHelpers.handleDeepLinkWithDefaults(this, Uri.parse(it), 2)
                AnalyticsEvent(
                    action = "deeplink_tap",
                    eventProps = arrayOf(
                        "ad_campaign_create_choose_page",
                        AppPreferences2.getResId(),
                        it
                    ),
                    sendImmediately = true
                ).send()
            }
        } else if (item is DeeplinkProvider) {
            item.deeplink?.takeIf(String::isNotBlank)?.let {
                androidx.activity.ParcelAndStringHelpers.handleDeepLinkWithDefaults(this, Uri.parse(it), 2)
            }
        }
    }

    /**
     * The fragment opens only when the host activity is a BaseActivity, yet the event is sent
     * either way, with the listener's parentCampaignId or null.
     */
    private fun showRenewCreateBillingFragment() {
        clearPlayerSelector()
        (activity as? BaseActivity)?.showFragment(AdsRenewCreateBillingFragment.newInstance())
        AnalyticsEvent(
            action = "ad_campaign_renew_ad_tap",
            eventProps = arrayOf(
                "ad_campaign_create_choose_page",
                AppPreferences2.getResId(),
                viewModel?.listener?.parentCampaignId?.toString()
            )
        ).send()
    }

    override fun handleDeepLink(uri: Uri?, bundle: Bundle?) {
        uri ?: return
        // Web links carry one extra leading segment; an "ads" segment before the screen name is skipped too
        var index = if (uri.host.equals("www.business-portal.example", true)) 1 else 0
        if (uri.pathSegments.getOrNull(index) == "ads") {
            index++
        }
        val type = if (uri.scheme != null) {
            uri.pathSegments.getOrNull(index) ?: uri.host
        } else {
            uri.host
        }
        when (type) {
            "ad_video_ads" -> {
                // A blank or missing product becomes null and is logged as the string "null".
                val productId: String? = uri.getQueryParameter("product")
                    ?.takeIf(String::isNotBlank)
                infoViewModel?.run {
                    generateLeadForVideoAds(productId)
                }
                AnalyticsEvent(
                    action = "ad_campaign_video_interested_tap",
                    eventProps = arrayOf(
                        "ad_campaign_create_choose_page",
                        AppPreferences2.getResId(),
                        productId.toString()
                    )
                ).send()
            }
            "video-ad-budget-details", "subscription-packages-budget", "impression-ad-budget-details" -> {
                // The three budget types share one screen; the boolean only marks the subscription
                // packages flow, and flow_type passes through unchecked.
                clearPlayerSelector()
                val productId = uri.getQueryParameter("product")
                    ?.takeIf(String::isNotBlank)
                val flowType = uri.getQueryParameter("flow_type")
                showFragmentInActivity(
                    VideoAdsBudgetFragment.newInstance(
                        productId,
                        flowType,
                        type == "subscription-packages-budget"
                    )
                )
            }
            "subscription-packages-billing" -> {
                val productId = uri.getQueryParameter("product")
                    ?.takeIf(String::isNotBlank)
                val subscriptionTypeCode = uri.getQueryParameter("subscription_type_code")
                    ?.takeIf(String::isNotBlank)
                // A missing or non-numeric duration_type_code becomes null.
                val durationCode = uri.getQueryParameter("duration_type_code")
                    ?.toIntOrNull()
                val flowType = uri.getQueryParameter("flow_type")
                showFragmentInActivity(
                    VideoAdsBillingFragment.newInstance(
                        productId,
                        subscriptionTypeCode,
                        flowType,
                        true,
                        durationCode
                    )
                )
            }
            "renewal-ad-billing-details" -> {
                // A missing parameter becomes "" and then null; parent_campaign_id=42 gives 42.
                // The stored res id is null too when it is not numeric.
                val parentCampaignId = uri.getQueryParameter("parent_campaign_id").orEmpty()
                viewModel?.listener = BillingRequestData(
                    parentCampaignId.toIntOrNull(),
                    AppPreferences2.getResId().toIntOrNull()
                )
                showRenewCreateBillingFragment()
            }
            "ad-approval-detail", "approval" -> {
                // The approval fragment is shown first and then given the same uri with no bundle.
                val fragment = GrowthApprovalHomeFragment()
                showFragmentInActivity(fragment)
                fragment.handleDeepLink(uri, null)
            }
            "ad-budget-details" -> {
                clearPlayerSelector()
                showFragmentInActivity(
                    AdsCreateBudgetFragment.newInstance(uri.getQueryParameter("product")?.takeIf { it.isNotBlank() })
                )
            }
            "ad-preview" -> {
                val productId = uri.getQueryParameter("product")
                    ?.takeIf { it.isNotBlank() }
                clearPlayerSelector()
                showFragmentInActivity(AdsCreatePreviewFragment().apply {
                    arguments = Bundle().apply {
                        putString("arg_campaign_val", productId)
                    }
                })
                AnalyticsEvent(
                    action = "ad_campaign_create_tap",
                    eventProps = arrayOf("ad_campaign_create_choose_page", AppPreferences2.getResId(), productId.toString())
                ).send()
            }
            "ad-list-detail" -> {
            }
            else -> {
                if (uri.host == "ads" && uri.pathSegments.isEmpty()) return
                val pathSegments = uri.pathSegments
                val adsIndex = pathSegments.indexOfFirst { it == "ads" }
                // Nothing to route when "ads" is the last segment
                if (adsIndex != -1 && adsIndex == pathSegments.lastIndex) return
                (activity as? DeepLinkHandler)?.handleDeepLink(uri, bundle)
            }
        }
    }

    companion object
}
