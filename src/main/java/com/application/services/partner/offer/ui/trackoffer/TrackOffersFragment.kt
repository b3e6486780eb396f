/*
 * Shows a paged, filterable list of tracked offers and promos, and runs each card's actions:
 * stopping an offer, changing a promo's status, or following a deep link. onStubViewCreated binds
 * the adapter to the recycler view and subscribes to the view model's list, connection-state,
 * offer and count live data. It then requests the first page. Pages, pull-to-refresh and filters
 * all go through the same getTrackOffers call, and the load state or query params set just before
 * it tell these cases apart. Promo actions prepare the promo view model and open the OTP sheet,
 * which gets its view model back from this fragment through getOtpViewModel.
 */
package com.application.services.partner.offer.ui.trackoffer

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.ParcelAndStringHelpers
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.ads.view.AdsLiveDataObserver
import com.application.services.partner.ads.view.AdsFragmentResultDispatcher
import com.application.services.partner.ads.view.FragmentObserver
import com.application.services.partner.ads.view.ObserverDispatcher
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.SelectedFilterCategoryItems
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterItem
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.offer.model.RateCardButton
import com.application.services.partner.offer.utils.OfferViewModelFactory
import com.application.services.partner.offer.viewrenderer.RateCardClickListener
import com.application.services.partner.offer.viewrenderer.RateCardRVData
import com.application.services.partner.offer.viewrenderer.RateCardRenderer
import com.application.services.partner.promos.databinding.PromoListBinding
import com.application.services.partner.promos.models.network.deliverypromos.UpdatePromoData
import com.application.services.partner.promos.utils.GrowthUtils
import com.application.services.partner.promos.view.PromoBaseFragment
import com.application.services.partner.promos.viewmodels.PromoVerificationViewModel
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.ui.customviews.ncv.NoContentViewVR
import com.application.services.partner.ui.fragments.FilterBottomSheetFragment
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.clickaction.FilterCategoryMapper
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.nullToEmpty
import com.application.services.partner.utils.setCallback
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.decorator.StickyHeaderItemDecorator
import com.application.services.uikit.snippet.FilterRVData
import com.application.services.uikit.utils.ApiCallActionData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.label
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.recyclerview.helper.list.LoadMoreViewHolder
import com.application.services.uikit.utils.spans.TypefaceSpan
import java.lang.ref.WeakReference

class TrackOffersFragment : PromoBaseFragment(), RateCardClickListener, OtpVerificationBottomSheet.OtpViewModelHost,
    ListAdapter.ListAdapterCallback, ItemActionListener, FilterBottomSheetFragment.OnFilterApplyListener {

    /**
     * Set in onStubViewCreated and cleared in onDestroyView, so every use goes through ?. and does
     * nothing once the view is gone.
     */
    var binding: PromoListBinding? = null

    /**
     * Built through the factory on first access, and requireContext makes that access fail if the
     * fragment is detached; the first access comes while the adapter is being built in
     * onStubViewCreated.
     */
    val viewModel: TrackOffersViewModel by lazy {
        ViewModelProvider(
            this, OfferViewModelFactory(requireContext())
        ).get(TrackOffersViewModel::class.java)
    }

    /**
     * Its type is nullable, so every promo call uses ?. and getOtpViewModel falls back to
     * viewModel when it is null.
     */
    private val promoViewModel: PromoVerificationViewModel? by lazy {
        PromoVerificationViewModel.Factory.forActivity(activity)
    }
    /**
     * The rate-card renderer comes first, and the curator's renderers are added after it; then the
     * no-content row's (the curator's empty list, the connection-state row).
     */
    val adapter: ListAdapter by lazy {
        // setCallback makes this fragment the adapter's ListAdapterCallback, which supplies
        // onLoadMore, canLoadMore and the load-more row.
        ListAdapter(
            mutableListOf<ViewRenderer>(RateCardRenderer(this)).apply {
                addAll(viewModel.trackOffersCurator.getViewRenderers(this@TrackOffersFragment))
                add(NoContentViewVR(this@TrackOffersFragment))
            }).apply { setCallback(this@TrackOffersFragment) }
    }

    /**
     * Click actions are handled under the page name "growth_track_offers_page"; the listener is
     * null when the activity does not implement ViewInteractionListener.
     */
    private val analyticsHandler: ClickActionHandler by lazy {
        ClickActionHandler(
            activity as? ViewInteractionListener, this, "growth_track_offers_page"
        )
    }

    /**
     * One decorator serves the fragment's whole life and is attached to the recycler view each
     * time a view is created.
     */
    private val stickyHeaderDecorator: StickyHeaderItemDecorator by lazy {
        StickyHeaderItemDecorator()
    }

    /**
     * Set to true by the resume, cancel and pause promo actions, after which getOtpViewModel hands
     * out promoViewModel instead of viewModel.
     */
    var usesGrowthViewModel = false

    /**
     * The listener is kept so it can be removed before the next one is added; without that,
     * listeners from earlier emissions would keep firing.
     */
    private var paginationScrollListener: RecyclerView.OnScrollListener? = null

    override fun getStubLayoutId() = R.layout.fragment_track_offers
    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = PromoListBinding.bind(view).apply {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@TrackOffersFragment.adapter
                setHasFixedSize(true)
                itemAnimator = null
                // Sticky headers are read from the same adapter that feeds the list.
                stickyHeaderDecorator.attachToRecyclerView(this, this@TrackOffersFragment.adapter)
            }

            (refreshLayout as? androidx.swiperefreshlayout.widget.SwipeRefreshLayout)?.setOnRefreshListener(AdsFragmentResultDispatcher(this@TrackOffersFragment))
        }

        // The scroll listener from each non-null emission replaces the one registered before it.
        viewModel.trackOffersListLive.observe(viewLifecycleOwner) {
            (activity as? ViewInteractionListener)?.onLoadDone()
            it?.run {
                paginationScrollListener?.let { l -> binding?.recyclerView?.removeOnScrollListener(l) }
                paginationScrollListener = paginationListener
                binding?.recyclerView?.addOnScrollListener(paginationListener)
            }
        }
        // The list itself reaches the adapter through the shared list observer (loading, refresh and load-more states).
        viewModel.trackOffersListLive.observe(viewLifecycleOwner, FragmentObserver(this, 12))

        // A null event means content is present (BaseViewModel.updateConnectionState): the
        // connection-state row goes and the no-offers message is reset. In both cases the
        // pull-to-refresh spinner is stopped.
        viewModel.connectionStateEvents.observe(viewLifecycleOwner) {
            if (it != null) {
                it.processEvent(adapter)
            } else {
                adapter.clear()
                binding?.ncv?.resetMessage(
                    getString(R.string.no_offers_right_now),
                )
            }
            (binding?.refreshLayout as? androidx.swiperefreshlayout.widget.SwipeRefreshLayout)?.isRefreshing = false
        }

        viewModel.offers.observe(viewLifecycleOwner) {
            (activity as? ViewInteractionListener)?.onLoadDone()
        }
        // A stopped offer: its success dialog (which reloads the list) and the stop-success event, once per stop.
        viewModel.offers.observeNewValues(viewLifecycleOwner, ObserverDispatcher(this, 9))

        viewModel.offerCountLive.observe(viewLifecycleOwner) {
            (activity as? ViewInteractionListener)?.onLoadDone()
        }
        // The active offers count goes up to the offers home, which badges the track offers tab.
        viewModel.offerCountLive.observe(viewLifecycleOwner, AdsLiveDataObserver(this, 9))

        // The listener is bound to viewLifecycleOwner, so it goes away with the view. Missing
        // strings become "", missing selections become an empty list, and filterIsInstance drops
        // entries of other types.
        parentFragmentManager.setFragmentResultListener(
            "action_track_offer_filter",
            viewLifecycleOwner
        ) { _, bundle ->
            onFiltersApplied(
                bundle.getString(FilterBottomSheetFragment.FILTER_NAME_KEY) ?: "",
                bundle.getString(FilterBottomSheetFragment.FILTER_II) ?: "",
                bundle.getBoolean(FilterBottomSheetFragment.IS_REFRESH_APPLIED),
                bundle.getParcelableArrayList<Parcelable>(FilterBottomSheetFragment.SELECTED_FILTER_VALUES_KEY)?.filterIsInstance<FilterTypeItem>() ?: emptyList(),
                bundle.getParcelableArrayList<Parcelable>(FilterBottomSheetFragment.FILTER_VALUES_KEY)?.filterIsInstance<SelectedFilterCategoryItems>())
        }

        // Results of promo status updates started from the OTP sheet arrive here.
        promoViewModel?.deliveryPromoLiveData?.observe(viewLifecycleOwner,
            ActionResultObserver(this))

        // First page load; the observers above are already registered when it starts.
        viewModel.getTrackOffers()

        // A weak reference lets the markdown parser route link taps here without keeping a
        // destroyed fragment alive.
        viewModel.trackOffersCurator.markdownParser3.routerRef = WeakReference(this)
    }

    override fun onLoadMore() {
        // The state must be set before the call, because getTrackOffers serves the first load,
        // refresh and filters alike.
        viewModel.loadState = LoadState.LOAD_MORE
        viewModel.getTrackOffers()
    }

    /**
     * This reports whether more pages exist, that is whether another page may be loaded.
     */
    override fun canLoadMore() = viewModel.hasMoreOffers

    /**
     * The load-more footer is a plain full-width ProgressBar whose holder ignores start, reset and
     * payload callbacks, so it simply spins while the row is shown.
     */
    override fun createLoadMoreViewHolder(context: Context): LoadMoreViewHolder = ProgressBarHolder(ProgressBar(context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    fun refreshOffers() {
        // Filters also come through here, so applying a filter reloads the list in pull-to-refresh
        // mode.
        viewModel.loadState = LoadState.PULL_TO_REFRESH
        viewModel.getTrackOffers()
    }

    override fun onFiltersApplied(
        filterKey: String, ii: String?, isRefreshApplied: Boolean,
        selectedFilters: List<FilterTypeItem>,
        extraFilters: List<SelectedFilterCategoryItems>?,
    ) {

        // Selected filters are sent combined
        viewModel.queryParams = selectedFilters.associate { (it.extraData as? IdentityConfig)?.key to (it.extraData as? IdentityConfig)?.value }
        // associate keeps the last value for a repeated key. Two selected items both keyed
        // "status" with values "active" and "expired" give {"status" to "expired"}. An item
        // without an IdentityConfig adds a null-to-null pair.
        refreshOffers()

    }

    override fun handleDeepLink(
        uri: Uri?,
        source: Bundle?
    ) {
        // The base class handles the link first; the analytics event follows, with the uri as a
        // string or null.
        super.handleDeepLink(uri, source)
        AnalyticsEvent(
            "deeplink_tap",
            arrayOf("growth_track_offers_page", AppPreferences2.resId, uri?.toString())
        ).send()
    }

    override fun onItemChanged(
        item: ListItem?,
        value: Int,
        type: String?
    ) {
        // Only click-action items are forwarded; the position value and type do not affect what is
        // handled.
        if (item is ClickActionProvider) analyticsHandler.handleClick(item.clickAction)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling the running load keeps it from delivering into a view that no longer exists.
        viewModel.loadJob?.cancel()
        binding = null
    }

    override fun onItemClicked(
        item: ListItem?,
        position: Int
    ) {
        // The first matching branch wins. An item that is both a ButtonData and a
        // ClickActionProvider is handled only as a filter button and never reaches the generic
        // click branch.
        if (item is ButtonData) {
            val filterItem = item.extraData as? FilterItem
            // Tapping the filter that is already selected does nothing: there is no reload and no
            // analytics event.
            if (filterItem != null && viewModel.selectedFilterValue != filterItem.value) {
                viewModel.setuptracker(filterItem.value)
                AnalyticsEvent(
                    "track_offers_filter_tap",
                    arrayOf("growth_track_offers_page", AppPreferences2.resId, filterItem.name)
                ).send()
            }
        } else if (item is FilterRVData) {
            if (viewModel.selectedFilterValue != item.value) {
                viewModel.setuptracker(item.value)
                AnalyticsEvent(
                    "track_offers_filter_tap",
                    arrayOf(
                        "growth_track_offers_page",
                        AppPreferences2.resId,
                        item.title?.toString()
                    )
                ).send()
            }
        } else if (item is NoContentViewStateData) {
            // The connection-state row's retry (see processEvent) loads the list again.
            RefreshHandler(this)(position)
        } else if (item is ClickActionProvider) {
            // The category map is rebuilt from the click action's data before handleClick opens
            // the sheet, so getFilterMap returns these categories. Data that is not a List is
            // passed to the mapper as null.
            if (item.clickAction?.label == "open_filter_bottom_sheet") {
                viewModel.filterCategoryMap =
                    FilterCategoryMapper.mapByCategory(item.clickAction?.getData().let { it as? List<*> })
            }
            analyticsHandler.handleClick(item.clickAction)
        }
    }

    override fun getApiCallAction(key: String?): ApiCallActionData? {
        return null
    }

    override fun getOtpViewModel(): OtpViewModel {
        // A single OTP sheet serves both flows: after a promo action it verifies through
        // promoViewModel, if that exists, and otherwise through the track-offers view model.
        return if (usesGrowthViewModel) promoViewModel ?: viewModel else viewModel
    }

    override fun getFilterMap(): Map<FilterCategory, List<FilterTypeItem>> = viewModel.filterCategoryMap

    override
    /**
     * The when picks the action, and the run after it sends the tap event for every call,
     * including unknown action types and a null button.
     */
    fun onRateCardSelected(
        data: RateCardRVData?,
        button: RateCardButton?
    ) = when (button?.actionType) {
        "stop_offer" -> {
            // The card's own stop dialog wins over the view model's default. If both are null no
            // dialog is shown, but the impression event below is still sent.
            val dialogData = data?.stopDialog ?: viewModel.dialogData
            if (dialogData != null) {
                dialogData.showDialog(
                    context = requireContext(),
                    deepLinkHandler = this,
                    spannedSubtitle = SpannableStringBuilder(
                        data?.stopDialog?.subTitle ?: viewModel.dialogData?.subTitle.orEmpty()
                    ).apply {
                        // Later performance entries of the same type overwrite earlier ones, and a
                        // metric that is missing stays "".
                        var (revenue, orders) = "" to ""
                        data?.performance?.forEach {
                            when (it.type) {
                                "gross_sales" -> revenue = it.value.nullToEmpty()
                                "total_orders" -> orders = it.value.nullToEmpty()
                            }
                        }
                        (indexOf("{revenue}")).takeIf { it >= 0 }?.let {
                            // "{revenue}" is 9 characters long. For the subtitle "You made
                            // {revenue} in {total_orders} orders" with revenue "500", the
                            // placeholder found at index 9 covers 9 to 18. It becomes "500", and
                            // the semibold span covers 9 to 12. Only the first occurrence is
                            // replaced.
                            replace(it, it + 9, revenue)
                            setSpan(
                                TypefaceSpan(ResourcesCompat.getFont(AppContextHolder.mContext,
                                    com.application.services.partner.R.font.okra_semibold)),
                                it,
                                it + revenue.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                        (indexOf("{total_orders}")).takeIf { it >= 0 }?.let {
                            // "{total_orders}" is 14 characters long and is searched for in the
                            // text after the revenue replacement, so shifted indices are already
                            // accounted for. An empty value leaves a zero-length span.
                            replace(it, it + 14, orders)
                            setSpan(
                                TypefaceSpan(
                                    ResourcesCompat.getFont(
                                        AppContextHolder.mContext,
                                        com.application.services.partner.R.font.okra_semibold
                                    )
                                ),
                                it, it + orders.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    },
                    onAction = OtpResultHandler(
                        this,
                        data
                    )
                )
            }
            // The title falls back to the view model's dialog title when the card has no stop
            // dialog of its own.
            AnalyticsEvent(
                "track_offers_dialog_impression",
                arrayOf(
                    "growth_track_offers_page",
                    AppPreferences2.resId,
                    data?.stopDialog?.title ?: viewModel.dialogData?.title,
                    data?.ratecardId
                )
            ).send()
        }

        "resume_promo", "cancel_promo", "pause_promo" -> {
            // This must be set before the OTP sheet opens, because the sheet's view model comes
            // from getOtpViewModel.
            usesGrowthViewModel = true
            // The card's title is sent as the reason for the status change.
            val upd = UpdatePromoData(
                promoID = data?.promoId,
                buttonStatusVal = button?.buttonStatusValue,
                reason = data?.title
            )
            promoViewModel?.apply {
                setup(data?.title)
                deliveryPromoRequest = upd
                sourceType = GrowthUtils.toBucket(button?.buttonStatusValue)
                // promoCode is computed from sourceType, so it must follow the sourceType
                // assignment.
                promoCode =  AppUtils.generateHash(promoConstruct, sourceType)
            }
            // The sheet is a child of this fragment, and this fragment implements the sheet's
            // OtpViewModelHost.
            OtpVerificationBottomSheet.newInstanceWithSource("growth_track_offers_page").show(
                childFragmentManager,
                OtpVerificationBottomSheet.TAG
            )
        }

        "renew_promo", "deeplink" -> {
            // A button with no deeplink passes a null uri.
            ParcelAndStringHelpers.handleDeepLinkWithDefaults(this, button?.deeplink?.let { Uri.parse(it) }, 2)
        }

        else -> {}

        }.run {
        // The offer label is the construct's display text, falling back to the title; the id is
        // the rate card id, falling back to the promo id.
        AnalyticsEvent(
            "track_offers_action_button_tap",
            arrayOf(
                "growth_track_offers_page",
                AppPreferences2.resId,
                button?.actionType,
                data?.offerConstruct?.toDisplayText() ?: data?.title,
                data?.ratecardId ?: data?.promoId
            )
        ).send()
    }

    /**
     * Filter categories are not listed here; the filter sheet's contents come from getFilterMap.
     */
    override fun getCategories(): List<FilterCategory> = emptyList()

    private class ProgressBarHolder(view: View) : LoadMoreViewHolder(view) {
        override fun showStarted() {}
        override fun reset() {}
        override fun bindPayload(data: Any?) {}
    }

    companion object
}
