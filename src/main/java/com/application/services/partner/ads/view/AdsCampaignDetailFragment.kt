/*
 * Shows the details of one ad campaign and acts on what the user does there. The campaign id,
 * product, status and request fields come from the arguments. setupViews builds the view model and
 * a list adapter, subscribes to the view model's LiveData, and only then asks the view model to
 * load the campaign. Loaded details fill the list and the three bottom buttons. Page status and
 * connection events are handed to ObserverDispatcher and AdsLiveDataObserver, and finish and
 * dialog events go to helper classes wrapped in FunctionObserver. Row taps come back through the
 * inner FragmentListener. A chosen trends filter returns through onTrendsFilterSelected, which
 * uses the tab position saved when that tab was tapped.
 */
package com.application.services.partner.ads.view

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.MerchantApp
import com.application.services.partner.ads.curator.AdsCampaignItemRvData
import com.application.services.partner.ads.models.network.ads.AdsBillingClickableInfo
import com.application.services.partner.ads.models.network.ads.TrendsFilterData
import com.application.services.partner.ads.viewmodels.AdsCampaignDetailsViewModel
import com.application.services.partner.ads.viewmodels.AdsSharedViewModel
import com.application.services.partner.ads.viewmodels.AdsViewModelFactory
import com.application.services.partner.ads.viewmodels.AdsResultListener
import com.application.services.partner.ads.viewrenderers.AdPerformanceInfoVR
import com.application.services.partner.ads.viewrenderers.AdsBannerActions
import com.application.services.partner.ads.viewrenderers.AdsCampaignRenderer
import com.application.services.partner.ads.viewrenderers.LineChartVR
import com.application.services.partner.ads.viewrenderers.RefreshableListener
import com.application.services.partner.ads.viewrenderers.TextViewToolTipVR
import com.application.services.partner.ads.viewrenderers.TitleWithCtaDelegate
import com.application.services.partner.ads.viewrenderers.TitleWithTabsViewRenderer
import com.application.services.partner.ads.viewrenderers.TrendsTabRvData
import com.application.services.partner.ads.viewrenderers.TrendsTabsVR
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.promos.databinding.AdsDetailFragmentBinding
import com.application.services.partner.promos.viewrenderers.ExpandableTitleData
import com.application.services.partner.promos.viewrenderers.ExpandableTitleVR
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewrenderers.ActionVR
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.ui.viewrenderers.SwitchIconWithTagModel
import com.application.services.partner.utils.ActionHandler
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.toSafeUri
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.expandcollapse.DummyViewVR
import com.application.services.uikit.utils.expandcollapse.EmptyListCallback
import com.application.services.uikit.utils.expandcollapse.notifyGroupItemClicked
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.ItemClickListener
import com.zomato.sushilib.atoms.buttons.SushiButton

/**
 * Implements several host interfaces for the list, the value selection view and the OTP sheet.
 * Some of their methods are empty or return fixed values here.
 */
class AdsCampaignDetailFragment: AdsPaymentFragment(), EditableChecker,
    TrendsFilterListener , ValueSelectionView, ActionHandler, OtpVerificationBottomSheet.OtpViewModelHost {


    /**
     * Set in setupViews and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    var binding: AdsDetailFragmentBinding? = null
    /**
     * Created in setupViews. FragmentListener uses it to expand and collapse groups, and
     * manageAdapter uses it to submit rows.
     */
    var adapter: ListAdapter? = null
    /**
     * Scoped to this fragment through ViewModelProvider. It stays null until setupViews runs, so
     * every earlier ?. call on it is skipped.
     */
    var viewModel: AdsCampaignDetailsViewModel? = null
    var router: AdsFlowListener? = null
    /**
     * The last trends filter the user picked. Its displayText is passed to the dialog as the
     * current choice. Before any pick, the last-seven-days string is passed instead.
     */
    private var trendsFilter: TrendsFilterData? = null

    /**
     * Read once from the arguments. It is null when there are no arguments or the key is missing.
     */
    private val campaignId by lazy {
        arguments?.getString(CAMPAIGN_ID)
    }

    /** The campaign shown (its id from the arguments). */
    @JvmName("campaignIdValue")
    fun getCampaignId(): String? = campaignId

    /**
     * Bundle.getInt returns 0 for a missing key. So this is null only when the arguments
     * themselves are null.
     */
    val campaignProduct by lazy {
        arguments?.getInt(CAMPAIGN_PRODUCT)
    }

    val campaignStatus by lazy {
        arguments?.getString(CAMPAIGN_STATUS)
    }

    val requestId by lazy {
        arguments?.getString(REQUEST_ID)
    }

    val requestType by lazy {
        arguments?.getString(REQUEST_TYPE)
    }

    // Position of the trends tab whose filter dialog was opened last
    private var selectedIndex: Int = -1

    /**
     * A single listener instance is shared by every renderer, so all row callbacks end up in
     * FragmentListener.
     */
    private val listener = FragmentListener()

    /**
     * Lazy because the activity is only known after attach. If the activity is not a
     * ViewInteractionListener, the handler gets null for it.
     */
    private val interactionHelper by lazy {
        ClickActionHandler(
            activity as? ViewInteractionListener,
            this,
            "ad_campaign_detail_page"
        )
    }

    companion object {
        /**
         * These keys are shared by newInstance and the lazy readers above, so both sides must use
         * the same names.
         */
        const val CAMPAIGN_ID = "campaign_id"
        const val CAMPAIGN_PRODUCT = "campaign_product"
        const val CAMPAIGN_STATUS = "campaign_status"
        const val REQUEST_ID = "request_id"
        const val REQUEST_TYPE = "request_type"
        /**
         * When buttonData is null, for example a missing third button, the button falls back to
         * type 0 and dimension 1, and its text is set from null.
         */
        fun bindButton(btn:SushiButton,buttonData: ButtonData?){
            btn.setTextOrHide(buttonData?.text)
            btn.buttonType = buttonData?.buttonType ?: 0
            btn.buttonDimension =
                (buttonData?.buttonDimension ?: 1)

        }

        /**
         * Packs the five values under the companion keys so the lazy properties can read them back
         * once the fragment is created.
         */
        fun newInstance(
            id: String?,
            product: Int,
            status: String?,
            requestId: String?,
            requestType: String?
        ):AdsCampaignDetailFragment{
            val bundle = Bundle()
            bundle.apply {
                putString(CAMPAIGN_ID, id)
                putInt(CAMPAIGN_PRODUCT, product)
                putString(CAMPAIGN_STATUS,status)
                putString(REQUEST_ID, requestId)
                putString(REQUEST_TYPE, requestType)
            }
            val fragment = AdsCampaignDetailFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

    inner class FragmentListener: ItemActionListener, DeepLinkHandler, AdsResultListener,
        RefreshableListener, AdsBannerActions, ItemClickListener, AutoRenewToggleListener{
        /**
         * The first matching branch wins. ExpandableTitleData and TrendsTabRvData are therefore
         * handled before the general ClickActionProvider case, and any other item type is ignored.
         */
        override fun onItemClicked(listItem: ListItem?, position: Int) {
            when(listItem){
                is ExpandableTitleData ->{
                    adapter?.notifyGroupItemClicked(
                        listItem,
                        position,
                        EmptyListCallback
                    )
                    // Logged after the group toggle call, so it records whatever listItem.expanded
                    // holds at that moment.
                    com.application.services.partner.analytics.AnalyticsEvent(
                        "ad_campaign_details_expand_tap",
                        "ad_campaign_detail_page",
                        PartnerSettings.getResId(),
                        PartnerSettings.getUserId(),
                        campaignId,
                        listItem.expanded.toString()
                    ).track()
                }
                is TrendsTabRvData ->{
                    // Saved before the dialog opens, because onTrendsFilterSelected later needs to
                    // know which tab to reload.
                    selectedIndex = position
                    // The dialog opens only when the view model has a filter list. The tap is
                    // still logged either way.
                    viewModel?.trendsFilters?.let { trendsFilterList ->
                        ViewTrendsDialog.show(
                            childFragmentManager,
                            trendsFilterList,
                            trendsFilter?.displayText ?: getString(R.string.last_seven_days)
                        )
                    }
                    com.application.services.partner.analytics.AnalyticsEvent(
                        "ad_campaign_details_view_trends_tap",
                        "ad_campaign_detail_page",
                        PartnerSettings.getResId(),
                        PartnerSettings.getUserId(),
                        campaignId
                    ).track()
                }
                is ClickActionProvider -> {
                    listItem.clickAction?.let { this@AdsCampaignDetailFragment.handleAction(it) }
                }
            }
        }

        override fun onItemSelected(rvData: AdsCampaignItemRvData, position: Int) {

            // Looks up the action of the status button at this position. An out-of-range position
            // gives null, and then no branch runs.
            when(rvData.statusData?.statusButtons?.getOrNull(position)?.action) {
                "PAYMENT" -> {
                    com.application.services.partner.analytics.AnalyticsEvent(
                        "ad_campaign_retry_payment",
                        "ad_campaign_detail_page",
                        PartnerSettings.getResId(),
                        PartnerSettings.getUserId(),
                        rvData.statusData?.statusButtons?.getOrNull(position)?.deeplink
                    ).track()
                    // Retries payment for this campaign's ads id through the payment flow
                    // inherited from AdsPaymentFragment.
                    startPayment(rvData.adsID, null)
                }
                "REDIRECT",
                "NONE" -> {
                    // "NONE" is handled the same way as "REDIRECT". A missing deeplink passes a
                    // null Uri.
                    this@AdsCampaignDetailFragment.handleDeepLink(
                        rvData.statusData?.statusButtons?.getOrNull(position)?.deeplink?.toUri()
                    )
                    com.application.services.partner.analytics.AnalyticsEvent(
                        "ad_campaign_deeplink_tap",
                        "ad_campaign_detail_page",
                        PartnerSettings.getResId(),
                        PartnerSettings.getUserId(),
                        rvData.statusData?.statusButtons?.getOrNull(position)?.deeplink
                    ).track()
                }
            }
        }

        /**
         * This callback and the empty ones below are required by the implemented interfaces but do
         * nothing on this page.
         */
        override fun onItemClick(rvData: AdsCampaignItemRvData) {
        }

        override fun onPositionChanged(position: Int) {
        }

        override fun onItemChanged(listItem: ListItem?, position: Int, data: String?) {
        }

        override fun shouldHandleBack(): Boolean {
            return false
        }

        override fun handleDeepLink(uri: Uri?, bundle: Bundle?) {
        }

        /**
         * Forwards the URL to the activity only if the activity is a DeepLinkHandler; otherwise
         * the click is dropped.
         */
        override fun onUrlClick(url: String) {
            (activity as? DeepLinkHandler)?.handleDeepLink(url.toSafeUri())
        }

        override fun refresh() {
        }


        override fun onResult(result: Boolean?, id: String?) {
            // Only a true result is logged. False or null results are ignored.
            if(result == true){
                com.application.services.partner.analytics.AnalyticsEvent(
                    "ad_campaign_details_performance_tap",
                    "ad_campaign_detail_page",
                    PartnerSettings.getResId(),
                    PartnerSettings.getUserId(),
                    id,
                    campaignId
                ).track()
            }
        }

        override fun onBillingInfoClick(billingInfo: AdsBillingClickableInfo) {
            // Only the "BOTTOM_SHEET" action opens the billing sheet. Other actions do nothing.
            if(billingInfo.action == "BOTTOM_SHEET"){
                AdsBillingInfoBottomSheet.newInstance(billingInfo)
                    .show(childFragmentManager, AdsBillingInfoBottomSheet.TAG)
            }
        }

        override fun onAutoRenewToggled(
            buttonView: CompoundButton,
            position: Int,
            isChecked: Boolean,
            data: ListItem?
        ) {
            // This event is logged for every toggle, even when no request follows below.
            com.application.services.partner.analytics.AnalyticsEvent(
                "ad_campaign_auto_renew_toggle",
                "ad_campaign_detail_page",
                PartnerSettings.getResId(),
                isChecked.toString()
            ).track()
            // The request is sent only for a SwitchIconWithTagModel row, with state 1 for on and 0
            // for off. The observer receives the row, the new state, its position and this
            // listener, so it can react to the server result.
            if(data is SwitchIconWithTagModel){
                viewModel?.setAutoRenewalStatus(
                    adsId = campaignId,
                    state = if(isChecked)1 else 0
                )?.observe(viewLifecycleOwner, AdsCampaignDetailRenewObserver(
                    this@AdsCampaignDetailFragment,
                    data,
                    isChecked,
                    position,
                    this
                ))
            }
        }

    }



    /**
     * Stores the filter and reloads trends for the tab saved in selectedIndex, along with the
     * current reach and clicks. For example, tapping the tab at position 4 and then picking a
     * filter calls updateCampaignTrends with that filter's value and 4. With no tab tapped yet, -1
     * is passed.
     */
    override fun onTrendsFilterSelected(data: TrendsFilterData) {
        data?.let {
            trendsFilter = it
            viewModel?.updateCampaignTrends(
                campaignId,
                campaignProduct,
                it.value,
                viewModel?.reach,
                viewModel?.clicks,
                selectedIndex
            )
        }
    }

    override fun clearSelection() {

    }

    /**
     * Never intercepts an action.
     */
    fun interceptAction(action: ClickAction?): Boolean {
        return false
    }

    /**
     * Treats a button set from outside like any other click action.
     */
    override fun setButton(button: ButtonData) {
        button?.clickAction?.let { handleAction(it) }
    }

    override fun openAction(clickAction: ClickAction, identityConfig: IdentityConfig) {
    }

    override fun updateRadioItem(item: FilterTypeItem.FilterRadioItem) {

    }


    override fun showErrors(map: Map<String, Set<String>>) {

    }

    /**
     * The snippets come from the ClickActionHandler that handles this page's clicks.
     */
    override fun getSnippets(): List<ListItem>? {
        return interactionHelper.snippets
    }

    /** A click action of the page's rows or buttons ([handleAction]). */
    override fun handleClickAction(clickAction: ClickAction): Boolean = handleAction(clickAction)

    /**
     * Actions labelled "ad_campaign_details_update" go to the view model with this campaign's id
     * and return true. Everything else, including a null action, goes to the ClickActionHandler,
     * whose result is returned.
     */
    fun handleAction(action: ClickAction?): Boolean {
        return if(action?.label == "ad_campaign_details_update"){
            viewModel?.updateCampaign(campaignId, action)
            true
        }else{
            interactionHelper.handleClick(action)
        }
    }

    /**
     * Pops the child back stack at once. It returns true only if there was an entry to pop.
     */
    override fun isEditable(): Boolean {
        return childFragmentManager.popBackStackImmediate()
    }

    override fun getLayoutId(): Int {
        return R.layout.ads_detail_fragment
    }

    /**
     * Clearing the binding makes manageAdapter skip the buttons once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The order matters here. The shared view model and bindings come first, then the view model
     * and list, then the observers. The load request comes last so its results reach observers
     * that already exist.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // The shared view model is set only when the DIY home fragment is found.
        findDiyHomeFragment()?.let {
            sharedViewModel = AdsSharedViewModel.obtain(it)
        }
        AdsDetailFragmentBinding.bind(view).apply {
            binding = this
            val application = MerchantApp.getInstance()
            val factory = AdsViewModelFactory(application)
            // Uses this fragment as the owner, so the same view model is returned each time
            // setupViews runs.
            viewModel = ViewModelProvider(
                this@AdsCampaignDetailFragment,
                factory
            ).get(AdsCampaignDetailsViewModel::class)
            toolbar.title = getString(R.string.ads_detail)
            // The toolbar's back arrow is routed to onClick.
            toolbar.setNavigationOnClickListener(::onClick)
            rvAdsDetailList.apply {
                // Renderers are registered only once the curator is available
                val list: ArrayList<ItemViewBinder<*, *>?> = if (viewModel?.curator != null) arrayListOf(
                    AdsCampaignRenderer(listener),
                    SpaceVR(),
                    ExpandableTitleVR(listener),
                    DummyViewVR(),
                    TextViewToolTipVR(),
                    SimpleTextViewVR(),
                    TitleVR(null),
                    TrendsTabsVR(listener, arrayListOf(LineChartVR())),
                    TitleWithTabsViewRenderer(listener, arrayListOf(AdPerformanceInfoVR(listener))),
                    TitleWithCtaDelegate(listener),
                    ActionVR(listener),
                    ButtonVR(listener)
                ) else ArrayList()
                // With no curator, the list is empty, so the adapter has no renderers for any
                // rows.
                this@AdsCampaignDetailFragment.adapter = ListAdapter(list.filterNotNull())
                this.adapter = this@AdsCampaignDetailFragment.adapter
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            }
            // Without a primary button that has a click action, the help tap opens the FAQ page,
            // and only when the activity is a BaseActivity. In both cases the tap is logged.
            tvSupport.setOnDebouncedClickListener{
                val foo = viewModel?.primaryButton
                if(foo == null || foo.clickAction == null) {
                    (activity as? BaseActivity)?.showFragment(AdsFAQFragment())
                }else{
                    handleAction(foo.clickAction)
                }
                com.application.services.partner.analytics.AnalyticsEvent(
                    "ad_campaign_details_help_tap",
                    "ad_campaign_detail_page",
                    PartnerSettings.getResId(),
                    PartnerSettings.getUserId(),
                    campaignId
                ).track()
            }

            // Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed
            // and is added again in the next setupViews.
            viewModel?.campaignDetailsView?.observe(viewLifecycleOwner, ::manageAdapter)
            viewModel?.pageStatusView?.observe(viewLifecycleOwner, ::manageViewState)
            viewModel?.connectionStateEvents?.observe(viewLifecycleOwner, ::handleConnectionEvents)
            // FunctionObserver compares equal by the wrapped function, so observers are matched by
            // their handler object.
            viewModel?.finishEventView?.observe(
                viewLifecycleOwner,
                FunctionObserver(AdsCampaignOtpSheetLauncher(this@AdsCampaignDetailFragment))
            )
            viewModel?.dialogEventView?.observe(
                viewLifecycleOwner,
                FunctionObserver(AdsCampaignDetailDialogHandler(this@AdsCampaignDetailFragment))
            )
            // Each bottom button gets its own handler object that holds this fragment.
            btn1.setOnDebouncedClickListener(AdsCampaignDetailButtonClickHandler(this@AdsCampaignDetailFragment))
            btn2.setOnDebouncedClickListener(AdsCampaignDetailSecondaryClickHandler(this@AdsCampaignDetailFragment))
            btn3.setOnDebouncedClickListener(AdsCampaignDetailClickHandler(this@AdsCampaignDetailFragment))
        }
        // Starts the load only after all observers are registered, so the first results are not
        // missed.
        viewModel?.setCampaignDetails(
            campaignId, campaignProduct,
            requestId, requestType, campaignStatus
        )

    }

    /** The campaign's details: its rows go to the list, its buttons (in order) to btn1, btn2, btn3. */
    private fun manageAdapter(resource: Resource<Pair<List<ButtonData>, List<ListItem>>>) {
        // A resource without data, such as one still loading, leaves the list and buttons
        // unchanged.
        val details = resource.data ?: return
        adapter?.submitList(details.second)
        binding?.let {
            // Buttons are matched by index. For example, with two buttons, btn3 gets null and is
            // bound with the fallback values.
            bindButton(it.btn1, details.first.getOrNull(0))
            bindButton(it.btn2, details.first.getOrNull(1))
            bindButton(it.btn3, details.first.getOrNull(2))
        }
    }

    /** A trends reload's result (ObserverDispatcher's campaign detail branch). */
    private fun manageViewState(resource: Resource<Pair<Int, TrendsTabRvData>>) =
        ObserverDispatcher(this, 1).onChanged(resource)

    /** The empty state (AdsLiveDataObserver's campaign detail branch, with its retry). */
    private fun handleConnectionEvents(state: Int?) = AdsLiveDataObserver(this, 1).onChanged(state)

    /**
     * Throws IllegalArgumentException if the OTP sheet asks for it before setupViews has created
     * the view model.
     */
    override fun getOtpViewModel(): OtpViewModel {
        return requireNotNull(viewModel)
    }
}
