/*
 * Shows a menu score screen: a collapsing header with an animated circular score gauge, plus a
 * list of snippet rows that the view model's curator builds from a MenuScoreDetailsResponse. The
 * response comes either parcelled in the arguments or, when that is absent, from the view model's
 * LiveData load; both paths end in initUIWithResponse, which rebuilds the adapter, header and
 * list. Row taps reach onItemClicked or onItemChanged and are routed to deep links, a bottom
 * sheet, an external video intent or a click action, and most routes also send an analytics event.
 * The shouldRefresh flag is set by taps and by the first score calculation, and it is reported
 * through ResultCallback each time the view is destroyed. The binding exists only between
 * onCreateView and onDestroyView, so all view access goes through it as a nullable.
 */
package com.application.services.partner.menu.menuscore.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.menu.MenuViewModelFactory
import com.application.services.partner.menu.addons.FragmentCallbackDispatcher
import com.application.services.partner.menu.catalogue.ui.fragment.BackNavigationClickListener
import com.application.services.partner.menu.catalogue.ui.fragment.FragmentAttachListener
import com.application.services.partner.menu.databinding.MenuScreenBinding
import com.application.services.partner.menu.home.ui.fragment.MenuItemInfoCoverageFragment
import com.application.services.partner.menu.home.ui.fragment.RestaurantMenuFragment
import com.application.services.partner.menu.menuscore.helper.MenuScoreColorBands
import com.application.services.partner.menu.menuscore.ui.model.KnowMoreInfo
import com.application.services.partner.menu.menuscore.ui.model.MenuScoreAction
import com.application.services.partner.menu.menuscore.ui.model.MenuScoreDetailsResponse
import com.application.services.partner.menu.menuscore.ui.model.MenuScoreHeaderCardData
import com.application.services.partner.menu.menuscore.ui.viewmodel.MenuScoreDetailsViewModel
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.customviews.AppBarStateChangeListener
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.listeners.TextInputListener
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.TwoTextIconVR
import com.application.services.partner.ui.viewrenderers.YoutubeVideoPreviewData
import com.application.services.partner.ui.viewrenderers.YoutubeVideoPreviewRenderer
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.PreferenceUtils
import com.application.services.partner.utils.UrlUtils
import com.application.services.uikit.customviews.CircularArcProgressView
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.customviews.WrapContentCollapsingToolbarLayout
import com.application.services.uikit.snippet.ActionListVR
import com.application.services.uikit.snippet.CardMetricDetailRvData
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.ImageVR
import com.application.services.uikit.snippet.MetricDetailDelegate
import com.application.services.uikit.snippet.StatsDetailInfoVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.recyclerview.adapter.list.SnippetListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.showDialogWithOK
import com.application.services.uikit.utils.toast
import com.google.android.material.appbar.AppBarLayout
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.common.roundToTwoDecimals
import com.application.services.partner.zmfeaturemenu.R as MenuR

/**
 * Acts as the list's item listener, as the handler for deep links opened from this screen, as the
 * purchase listener that reloads after a booster pack purchase, and as the text listener that
 * shows a confirmation dialog.
 */
class MenuScoreDetailsFragment :
    BaseFragment(),
    EditableChecker,
    ItemActionListener,
    DeepLinkHandler,
    MenuBoosterPackPurchaseFragment.PurchaseSuccessListener,
    TextInputListener {

    /**
     * Built by hand in onCreateView and set to null in onDestroyView; every use goes through ?.,
     * so callbacks that arrive after the view is gone do nothing.
     */
    var binding: MenuScreenBinding? = null
    /**
     * Added to the activity's fragment manager in onViewCreated and removed in onDestroyView; the
     * same instance must be passed to both calls for the removal to match.
     */
    private val backStackChangedListener: FragmentManager.OnBackStackChangedListener =
        FragmentAttachListener(this, 1)

    /**
     * Scoped to this fragment through ViewModelProvider, so the header color, load state, app bar
     * state and stored response outlive a recreated view.
     */
    val viewModel: MenuScoreDetailsViewModel by lazy {
        ViewModelProvider(
            this,
            MenuViewModelFactory(MerchantApp.getInstance())
        ).get(MenuScoreDetailsViewModel::class)
    }

    /**
     * Lazy because the activity only exists once the fragment is attached; the safe cast passes
     * null when the activity does not implement ViewInteractionListener.
     */
    private val clickActionHandler: ClickActionHandler by lazy {
        ClickActionHandler(
            activity as? ViewInteractionListener,
            this,
            "menu_score_details_screen"
        )
    }
    /**
     * The bands object is created on the first color lookup made by the progress observer in
     * initUIWithResponse.
     */
    val colorBandsLazy: Lazy<MenuScoreColorBands> = lazy { MenuScoreColorBands() }
    private val menuScoreColorBands by colorBandsLazy
    /**
     * Sent to listener in onDestroyView; it becomes true after an add-info tap and after the first
     * time the score is marked as calculated.
     */
    private var shouldRefresh = false
    /**
     * Captured in onViewCreated before any header color is applied, so updateStatusBar(true) can
     * put the window back as it was; it stays null if the binding was missing at that point.
     */
    private var originalStatusBarColor: Int? = null
    var listener: ResultCallback? = null
    private var adapter: SnippetListAdapter? = null
    /**
     * Kept so the listener from the previous response can be removed before a new one is added,
     * which stops offset callbacks from piling up on the app bar.
     */
    private var appBarOffsetListener: MenuScoreDetailsAppBarListener? = null
    /**
     * Falls back to "menu_score_banner" when the argument is missing, and is sent as the source in
     * the impression event.
     */
    private var sourceScreen: String? = null

    override fun shouldHandleBack(): Boolean = false

    override fun onDestroyView() {
        // Runs on every view teardown and before the binding is cleared, so a listener can receive
        // the flag more than once for one fragment instance, for example when the view is rebuilt
        // from the back stack.
        listener?.onResultAvailable(shouldRefresh)
        activity?.supportFragmentManager?.removeOnBackStackChangedListener(backStackChangedListener)
        super.onDestroyView()
        // Cleared after super so the fragment holds no views once the view hierarchy has been
        // destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sourceScreen = arguments?.getString("arg_source_screen")
            ?: "menu_score_banner"

        // Observed with viewLifecycleOwner, so toasts stop once the view is destroyed; nothing is
        // shown if the fragment has no context.
        viewModel.toastMessageEvents.observe(viewLifecycleOwner) { message ->
            context?.toast(message)
        }

        activity?.supportFragmentManager?.addOnBackStackChangedListener(backStackChangedListener)

        binding?.let { viewBinding ->
            originalStatusBarColor = activity?.window?.statusBarColor
            viewBinding.toolbar.run {
                title = AppContextHolder.getString(MenuR.string.menu_score)
                setNavigationIcon(AppContextHolder.getDrawable(R.drawable.ic_back_arrow))
                setNavigationOnClickListener(
                    BackNavigationClickListener(
                        this@MenuScoreDetailsFragment,
                        3
                    )
                )

                setBackgroundColor(AppContextHolder.getColor(R.color.colorPrimary))
            }

            viewBinding.refreshLayout.setOnRefreshListener(FragmentCallbackDispatcher(this, 4))
        }

        // With a parcelled response, no load starts: headerBgColor is copied into the view model
        // first because initUIWithResponse and updateStatusBar read the color from there. A null
        // or absent response, which newInstance allows, falls through to a normal load.
        arguments?.getParcelable<MenuScoreDetailsResponse>(
            "arg_menu_score_detail_response"
        )?.let {
            viewModel.apply {
                headerBgColor = it.headerBgColor
                menuScoreDetailsResponse = it
            }

            initUIWithResponse(it)
        } ?: run { loadMenuScore(LoadState.NORMAL) }
    }

    /**
     * Stores the load state before observing so the observer can choose which indicator to show.
     * LOADING with PULL_TO_REFRESH shows only the swipe indicator; LOADING with NORMAL shows only
     * the full-screen progress; any other status hides both.
     */
    fun loadMenuScore(loadState: LoadState) {
        viewModel.loadState = loadState
        viewModel.getMenuScoreDetailsLD().observe(viewLifecycleOwner) { resource ->
            val isLoading = resource.status == Resource.Status.LOADING
            binding?.flProgressBar?.visibility =
                if (isLoading && viewModel.loadState != LoadState.PULL_TO_REFRESH) View.VISIBLE else View.GONE
            binding?.refreshLayout?.isRefreshing =
                isLoading && viewModel.loadState == LoadState.PULL_TO_REFRESH

            when (resource.status) {
                // A SUCCESS that carries null data only hides the indicators and leaves the
                // current UI as it is.
                Resource.Status.SUCCESS -> resource.data?.let { initUIWithResponse(it) }
                // Uses the generic error string when the resource has no message; no toast is
                // shown if the fragment is detached.
                Resource.Status.ERROR -> context?.let {
                    it.toast(
                        resource.message
                            ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * true restores the color captured in onViewCreated, or does nothing if none was captured;
     * false paints the status bar with the header color, passing colorPrimary to
     * parseColorOrDefault as the default.
     */
    fun updateStatusBar(show: Boolean) {
        if (show) {
            originalStatusBarColor?.let {
                activity?.window?.statusBarColor = it
            }
        } else {
            activity?.window?.let { window ->
                val headerBgColor = viewModel.headerBgColor
                window.statusBarColor = ColorUtils.parseColorOrDefault(
                    AppContextHolder.mContext.resources
                        .getColor(R.color.colorPrimary, AppContextHolder.mContext.theme), headerBgColor
                )
            }
        }
    }

    /**
     * Runs once for each response. It builds a new adapter, sets up the header only when
     * headerCardData is present, submits the curated rows, records the first score calculation and
     * then logs an impression.
     */
    private fun initUIWithResponse(response: MenuScoreDetailsResponse) {
        binding?.let { viewBinding ->
            with(viewModel) {
                // The ActionListVR entry renders its nested rows with its own renderer list, so
                // stats, video previews and two-text rows can appear inside an action list.
                adapter = SnippetListAdapter(
                    arrayListOf(
                        SimpleTextViewVR(),
                        SpaceVR(),
                        ImageVR(this@MenuScoreDetailsFragment),
                        MetricDetailDelegate(this@MenuScoreDetailsFragment),
                        ActionListVR(
                            arrayListOf(
                                StatsDetailInfoVR(),
                                YoutubeVideoPreviewRenderer(this@MenuScoreDetailsFragment),
                                TwoTextIconVR()
                            )
                        )
                    )
                )
                with(viewBinding.recyclerView) {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    // Inside with(recyclerView), a bare adapter would mean the RecyclerView's own
                    // property, so the fragment's adapter has to be named explicitly.
                    adapter = this@MenuScoreDetailsFragment.adapter
                }
            }
        }

        response.headerCardData?.let { headerData ->
            binding?.let { viewBinding ->
                viewBinding.cardMetricDetailLayout?.run {
                    // Moves the header down by the root view's vertical position in the window;
                    // for example, a root that starts at y = 72 px gives the header a top padding
                    // of 72 px.
                    val location = IntArray(2)
                    viewBinding.rootView?.getLocationInWindow(location)
                    setPadding(0, location[1], 0, 0)
                    val headerBgColor = viewModel.headerBgColor
                    // Uses the same color and fallback as updateStatusBar(false), so the header
                    // and the status bar match.
                    val color = ColorUtils.parseColorOrDefault(
                        AppContextHolder.mContext.resources
                            .getColor(R.color.colorPrimary, AppContextHolder.mContext.theme), headerBgColor
                    )
                    setBackgroundColor(color)

                    visibility = View.VISIBLE
                }
            }

            lifecycleScope.launch {
                bindHeaderTexts(headerData)
            }

            // Recolors the finished stroke for every progress value the gauge emits while it
            // animates; a value that is not a Float reaches getColorForPercentage as null.
            binding?.progressView?.let { progressView ->
                progressView.getProgressValueLD().observe(viewLifecycleOwner) { progress ->
                    val color = menuScoreColorBands.getColorForPercentage(progress as? Float)
                    progressView.setFinishedStrokeColor(AppContextHolder.getColor(color))
                }
                progressView.setProgressStepper(0.1f)
                val finalMetricVal = headerData.maxScore

                // A missing maxScore makes the gauge's maximum 0.
                progressView.setMax(finalMetricVal ?: 0f)
                progressView.setViewSize(
                    AppContextHolder.getDimensionPixelSize(R.dimen.menu_score_progress_header_width),
                    AppContextHolder.getDimensionPixelSize(R.dimen.menu_score_progress_header_width),
                )
                progressView.setTextColor(AppContextHolder.getColor(R.color.sushi_white))
                progressView.setTextSize(AppContextHolder.getDimension(R.dimen.sushi_textsize_900))
                // A maxScore of 100.0 produces the suffix "/ 100"; a null maxScore leaves only "/
                // ".
                progressView.setSuffixText(
                    "${"/ "}${headerData.maxScore?.toInt() ?: ""}",
                    AppContextHolder.getDimension(R.dimen.sushi_textsize_300)
                )
                // The score is rounded to two decimals before it is animated, and a null score
                // animates to 0.
                val minProgress = headerData.score?.roundToTwoDecimals() ?: 0f
                progressView.setUnfinishedStrokeColor(AppContextHolder.getColor(R.color.sushi_white))
                progressView.updateProgress(true, minProgress)
            }

            // Restores the expanded or collapsed state kept in the view model, so a rebuilt view
            // opens the way the previous one was left.
            binding?.appBar?.setExpanded(
                viewModel.appBarState == AppBarStateChangeListener.AppBarState.EXPANDED
            )

            // The previous offset listener is replaced for each response that has header data.
            appBarOffsetListener?.let { binding?.appBar?.removeOnOffsetChangedListener(it) }
            binding?.appBar?.addOnOffsetChangedListener(
                MenuScoreDetailsAppBarListener(this).also { appBarOffsetListener = it }
            )
        }

        // The rows are curated from the view model's stored response, not from the response
        // parameter. requireContext throws if the fragment is detached by the time the coroutine
        // runs.
        lifecycle.coroutineScope.launch {
            adapter?.let { listAdapter ->
                listAdapter.submitList(
                    with(viewModel) {
                        menuScoreDataCurator.curateRvData(
                            requireContext(),
                            menuScoreDetailsResponse
                        )
                    }
                )
            }
        }

        // The preference is written only once; shouldRefresh is then set from the value read back,
        // not from a literal.
        with(PreferenceUtils) {
            if (!isMenuScoreCalculated()) {
                putBoolean("is_menu_score_calculated", true)

                shouldRefresh = isMenuScoreCalculated()
            }
        }

        // Sent on every call, so each successful reload logs a new impression; a missing score or
        // max is sent as "0".
        AnalyticsEvent(
            "menu_score_details_impression",
            sourceScreen,
            PreferenceUtils.getResId(),
            viewModel.menuScoreDetailsResponse?.profileSummary?.title,
            viewModel.menuScoreDetailsResponse?.headerCardData?.score?.toString() ?: "0",
            viewModel.menuScoreDetailsResponse?.headerCardData?.maxScore?.toString() ?: "0",
            viewModel.menuScoreDetailsResponse?.bannerConfig?.id
        ).send()
    }

    /**
     * Each text is set to null when the matching header field is null.
     */
    private fun bindHeaderTexts(headerData: MenuScoreHeaderCardData) {
        binding?.titleText?.text = headerData.title?.buildStyledText()
        binding?.subtitleText?.text = headerData.subTitle?.buildStyledText()
    }

    /**
     * Marks the dashboard for refresh on any add-info tap. A non-blank deeplink collapses the app
     * bar and opens the link; otherwise a KnowMoreInfo extra opens the bottom sheet, and any other
     * extra shows a generic error toast. Nothing is opened when buttonData is null.
     */
    private fun handleAddInfoTap(item: CardMetricDetailRvData) {
        shouldRefresh = true

        item.buttonData?.let { buttonData ->
            buttonData.deeplink?.takeIf { it.isNotBlank() }?.let {
                binding?.appBar?.setExpanded(false)
                // Opens the button's deeplink
                androidx.activity.ParcelAndStringHelpers.handleDeepLinkWithDefaults(this, Uri.parse(it), 2)
            } ?: buttonData.extraData.let { knowMoreInfo ->
                if (knowMoreInfo is KnowMoreInfo) {
                    binding?.appBar?.setExpanded(false)
                    // Added to the child fragment manager, so the sheet belongs to this fragment
                    // and is removed along with it.
                    MenuScoreKnowMoreInfoBottomSheet().apply {
                        arguments = Bundle().apply {
                            putParcelable("know_more_info", knowMoreInfo)
                        }
                    }.show(
                        this@MenuScoreDetailsFragment.childFragmentManager,
                        "MenuScoreKnowMoreInfoBottomSheet"
                    )
                } else context?.toast(
                    AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                )
            }
        }

        // The analytics event does not depend on the navigation branch above; it is sent only when
        // actionData is a MenuScoreAction.
        item.actionData.let {
            if (it is MenuScoreAction) {
                // The position field is the action's index in the stored response's actions, or
                // "-1" when the action is not in that list or the list is null.
                AnalyticsEvent(
                    "menu_score_action_add_info_tap",
                    "menu_score_details_screen",
                    PreferenceUtils.getResId(),
                    it.actionId,
                    it.title,
                    it.score?.toString() ?: "0",
                    it.priority?.toString() ?: "0",
                    it.button?.text,
                    viewModel.menuScoreDetailsResponse?.actions?.indexOf(it)?.toString() ?: "-1"
                ).send()
            }
        }
    }

    /**
     * Only the "add_info" action type is handled; an item of any other type makes the function
     * return without doing anything.
     */
    override fun onItemChanged(item: ListItem?, position: Int, actionType: String?) {
        when (actionType) {
            "add_info" -> handleAddInfoTap(item as? CardMetricDetailRvData ?: return)
        }
    }

    /**
     * Builds the binding by hand: each required child is looked up by id, and the first missing
     * one, checked in the order listed, raises a NullPointerException that names its resource. The
     * inflated root must be a CoordinatorLayout, and three of the views that are checked are not
     * stored in the binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(MenuR.layout.fragment_menu_score_details, container, false)

        val appBarLayoutMenuScore: AppBarLayout? = ViewBindings.findChildViewById(view, MenuR.id.appBarLayoutMenuScore)
        val cardMetricDetailLayout: ConstraintLayout? = ViewBindings.findChildViewById(view, MenuR.id.cardMetricDetailLayout)
        val flProgressBar: FrameLayout? = ViewBindings.findChildViewById(view, MenuR.id.flProgressBar)
        val menuScoreMetricCl: ConstraintLayout? = ViewBindings.findChildViewById(view, MenuR.id.menuScoreMetricCl)
        val menuScoreProgressView: CircularArcProgressView? = ViewBindings.findChildViewById(view, MenuR.id.menuScoreProgressView)
        val ncv: NoContentView? = ViewBindings.findChildViewById(view, MenuR.id.ncv)
        val progressBar: ProgressBar? = ViewBindings.findChildViewById(view, MenuR.id.progressBar)
        val recyclerView: RecyclerView? = ViewBindings.findChildViewById(view, MenuR.id.recyclerView)
        val swipeRefresh: SwipeRefreshLayout? = ViewBindings.findChildViewById(view, MenuR.id.swipeRefresh)
        val toolbarLayoutMenuScore: WrapContentCollapsingToolbarLayout? = ViewBindings.findChildViewById(view, MenuR.id.toolbarLayoutMenuScore)
        val toolbarMenuScore: Toolbar? = ViewBindings.findChildViewById(view, MenuR.id.toolbarMenuScore)
        val tvSubtitle: SushiTextView? = ViewBindings.findChildViewById(view, MenuR.id.tvSubtitle)
        val tvTitle: SushiTextView? = ViewBindings.findChildViewById(view, MenuR.id.tvTitle)
        if ((appBarLayoutMenuScore == null) || (cardMetricDetailLayout == null) || (flProgressBar == null) || (menuScoreMetricCl == null) || (menuScoreProgressView == null) || (ncv == null) || (progressBar == null) || (recyclerView == null) || (swipeRefresh == null) || (toolbarLayoutMenuScore == null) || (toolbarMenuScore == null) || (tvSubtitle == null) || (tvTitle == null)) {
            // Reports the first view that is missing, in layout order
            val missingId = when {
                appBarLayoutMenuScore == null -> MenuR.id.appBarLayoutMenuScore
                cardMetricDetailLayout == null -> MenuR.id.cardMetricDetailLayout
                flProgressBar == null -> MenuR.id.flProgressBar
                menuScoreMetricCl == null -> MenuR.id.menuScoreMetricCl
                menuScoreProgressView == null -> MenuR.id.menuScoreProgressView
                ncv == null -> MenuR.id.ncv
                progressBar == null -> MenuR.id.progressBar
                recyclerView == null -> MenuR.id.recyclerView
                swipeRefresh == null -> MenuR.id.swipeRefresh
                toolbarLayoutMenuScore == null -> MenuR.id.toolbarLayoutMenuScore
                toolbarMenuScore == null -> MenuR.id.toolbarMenuScore
                tvSubtitle == null -> MenuR.id.tvSubtitle
                else -> MenuR.id.tvTitle
            }
            // getResourceName returns the full "package:type/name" form, so the message names
            // exactly which id was missing.
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(missingId)))
        }
        val root = view as CoordinatorLayout
        binding = MenuScreenBinding(root, appBarLayoutMenuScore, cardMetricDetailLayout, flProgressBar, menuScoreProgressView, ncv, recyclerView, swipeRefresh, toolbarMenuScore, tvSubtitle, tvTitle)
        return root
    }

    /**
     * Puts the status bar color back first, then pops the parent back stack up to and including
     * its first entry. With three entries all three are popped and the result is true; with none,
     * nothing is popped and the result is false.
     */
    override fun isEditable(): Boolean {
        updateStatusBar(true)
        return if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack(
                parentFragmentManager.getBackStackEntryAt(0).name,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            true
        } else {
            false
        }
    }

    override fun onTextChanged(text: String) {
        // The entered text is inserted into the ticket-raised message, and the dialog is shown
        // through a handler on the main looper with a single OK button.
        val message = AppContextHolder.getFormattedString(R.string.ticket_raised_successfully, text)
        val subtitle = AppContextHolder.getString(R.string.check_status_all_tickets_support)
        showDialogWithOK(
            message,
            false,
            Handler(Looper.getMainLooper()),
            subtitle,
            null,
            null,
            0,
            0,
            false,
            null,
            AppContextHolder.getString(R.string.okay),
        )
    }

    companion object {
        /**
         * Either argument may be null: a null response makes onViewCreated load from the view
         * model, and a null source falls back to the default source screen.
         */
        fun newInstance(
            response: MenuScoreDetailsResponse?,
            sourceScreen: String?,
        ): MenuScoreDetailsFragment {
            val fragment = MenuScoreDetailsFragment()
            val bundle = Bundle().apply {
                putParcelable(
                    "arg_menu_score_detail_response",
                    response
                )
                putString("arg_source_screen", sourceScreen)
            }

            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Receives shouldRefresh from onDestroyView, so the caller can decide whether to reload its
     * dashboard.
     */
    fun interface ResultCallback {
        fun onResultAvailable(shouldRefreshDashboard: Boolean)
    }

    override fun onPurchaseSuccess() {
        // Reloads with PULL_TO_REFRESH so only the swipe indicator shows, not the full-screen
        // progress.
        loadMenuScore(LoadState.PULL_TO_REFRESH)
    }

    /**
     * Image snippets of type "1" are handled only when booster packs are enabled and the click
     * data is a Pair whose second element has a click action; the first element is logged as the
     * locked state. Image snippets of any other type pass the second element's click action
     * through, which is null when the click data is not a Pair.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        if (item is ImageSnippetData) {
            val data = item.clickData as? Pair<*, *>

            when {
                item.type == "1" -> {

                    if (FeatureFlags.isBoosterPackEnabled() && data != null) {
                        val bannerConfig = data.second as ZMImageConfig?
                        if (bannerConfig?.clickAction == null) return
                        val isLocked = data.first as Boolean

                        // The app bar collapses before the click action runs.
                        binding?.appBar?.setExpanded(false)
                        clickActionHandler.handleClickAction(bannerConfig.clickAction)

                        AnalyticsEvent(
                            "menu_booster_pack_banner_tap",
                            "menu_score_details_screen",
                            PreferenceUtils.getResId(),
                            item.id,
                            item.title,
                            isLocked.toString(),
                        ).send()
                    }
                }

                else -> {
                    clickActionHandler.handleClickAction((data?.second as ZMImageConfig?)?.clickAction)
                }
            }
        } else if (item is YoutubeVideoPreviewData) {
            // The app bar collapses even when the video has no usable URL.
            binding?.appBar?.setExpanded(false)

            item.videoData?.let { video ->
                video.videoUrl?.takeIf { it.isNotBlank() }?.let { url ->
                    val context = requireContext()
                    // Sent to an activity outside the app; FLAG_ACTIVITY_NEW_TASK starts it in its
                    // own task.
                    val intent = Intent(Intent.ACTION_VIEW, UrlUtils.parse(url)).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    io.perfmark.NavigationHelpers.startOutsideApp(context, intent)
                }

                // Logged whenever videoData is present, including when the URL is blank and
                // nothing was opened.
                AnalyticsEvent(
                    "youtube_video_snippet_tap",
                    "menu_score_details_screen",
                    PreferenceUtils.getResId(),
                    video.videoId,
                    video.videoUrl
                ).send()
            }
        } else if (item is CardMetricDetailRvData) {
            handleAddInfoTap(item)
        }
    }

    /**
     * A null URI is ignored and the data bundle is not read. The host "item-info-coverage" adds
     * the coverage fragment; any other host opens the restaurant menu with a refresh requested and
     * the menu score hidden.
     */
    override fun handleDeepLink(deeplinkUri: Uri?, data: Bundle?) {
        deeplinkUri?.let {
            when (it.host) {
                "item-info-coverage" -> {
                    addFragment(
                        MenuItemInfoCoverageFragment.newInstance("menu_score_details_screen")
                    )
                }

                else -> {
                    (activity as? BaseActivity)?.showFragment(
                        RestaurantMenuFragment.newInstance(it, Bundle().apply {
                            putBoolean("refresh_menu", true)
                            putBoolean("should_show_menu_score", false)
                        })
                    )
                }
            }
        }
    }
}
