/*
 * Shows an outlet's customer complaints in a list, loads them through CustomerIssuesVM, and sends
 * row taps to refund sheets, reason and help sheets, order details, media viewers or deeplinks.
 * onStubViewCreated binds the inflated stub, builds the adapter and starts the first load, either
 * through handleFilterArgs (from a deeplink or a filter bundle) or by fetching directly. After
 * that, observers on the view model push rows, loading and empty states into the views. Reloads
 * come from pull-to-refresh, tab changes, load-more, refund and feedback results, activity and
 * fragment results, and a support web view being detached. The view model's zoneId, dates,
 * filterSelections and orderItemCache act as shared state. The host must implement
 * OrderGlobalInteraction, and the bindings are valid only between onStubViewCreated and
 * onDestroyView.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.analytics.Analytics as ScreenLoadTracker
import com.application.services.partner.data.model.RefreshPageConfig
import com.application.services.partner.data.model.StyledText
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.FeedbackResponse
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.data.model.support.SupportOrderIssueDetail
import com.application.services.partner.databinding.FilterChipBinding
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.order.databinding.OrderVideoFeedBinding
import com.application.services.partner.order.databinding.ProgressLayoutBinding
import com.application.services.partner.order.helpers.CustomerIssueActivityResultContract
import com.application.services.partner.order.models.ComplaintFeedbackData
import com.application.services.partner.order.ui.fragments.OrderDetailFragment
import com.application.services.partner.order.ui.fragments.OrderRefundBottomSheet
import com.application.services.partner.order.ui.fragments.reviews.FeedbackFragment
import com.application.services.partner.order.ui.viewrenderers.ComplaintDetailRVData
import com.application.services.partner.order.ui.viewrenderers.ComplaintItemVR
import com.application.services.partner.order.viewmodels.OrderViewModelFactory
import com.application.services.partner.order.viewmodels.customerissues.CustomerIssuesVM
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.ui.customviews.ncv.NoContentViewVR
import com.application.services.partner.ui.fragments.FilterBottomSheetFragment
import com.application.services.partner.ui.fragments.RefreshPageHandler
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.fragments.WebViewSupportFragment
import com.application.services.partner.ui.snippet.model.clickaction.RefreshPageAction
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.ui.viewinteractions.OrderGlobalInteraction
import com.application.services.partner.ui.viewinteractions.OrderSupportListener
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewmodels.CustomerIssuesSharedViewModel
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SingleImageData
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.data.model.SelectedFilterCategoryItems
import com.application.services.partner.ui.viewinteractions.DialogHost
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.AppUtils2 as CommonUtils
import com.application.services.partner.utils.gallery.GalleryFragment
import com.application.services.partner.zmfeatureorder.R as OrderR
import com.application.services.uikit.snippet.ActionListVR
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.ImageVR
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.ApiCallActionData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.recyclerview.helper.list.LoadMoreViewHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setPaddingBottom
import com.application.services.uikit.utils.setRoundedBorder
import com.application.services.uikit.video.VideoData
import com.application.services.uikit.video.VideoFullscreenActivity
import com.zomato.ui.atomiclib.utils.video.toro.PlayerSelector
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zomato.sushilib.atoms.drawables.IconDrawable
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import com.application.services.partner.utils.setCallback

/**
 * Implements many callback interfaces so that list rows, the filter sheet, child fragments and the
 * host activity all call back into this one fragment rather than into separate listener objects.
 */
class CustomerIssuesFragment :
    TabsBaseFragment(),
    ItemActionListener,
    ListAdapter.ListAdapterCallback,
    OrderSupportListener,
    EditableChecker,
    FilterBottomSheetFragment.OnFilterApplyListener,
    IssueHost,
    FeedbackFragment.OnRatingChangedListener,
    RefreshPageHandler {

    /** View binding for the customer issues layout. */
    var binding: OrderVideoFeedBinding? = null

    /** Binding of the filter chip in the header. */
    internal var filterFragmentBinding: FilterChipBinding? = null

    /** View model handling the fetching and filtering of customer complaints. */
    var viewModel: CustomerIssuesVM? = null

    /** Host activity callbacks for order screens. */
    private var globalInteraction: OrderGlobalInteraction? = null

    /** Binding of the refund progress bottom sheet. */
    var refundLoaderBinding: ProgressLayoutBinding? = null

    /** The refund progress sheet currently shown, if any. */
    private var refundSheet: BottomSheetDialog? = null

    /**
     * This class only cancels this animator, both from the refund sheet's cancel button and in
     * onDestroyView; it is public so other code can assign it.
     */
    var coachAnimator: ValueAnimator? = null

    /** Extra bottom inset applied to the list. */
    private var bottomPadding: Int = 0

    /** View model shared with the activity. */
    val sharedViewModel: CustomerIssuesSharedViewModel? by lazy {
        // The delegate uses requireActivity, so the first read must happen while the fragment is
        // attached; that first read is in onStubViewCreated.
        CustomerIssuesSharedViewModel.obtain(requireActivity())
    }

    /** Whether the toolbar is shown. */
    val showToolbar by lazy { arguments?.getBoolean(ARG_SHOW_TOOLBAR) ?: true }

    /** Adapter of the complaint list. */
    private var adapter: ListAdapter? = null

    /** The complaint list's adapter for the observers and loaders; set up in onViewCreated. */
    val mAdapter: ListAdapter
        get() = checkNotNull(adapter)

    /** Handles click actions coming from list items. */
    private val analyticsTracker by lazy {
        // The cast yields null unless a supertype makes this fragment a DialogHost. The handler is
        // built lazily on the first action-text tap, so the activity is read at that moment rather
        // than at construction.
        ClickActionHandler(activity as? ViewInteractionListener, this as? DialogHost, "complaint_screen")
    }

    /** Launcher used for opening URLs in a custom tab. */
    private var deepLinkLauncher: ActivityResultLauncher<Bundle>? = null

    /** Reloads the list when a "refresh" fragment result arrives. */
    private val filterResultListener = FragmentResultListener { _, _ ->
        handleRefreshPageAction(null)
    }

    /**
     * Returns the view model's isRefreshing flag, or false before the view model has been created
     * in onStubViewCreated.
     */
    fun isPastOrderLoaded(): Boolean = viewModel?.isRefreshing ?: false

    /**
     * Forwards to the host; once onDetach has cleared globalInteraction, this does nothing.
     */
    override fun onSupportIssueSubmitted(orderIssueDetail: SupportOrderIssueDetail, source: String) {
        globalInteraction?.onSupportIssueSubmitted(orderIssueDetail, source)
    }

    override fun onFiltersApplied(
        filterKey: String,
        orderStatus: String?,
        forceApply: Boolean,
        selectedFilters: List<FilterTypeItem>,
        appliedFilters: List<SelectedFilterCategoryItems>?
    ) {
        // With forceApply set, the stored selections are cleared first so only selectedFilters
        // remain; otherwise filterSelections keeps its existing entries when applyFilters runs.
        if (forceApply) viewModel?.filterSelections?.clear()
        viewModel?.applyFilters(selectedFilters)
    }

    /**
     * Layout id given to TabsBaseFragment for its stub; the view inflated from it is the one
     * onStubViewCreated binds.
     */
    override fun getStubLayoutId(): Int = OrderR.layout.fragment_customer_issues_with_coach

    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        // This trace is stopped at the end of this method and stopped again in onDestroyView.
        ScreenLoadTracker.startTrace("complaints_screen")

        // Both bindings are bound to the same root view, so the filter chip views must be present
        // inside this layout.
        binding = OrderVideoFeedBinding.bind(view)
        filterFragmentBinding = FilterChipBinding.bind(view)

        binding?.toolbar?.isVisible = showToolbar

        // The view model is scoped to this fragment, so it outlives the view. The markdown parser
        // gets a weak listener here, and onDestroyView clears it.
        viewModel = ViewModelProvider(
            this,
            OrderViewModelFactory(requireContext())
        )[CustomerIssuesVM::class.java].apply {
            markdownParser.setListenerWithWeakRef(this@CustomerIssuesFragment)
        }

        binding?.itemContainer?.run {
            layoutManager = LinearLayoutManager(context)

            // If the view model or its helper is null, the adapter gets an empty renderer list and
            // no row type can be drawn.
            val adapterList = viewModel?.getHelper()?.run {
                arrayListOf(
                    SimpleTextViewVR(),
                    ComplaintItemVR(this@CustomerIssuesFragment),
                    ActionListVR(arrayListOf(
                        ImageVR(this@CustomerIssuesFragment)
                    )),
                    NoContentViewVR(this@CustomerIssuesFragment)
                )
            } ?: arrayListOf()

            // Inside this run block a bare adapter means the RecyclerView's property, so the
            // fragment's field is qualified and assigned first, then handed to the list on the
            // next line.
            this@CustomerIssuesFragment.adapter = ListAdapter(adapterList).apply {
                setCallback(this@CustomerIssuesFragment)
            }

            adapter = this@CustomerIssuesFragment.adapter
        }

        // Reset runs before the date label, the filters and the first fetch below, so all of them
        // act on the reset state.
        viewModel?.reset()
        val defaultDays = CustomerIssuesSharedViewModel.defaultIssueDays

        // The same count picks the plural form and fills in the number; for a value of 7, both the
        // quantity and the format argument are 7.
        binding?.btnSelectDate?.text =
            AppContextHolder.context.resources.getQuantityString(R.plurals.last_n_days, defaultDays, defaultDays)

        val deeplink = arguments?.getString(ARG_DEEPLINK)
        // A non-blank deeplink takes precedence over a filter bundle. Both branches go through
        // handleFilterArgs, which loads by itself, so the direct fetch below runs only when
        // neither is present and the list is not loaded twice.
        val filtersApplied = when {
            !deeplink.isNullOrBlank() -> {
                handleFilterArgs(fromDeepLink(Uri.parse(deeplink)))
                true
            }
            arguments?.getBundle(ARG_SELECTED_FILTERS) != null -> {
                handleFilterArgs(arguments?.getBundle(ARG_SELECTED_FILTERS))
                true
            }
            else -> false
        }

        if (!filtersApplied) {
            viewModel?.apply {
                displayMode = LoadState.NORMAL
                fetchCustomerIssues()
            }
        }

        binding?.run {
            // Each selected order is cached in orderItemCache, which is where findOrderItem and
            // findOrderItem2 look it up.
            sharedViewModel?.selectedOrder?.observe(viewLifecycleOwner) { orderItem ->
                orderItem?.let { saveOrderItem(it) }
            }

            // Every emission stops the pull-to-refresh spinner, including one with null items,
            // which passes null to setData.
            viewModel?.items?.observe(viewLifecycleOwner) { items ->
                refreshLayout.isRefreshing = false
                adapter?.setData(items?.data)
            }

            // Comparing with true means a null value hides the loader.
            viewModel?.loadingEvent?.observe(viewLifecycleOwner) { isLoading ->
                pbRefundLoader.isVisible = isLoading == true
            }

            // The chip shows the number of selected filters; a null list sets the text to null.
            viewModel?.selectedFilters?.observe(viewLifecycleOwner) { filters ->
                (filterFragmentBinding?.countLabel as? android.widget.TextView)?.text = filters?.size?.toString()
            }

            // Any non-null state shows the no-content view, and null hides it.
            viewModel?.noContentStateEvents?.observe(viewLifecycleOwner) { state ->
                noContent.isVisible = state != null
            }

            viewModel?.toastMessageEvents?.observe(viewLifecycleOwner) { message ->
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }

            // Any refund result, whatever its value, triggers a full reload and a new open-issue
            // count.
            viewModel?.refundResult?.observe(viewLifecycleOwner) {
                handleRefreshPageAction(null)
            }

            // The top strip banner follows the communications data.
            viewModel?.comms?.observe(viewLifecycleOwner, BannerVisibilityListener(this, this@CustomerIssuesFragment)::invoke)

            // The callbacks object is already initialised at construction. With recursive false,
            // only direct children of the parent manager are reported, and onDestroyView
            // unregisters the callbacks.
            parentFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false)
        }

        // Pull-to-refresh uses the same path as the other reloads: PULL_TO_REFRESH mode plus an
        // open-issue count refresh.
        binding?.refreshLayout?.setOnRefreshListener {
            handleRefreshPageAction(null)
        }

        // Tapping the date button reloads the list in NORMAL mode and also refreshes the
        // open-issue count in the shared view model.
        binding?.btnSelectDate?.setOnClickListener {
            viewModel?.apply {
                displayMode = LoadState.NORMAL
                fetchCustomerIssues()
            }
            sharedViewModel?.fetchOpenIssueCount()
        }

        // Opening the sheet also clears should_show_coach_image, so the automatic open below
        // happens only until this runs once.
        binding?.tvLearnMore?.setOnDebouncedClickListener {
            NeedHelpBottomSheet.newInstance(null, "issue_landing_screen").show(childFragmentManager, NeedHelpBottomSheet.TAG)
            AppPreferences.putBoolean("should_show_coach_image", false)
            AnalyticsEvent("ci_learn_more", arrayOf("issue_landing_screen", AppPreferences.getUserId())).track()
        }

        // The coach sheet opens by itself until the user has seen it once
        if (AppPreferences.getBoolean("should_show_coach_image", true)) {
            // callOnClick runs the listener above, so the automatic open also stores the flag and
            // sends the ci_learn_more event.
            binding?.tvLearnMore?.callOnClick()
        }

        (filterFragmentBinding?.countLabel?.parent as? View)?.setRoundedBorder(
            cornerRadiusRes = R.dimen.sushi_spacing_mini,
            strokeColor = AppContextHolder.context.resources.getColor(
                R.color.textColorTertiary,
                AppContextHolder.context.theme
            ),
            strokeWidthRes = R.dimen.sushi_spacing_pico
        )

        (filterFragmentBinding?.countLabel?.parent as? View)?.setOnDebouncedClickListener {
            // The same filter sheet opens from the chip here and from the toolbar menu item
            // further down.
            FilterBottomSheetFragment.newInstance(sourceScreen = "complaint_screen")
                .show(childFragmentManager, FilterBottomSheetFragment.TAG)
            AnalyticsEvent("ci_filter_tap", arrayOf("complaint_screen", AppPreferences.getUserId())).track()
        }

        // Reapplies the inset stored in bottomPadding. On a first view that value is 0, so the
        // list gets only the base spacing; on a recreated view it gets the last inset passed to
        // onRatingChanged.
        onRatingChanged(bottomPadding.toFloat())

        binding?.toolbar?.run {
            inflateMenu(OrderR.menu.customer_issue_menu)
            val filterMenuItem = menu.findItem(OrderR.id.app_bar_drawer)

            // When the back button is hidden, the toolbar has no navigation icon and shows the
            // filter menu item instead; otherwise it shows a back arrow and hides the menu item.
            if (arguments?.getBoolean(ARG_HIDE_BACK_BTN) == true) {
                navigationIcon = null
                filterMenuItem.isVisible = true
            } else {
                navigationIcon = AppContextHolder.context.resources.getDrawable(
                    R.drawable.ic_back_arrow,
                    AppContextHolder.context.theme
                )
                filterMenuItem.isVisible = false
            }

            filterMenuItem.setOnMenuItemClickListener {
                FilterBottomSheetFragment.newInstance(sourceScreen = "complaint_screen")
                    .show(childFragmentManager, FilterBottomSheetFragment.TAG)
                true
            }

            setNavigationOnClickListener {
                // Back navigation goes through the activity, so the activity's back handling
                // decides what closes.
                activity?.onBackPressed()
            }
        }

        ScreenLoadTracker.stopTrace("complaints_screen")
    }

    // TabsBaseFragment's tab hook (trackScreenView) is where a shown tab reloads.
    override fun trackScreenView(position: Int, positionOffset: Float?) {
        // The base class handling runs first, then this fragment's reload.
        super.trackScreenView(position, positionOffset)
        // Reload only once the stub layout has been inflated
        if (viewStubProxy?.root != null) {
            // Before the stub is inflated there is no view model state to refresh; the first load
            // then happens in onStubViewCreated.
            viewModel?.apply {
                displayMode = LoadState.AUTO_REFRESH
                fetchCustomerIssues()
            }
        }
        // This event is sent on every call, whether or not a reload happened.
        AnalyticsEvent("customer_issues_tap", arrayOf(AppPreferences.getUserId())).track()
    }

    fun onTabShown() {
        // Sets the list's player selector to PlayerSelector.DEFAULT when the tab is shown.
        binding?.itemContainer?.setPlayerSelector(PlayerSelector.DEFAULT)
    }

    override fun getRefreshPageConfig(): RefreshPageConfig? = null

    /**
     * The cache is keyed by order id, so a later order with the same id replaces the earlier one.
     */
    fun saveOrderItem(orderItem: OrderItem) {
        viewModel?.orderItemCache?.put(orderItem.id, orderItem)
    }

    fun onResChanged() {
        // The zone is taken from the stored user id before the reload, so the fetch uses the new
        // value.
        viewModel?.zoneId = AppPreferences.getUserId()
        handleRefreshPageAction(null)
    }

    /**
     * Applies the filters, date range and outlet passed in [dData], then loads the list.
     */
    fun handleFilterArgs(dData: Bundle?) {
        // The dates are read as Serializable and used only if both are Dates (checked below); a
        // bundle that carries only one of them leaves the view model's dates unchanged.
        val start = dData?.getSerializable(ARG_FILTER_START_DATE)
        val end = dData?.getSerializable(ARG_FILTER_END_DATE)

        val filters = ArrayList<FilterTypeItem>()
        // Each other key whose value is a non-blank string becomes one checked filter per
        // comma-separated value. For example, key status with value open,closed gives two items.
        // The Date entries under ARG_FILTER_START_DATE and ARG_FILTER_END_DATE are not strings, so
        // getString returns null for them and they add nothing.
        dData?.keySet()?.forEach { key ->
            // Dates and outlet details are not filter values
            if (key == "start_date" || key == "res_id" || key == "res_name" || key == "end_date") return@forEach
            dData.getString(key)?.takeIf { it.isNotBlank() }?.split(",")?.forEach { value ->
                filters.add(FilterTypeItem.FilterCheckBoxItem(type = key, filterValue = value, isSelected = true))
            }
        }

        if (start is Date && end is Date) {
            // Each date is wrapped in its own new Calendar, which is then stored on the view
            // model.
            viewModel?.startDate = Calendar.getInstance().apply { time = start }
            viewModel?.endDate = Calendar.getInstance().apply { time = end }
            updateDateButton(start, end)
        }

        when {
            // Only a non-blank res_id replaces zoneId; otherwise the previous zone stays.
            !dData?.getString("res_id").isNullOrBlank() -> {
                viewModel?.zoneId = dData?.getString("res_id").orEmpty()
            }
        }

        // A missing res_name sets the subtitle to null, which clears any earlier subtitle.
        binding?.toolbar?.subtitle = dData?.getString("res_name")

        // With filters present, they go through onFiltersApplied without forceApply, so earlier
        // selections are kept. Without filters, the list is fetched directly in NORMAL mode.
        if (filters.isNotEmpty()) {
            onFiltersApplied("", null, false, filters, null)
        } else {
            viewModel?.apply {
                displayMode = LoadState.NORMAL
                fetchCustomerIssues()
            }
        }
    }

    /** Resource id of the selected outlet, falling back to the stored one. */
    fun getResId(): String {
        // Falls back to the stored user id when the view model is null or its zoneId is null.
        return viewModel?.zoneId ?: AppPreferences.getUserId()
    }

    /** Shows the feedback confirmation sheet. */
    fun showFeedbackSheet(
        data: DialogData?, actionable: List<StyledText>, toastMessage: String?
    ) {
        // Button text and deeplink come from the positive button, falling back to the negative
        // one. The text ends up as an empty string if neither button exists, while the deeplink
        // stays null.
        val feedbackData = ComplaintFeedbackData(
            pageTitle = toastMessage.orEmpty(),
            title = data?.title.orEmpty(),
            subtitle = data?.subTitle.orEmpty(),
            bannerImageUrl = data?.bannerUrl,
            btnText = data?.positiveBtn?.text ?: data?.negativeBtn?.text.orEmpty(),
            btnDeeplink = data?.positiveBtn?.deeplink ?: data?.negativeBtn?.deeplink,
            actionableList = actionable
        )
        // The sheet reads its content from the ARG_FEEDBACK_DATA argument.
        ComplaintActionFeedbackBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_FEEDBACK_DATA, feedbackData)
            }
        }.show(childFragmentManager, ComplaintActionFeedbackBottomSheet.TAG)
    }

    // FeedbackFragment.OnRatingChangedListener's single hook: the host passes the bottom inset through it.
    override fun onRatingChanged(bottomInset: Float?) {
        // A null inset leaves both the stored value and the padding unchanged.
        if (bottomInset != null) {
            // For example, an inset of 120.5f is stored as 120, and the list's bottom padding
            // becomes 120 plus sushi_spacing_base in pixels.
            bottomPadding = bottomInset.toInt()
            binding?.itemContainer?.run {
                // With clipToPadding off, rows scroll through the padded area instead of being cut
                // off at it.
                clipToPadding = false
                setPaddingBottom(
                    bottomPadding + AppContextHolder.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                )
            }
        }
    }

    /** Opens the order details screen, passing on the query params of the launching deeplink. */
    fun openOrderDetails(orderId: String) {
        // Converts the query parameters of the deeplink that opened this screen into a Bundle. The
        // result is null when there is no deeplink argument, and the value is evaluated only when
        // it is passed below.
        val dBundle by lazy {
            arguments?.getString(ARG_DEEPLINK)?.let {
                AppUtils2.mapToBundle(AppUtils2.queryParamsToMap(AppUtils2.parseUri(it)))
            }
        }
        // The details screen receives the query-parameter bundle as callbackData.
        showFragmentInActivity(OrderDetailFragment.newInstance(orderId = orderId, callbackData = dBundle))
    }

    /** Shows the selected date range with a drop-down icon on the date button. */
    fun updateDateButton(start: Date, end: Date) = binding?.run {
        // The button text, the arrow icon and the icon tint all use the same blue.
        val color = AppContextHolder.context.resources.getColor(
            R.color.sushi_blue_500,
            AppContextHolder.context.theme
        )

        // The arrow is an icon-font glyph drawn at the button's current text size, so it matches
        // the label.
        val iconBuilder = IconDrawable.IconDrawableBuilder(requireContext())
        iconBuilder.setText(AppContextHolder.context.resources.getString(R.string.iconfont_down_arrow))
        iconBuilder.drawable.setColor(color)
        iconBuilder.setTextSize(btnSelectDate.textSize.toInt())
        val zDown = iconBuilder.drawable

        btnSelectDate.configure(textColor = color)
        // The arrow is placed at the end side, so it follows the layout direction.
        btnSelectDate.setCompoundDrawablesRelative(null, null, zDown, null)
        zDown.setTintList(ColorStateList.valueOf(color))

        // The label text comes from CustomerIssuesVM.formatDateRange for the two dates.
        btnSelectDate.text = CustomerIssuesVM.formatDateRange(start, end)
    }

    /**
     * Returns null when the id is null, unknown, or the view model is not yet created.
     */
    override fun findOrderItem(orderId: String?): OrderItem? = viewModel?.orderItemCache?.get(orderId)

    override fun handleDeepLink(uri: Uri?, callbackData: Bundle?) {
        // A null uri is ignored.
        val dUri = uri ?: return
        // Web links carry one extra leading path segment
        val pathIndex = if (dUri.host.equals("www.partner-app.example", ignoreCase = true)) 1 else 0
        val host = AppUtils2.getDeeplinkHost(dUri)
        val path = dUri.pathSegments.takeIf { it.isNotEmpty() }?.getOrNull(pathIndex)
        when {
            path == "customer-issues" -> {
                // whenStateAtLeast suspends until the fragment is RESUMED, so the filters are
                // applied on a live view. The coroutine ends with lifecycleScope when the fragment
                // is destroyed.
                lifecycleScope.launch {
                    lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED) {
                        handleFilterArgs(fromDeepLink(dUri))
                    }
                }
            }
            path == "customer-issues-tips" || path == "tips" -> {
                (activity as? BaseActivity)?.showFragment(
                    ComplaintsTipsFragment().apply {
                        arguments = Bundle().apply {
                            // The tips screen gets the current zone through getResId.
                            putString("res_id", getResId())
                        }
                    }
                )
            }
            path == "help" -> {
                // The help sheet opens only inside a BaseActivity; otherwise this link does
                // nothing.
                if (activity is BaseActivity) {
                    NeedHelpBottomSheet.newInstance(null, "deeplink").show(childFragmentManager, NeedHelpBottomSheet.TAG)
                }
            }
            // Checked after the path cases, so a link whose host is customer-issues with a
            // non-matching path still loads filters from its query.
            host == "customer-issues" -> {
                lifecycleScope.launch {
                    lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED) {
                        handleFilterArgs(fromDeepLink(dUri))
                    }
                }
            }
            else -> globalInteraction?.handleDeepLink(dUri, callbackData)
        }
    }

    override fun handleRefreshPageAction(action: RefreshPageAction?) {
        viewModel?.apply {
            // The action argument is not read; every caller gets a PULL_TO_REFRESH reload plus a
            // new open-issue count.
            displayMode = LoadState.PULL_TO_REFRESH
            fetchCustomerIssues()
        }
        sharedViewModel?.fetchOpenIssueCount()
    }

    /**
     * Pops the top child back-stack entry at once and returns whether one was popped, so calling
     * this is not free of side effects.
     */
    override fun isEditable(): Boolean = childFragmentManager.popBackStackImmediate()

    /** Submits complaint feedback while the screen is resumed. */
    override fun submitFeedbackRequest(
        orderId: String?,
        serviceRecoveryId: Int?,
        foodQuality: Float?,
        packaging: Float?,
        portionSize: Int?,
        extraReasons: String?,
        extraReasonsOther: String?,
        comment: String?
    ): LiveData<FeedbackResponse>? {
        var result: LiveData<FeedbackResponse>? = null
        // Outside RESUMED nothing is sent and null is returned.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            result = viewModel?.submitRefund(
                orderId, serviceRecoveryId, true, foodQuality,
                packaging, portionSize, extraReasons, extraReasonsOther, comment
            )
            // The response is observed with the view's lifecycle, and onFeedbackSubmitted runs on
            // each emission while the view exists.
            result?.observe(viewLifecycleOwner) { t -> onFeedbackSubmitted(t) }
        }
        return result
    }

    /** Handles the buttons inside a complaint row. */
    override fun onItemChanged(snippetData: ListItem?, position: Int, anchorId: String?) {
        // Only complaint rows with a named button are handled here; any other anchor falls through
        // the when and does nothing.
        if (snippetData !is ComplaintDetailRVData || anchorId == null) return
        when (anchorId) {
            "partial_refund" -> {
                snippetData.orderId?.let {
                    OrderRefundBottomSheet
                        .newInstance(
                            it, "CustomerIssuesFragment",
                            "screen_type_customer_complaints", false, getResId()
                        ).show(childFragmentManager, "OrderRefundBottomSheet")

                    AnalyticsEvent(
                        "cc_review_again_click",
                        arrayOf(getResId(), it, "CustomerIssuesFragment", snippetData.isVerified.toString(), "complaint_screen")
                    ).track()
                }
            }
            "open_order_details" -> {
                snippetData.orderId?.let { openOrderDetails(it) }
                AnalyticsEvent(
                    "cc_order_details_clicked",
                    arrayOf(getResId(), snippetData.orderId, "CustomerIssuesFragment")
                ).track()
            }
            "btn_negative_clicked" -> {
                snippetData.orderId?.let {
                    val segment = snippetData.customerSegmentation
                    val isVerified = snippetData.isVerified
                    // A verified complaint that allows a partial refund opens the refund sheet
                    // when the new compensation flow is enabled, or the help sheet otherwise. Any
                    // other case opens reason selection; for example, verified with
                    // isPartialRefundAllowed false goes to reason selection.
                    if (isVerified && snippetData.isPartialRefundAllowed) {
                        if (FeatureFlags.isNewCompensationFlowEnabled()) {
                            OrderRefundBottomSheet
                                .newInstance(
                                    it, "CustomerIssuesFragment",
                                    "screen_type_customer_complaints",
                                    resId = getResId()
                                ).show(childFragmentManager, "OrderRefundBottomSheet")

                            AnalyticsEvent(
                                "cc_dismiss_clicked",
                                arrayOf(getResId(), snippetData.orderId, "CustomerIssuesFragment", isVerified.toString(), "complaint_screen")
                            ).track()
                        } else {
                            NeedHelpBottomSheet.newInstance(it, "OrderRefundBottomSheet").show(childFragmentManager, NeedHelpBottomSheet.TAG)
                            AnalyticsEvent(
                                "ci_no_refund",
                                arrayOf("complaint_details_screen", getResId(), it, segment, "CustomerIssuesFragment")
                            ).track()
                        }
                    } else {
                        ReasonSelectionBottomSheet.newInstance(it, "CustomerIssuesFragment").show(childFragmentManager, ReasonSelectionBottomSheet.TAG)
                        AnalyticsEvent(
                            "cc_reasons_clicked",
                            arrayOf("complaint_details_screen", getResId(), it, segment, "CustomerIssuesFragment")
                        ).track()
                    }
                }
            }
            "action_text_info_tap" -> {
                // The row's click action, which may be null, is handed to ClickActionHandler.
                analyticsTracker.handleClick(snippetData.actionTextInfo?.clickAction)
            }
            "refund_clicked" -> {
                val orderId = snippetData.orderId
                // A verified complaint shows a progress sheet, but only when refundInfoText and
                // context are both present; the analytics event is still sent when the sheet is
                // skipped. An unverified complaint opens the refund sheet instead.
                if (snippetData.isVerified) {
                    val refundOption = snippetData.serviceRecovery?.refundOptions?.firstOrNull()
                    val customerIssue = snippetData.serviceRecovery?.customerIssue
                    snippetData.refundInfoText?.let { amountText ->
                        context?.let { ctx ->
                            val bottomSheet = BottomSheetDialog(ctx)
                            // The sheet is kept in a field so that onDestroyView can dismiss it if
                            // the view goes away while it is open.
                            refundSheet = bottomSheet
                            val view = layoutInflater.inflate(OrderR.layout.progress_bottom_sheet, null, false)
                            refundLoaderBinding = ProgressLayoutBinding.bind(view)
                            // The sheet cannot be dragged, hidden or cancelled by back or an
                            // outside tap; only the cancel button or code can close it.
                            bottomSheet.behavior.isDraggable = false
                            bottomSheet.behavior.isHideable = false
                            bottomSheet.setCancelable(false)

                            refundLoaderBinding?.let { loader ->
                                bottomSheet.setContentView(loader.root)
                                loader.tvDeductionCount.text = amountText

                                // post defers ProgressAnimationStarter until the bar's message
                                // queue runs it, which happens after show() below has been called.
                                loader.pbRefund.post(
                                    ProgressAnimationStarter(this, customerIssue, refundOption, bottomSheet)
                                )

                                bottomSheet.show()

                                loader.tvCancel.setOnDebouncedClickListener {
                                    // The animator is cancelled before dismissing, so it stops
                                    // when the user backs out of the sheet.
                                    coachAnimator?.cancel()
                                    bottomSheet.dismiss()
                                }
                            }
                        }
                    }
                    AnalyticsEvent(
                        "cc_give_refund_clicked",
                        arrayOf(getResId(), orderId, "CustomerIssuesFragment", "complaint_screen")
                    ).track()
                } else {
                    orderId?.let {
                        OrderRefundBottomSheet
                            .newInstance(
                                it, "CustomerIssuesFragment",
                                "screen_type_customer_complaints", false, getResId()
                            ).show(childFragmentManager, "OrderRefundBottomSheet")

                        AnalyticsEvent(
                            "cc_dismiss_clicked",
                            arrayOf(getResId(), it, "CustomerIssuesFragment", snippetData.isVerified.toString(), "complaint_screen")
                        ).track()
                    }
                }
            }
        }
    }

    /** Progress row shown while the next page loads. */
    override fun createLoadMoreViewHolder(parent: Context): LoadMoreViewHolder = IssueViewHolder(ProgressBar(parent).apply {
        // Full width, wrap height, so the progress row spans the list.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    /** Holder of the load-more progress row. */
    class IssueViewHolder(itemView: View) : LoadMoreViewHolder(itemView) {
        // The holder is just a ProgressBar with no state to reset or bind, so all three hooks are
        // empty.
        override fun reset() {}

        override fun showStarted() {}

        override fun bindPayload(payload: Any?) {}
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that does not implement OrderGlobalInteraction stops with an exception at
        // attach time.
        if (context is OrderGlobalInteraction) globalInteraction = context
        else throw RuntimeException("$context must implement OrderGlobalInteraction")
    }

    /**
     * Child fragments attaching to this fragment's manager are given this fragment as their
     * interaction hook, according to their type.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        when(childFragment) {
            is ComplaintDetailFragment -> {
                childFragment.interactions = this
            }
            is OrderDetailFragment -> {
                childFragment.orderSupportListener = this
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity-result registration is done in onCreate, since the API requires it before the
        // fragment is started. The page reloads only when the result bundle has
        // should_refresh_page set to true.
        deepLinkLauncher = registerForActivityResult(CustomerIssueActivityResultContract()) { shouldRefresh ->
            if (shouldRefresh?.getBoolean("should_refresh_page") == true) handleRefreshPageAction(null)
        }
    }

    override fun onDestroyView() {
        // Teardown stops the animator, closes the refund sheet and drops the weak markdown
        // listener before the bindings are released.
        coachAnimator?.cancel()
        refundSheet?.dismiss()
        refundSheet = null
        viewModel?.markdownParser?.setListenerWithWeakRef(null)

        // Pairs with the registration in onStubViewCreated, so a later view does not register the
        // callbacks twice.
        parentFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)

        binding = null
        filterFragmentBinding = null

        ScreenLoadTracker.stopTrace("complaints_screen")
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // After this, calls forwarded to the host do nothing.
        globalInteraction = null
    }

    override fun onLoadMore() {
        viewModel?.apply {
            // LOAD_MORE mode lets the view model know this fetch is for the next page.
            displayMode = LoadState.LOAD_MORE
            fetchCustomerIssues()
        }
    }

    /**
     * Same cache lookup as findOrderItem, but for a non-null id.
     */
    override fun findOrderItem2(orderId: String): OrderItem? = viewModel?.orderItemCache?.get(orderId)

    /** OrderSupportListener: an order picked in the support flow opens its details screen. */
    override fun openOrderItem(orderItem: OrderItem) = openOrderDetails(orderItem.id)

    override fun getCategories(): List<FilterCategory> = emptyList()

    /** Handles taps on list items. */
    override fun onItemClicked(snippetData: ListItem?, position: Int) {
        when (snippetData) {
            is TitleData -> {
                // For title rows, the order id is carried in extraData; any other value gives
                // null, and the action is then skipped.
                val orderId = snippetData.extraData as? String
                when {
                    snippetData.key() == "view_order_details" -> {
                        orderId?.let { openOrderDetails(it) }
                    }
                    snippetData.key() == "share_feedback" -> {
                        orderId?.let {
                            ReasonSelectionBottomSheet.newInstance(orderId, "CustomerIssuesFragment")
                                .show(childFragmentManager, ReasonSelectionBottomSheet.TAG)
                            AnalyticsEvent(
                                "cc_reasons_clicked",
                                arrayOf("complaint_details_screen", getResId(), orderId, "CustomerIssuesFragment")
                            ).track()
                        }
                    }
                }
            }
            is TextData -> {
                val dClickAction = snippetData.clickAction
                val orderId = snippetData.tag as? String
                when {
                    // Opens the reason flow through a raise-concern deeplink carrying the order
                    // id, the click value and the row position. It then listens on the activity's
                    // manager for COMPLAINT_REFRESH_KEY, tied to the view's lifecycle; a new
                    // registration replaces the previous one for that key.
                    dClickAction?.getLabel() == "open_reason_select_bottom_sheet" -> {
                        (activity as? DeepLinkHandler)?.handleDeepLink(
                            Uri.parse("partnerapp://raise-concern?tabId=$orderId&type=${snippetData.clickAction?.getValue()}&position=$position")
                        )
                        activity?.supportFragmentManager?.setFragmentResultListener(
                            COMPLAINT_REFRESH_KEY, viewLifecycleOwner, filterResultListener)
                    }
                    else -> {
                        // The row tag is treated as a uri, and only partnerapp links are handed
                        // on; a missing tag or another scheme does nothing.
                        orderId?.let { AppUtils2.parseUri(it) }
                            ?.takeIf { it.scheme.equals("partnerapp", ignoreCase = true) }
                            ?.let { uri -> (activity as? DeepLinkHandler)?.handleDeepLink(uri) }
                    }
                }
            }
            is SingleImageData -> {
                // The list of media sits in extraData, and position indexes into it; an index out
                // of range gives null, which leads to the gallery branch.
                val dSnippetData = snippetData.extraData as? List<SingleImageData>
                val imageData = dSnippetData?.getOrNull(position)
                // Only a VIDEO item with a media url plays full screen; anything else opens the
                // gallery at this position.
                if (imageData?.type == "VIDEO" && imageData.mediaUrl != null) {
                    val intent = Intent(activity, VideoFullscreenActivity::class.java)
                    val bundle = Bundle()
                    bundle.putParcelable("video_data", VideoData(
                            videoUrl = AppUtils2.nullToEmpty(imageData.mediaUrl),
                            autoPlay = true
                        )
                    )
                    intent.putExtras(bundle)
                    startActivity(intent)
                } else {
                    (activity as? BaseActivity)?.showFragment(GalleryFragment.newInstance(
                            photoList = dSnippetData?.mapNotNull { it.mediaUrl } ?: emptyList(),
                            position = position,
                            mediaList = dSnippetData
                        )
                    )
                }
                AnalyticsEvent("ci_image_expand_click", arrayOf(getResId(), AppPreferences.getAccountId())).track()
            }
            is NoContentViewStateData -> {
                // Tapping the empty state clears every filter and applies an empty list.
                viewModel?.filterSelections?.clear()
                viewModel?.applyFilters(emptyList())
            }
            is ImageSnippetData -> {
                // A missing or blank deeplink returns before the analytics event.
                val dUrl = snippetData.deeplink?.takeIf { it.isNotBlank() } ?: return
                // toBoolean is true only for "true" in any case; a missing parameter stays null
                // and goes into the bundle as null.
                val shouldRefresh = AppUtils2.parseUri(dUrl).getQueryParameter("shouldRefresh")?.toBoolean()
                val url = dUrl.substringAfter("url=", "")
                if (url.isNotBlank()) {
                    try {
                        // The result of the launch comes back to the callback registered in
                        // onCreate, which reloads when should_refresh_page is true.
                        deepLinkLauncher?.launch(bundleOf(
                                "intent_type" to "custom_chrome_tab",
                                "url" to url,
                                "should_refresh_page" to shouldRefresh
                            )
                        )
                    } catch (e: Exception) {
                        (activity as? BaseActivity)?.let { baseActivity ->
                            CommonUtils.openWebViewFragment(
                                url,
                                parentFragmentManager,
                                baseActivity.getContainerId(),
                                AppContextHolder.context.resources.getString(OrderR.string.sign_up_for_winback)
                            )
                        }
                        // If launching fails, the same url opens in a web view fragment inside the
                        // activity's container, and the failure is logged.
                        FirebaseCrashlytics.getInstance().log("Exception occurred in CI on opening url in custom tab: $url")
                    }
                } else {
                    (activity as? DeepLinkHandler)?.handleDeepLink(AppUtils2.parseUri(dUrl))
                }
                // sendImmediately is set for this banner event.
                AnalyticsEvent(
                    "common_banner_tap",
                    arrayOf("complaint_screen", AppPreferences.getUserId(), snippetData.title, snippetData.subtitle, snippetData.url),
                    sendImmediately = true
                ).track()
            }
        }
    }

    override fun getApiCallAction(actionId: String?): ApiCallActionData? = null

    override fun onFeedbackSubmitted(response: FeedbackResponse?) {
        (activity as? ComponentActivity)?.run {
            var isDialogToShow = false
            response?.actionableList?.let { actionableList ->
                if (actionableList.isNotEmpty()) {
                    // A non-empty actionable list shows the feedback sheet and skips the dialog
                    // and back press below.
                    showFeedbackSheet(
                        response.dialog, actionableList,
                        AppContextHolder.context.resources.getString(OrderR.string.feedback_shared)
                    )
                    isDialogToShow = true
                }
            }
            if (!isDialogToShow) {
                // Without that sheet, the response's dialog is shown and the activity's back
                // action runs.
                response?.dialog?.showDialog(this, this@CustomerIssuesFragment)
                onBackPressed()
            }
            // The run block also executes when sharedViewModel or selectedOrder is null, because
            // the let then yields null. In that case the list is reloaded in NORMAL mode instead
            // of posting the order.
            response?.order?.let { sharedViewModel?.selectedOrder?.postValue(it) }
            ?: run {
                viewModel?.apply {
                    displayMode = LoadState.NORMAL
                    fetchCustomerIssues()
                }
            }
            // The open-issue count is refreshed on every response.
            sharedViewModel?.fetchOpenIssueCount()
        }
    }

    /**
     * An empty map is returned before the view model exists.
     */
    override fun getFilterMap(): Map<FilterCategory, List<FilterTypeItem>> = viewModel?.filterSelections.orEmpty()

    companion object {
        // Fragment-result key the activity's manager listens on; any result under it reloads the
        // list.
        const val COMPLAINT_REFRESH_KEY = "refresh"
        private const val ARG_DEEPLINK = "deeplink"
        const val ARG_FEEDBACK_DATA: String = "arg_feedback_data"
        const val ARG_SHOW_TOOLBAR: String = "arg_show_toolbar"

        private const val ARG_SELECTED_FILTERS: String = "arg_selected_filters_bundle"
        private const val ARG_HIDE_BACK_BTN = "arg_hide_back_button"
        private const val ARG_FILTER_START_DATE = "arg_filter_start_date"
        private const val ARG_FILTER_END_DATE = "arg_filter_end_date"

        /** Builds the filter arguments from the query params of a deeplink. */
        fun fromDeepLink(deepLink: Uri?): Bundle {
            // Every query parameter becomes a string entry, which handleFilterArgs later turns
            // into filters, except date and outlet keys.
            val dBundle = AppUtils2.mapToBundle(deepLink?.let { AppUtils2.queryParamsToMap(it) })
            // A missing start_date or end_date parameter leaves that date null.
            val start = deepLink?.getQueryParameter("start_date")?.let {
                AppUtils2.toDate(it, CommonUtils.createDateFormat(null))
            }
            val end = deepLink?.getQueryParameter("end_date")?.let {
                AppUtils2.toDate(it, CommonUtils.createDateFormat(null))
            }

            return dBundle.apply {
                // The dates are stored as Serializable under separate keys, so they never collide
                // with query-parameter names.
                putSerializable(ARG_FILTER_START_DATE, start)
                putSerializable(ARG_FILTER_END_DATE, end)
            }
        }

        // A null selectedFilters bundle is stored as null, and onStubViewCreated then treats it as
        // absent.
        fun newInstance(
            selectedFilters: Bundle? = null,
            deeplink: String? = null,
            hideBackButton: Boolean = false,
            showToolbar: Boolean = true
        ): CustomerIssuesFragment {
            return CustomerIssuesFragment().apply {
                arguments = Bundle().apply {
                    putBundle(ARG_SELECTED_FILTERS, selectedFilters)
                    putString(ARG_DEEPLINK, deeplink)
                    putBoolean(ARG_HIDE_BACK_BTN, hideBackButton)
                    putBoolean(ARG_SHOW_TOOLBAR, showToolbar)
                }
            }
        }
    }

    /** Reloads the list when a support web view leaves the parent fragment manager. */
    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        // Runs for every fragment detached from the parent manager, but only a
        // WebViewSupportFragment triggers a reload.
        override fun onFragmentDetached(fm: FragmentManager, fragment: Fragment) {
            when(fragment) {
                is WebViewSupportFragment -> {
                    // No displayMode is set here, so this fetch uses whatever mode the last load
                    // left on the view model.
                    viewModel?.fetchCustomerIssues()
                }
                else -> Unit
            }
        }
    }
}
