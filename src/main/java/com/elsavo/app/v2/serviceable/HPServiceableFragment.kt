/*
 * Renders the serviceable home feed: it connects three activity-scoped view models (home, tabs and
 * app update) to LiveData observers that draw the header, cart, popups, widget list, errors and
 * tracking, and it fills the widget RecyclerView through an HPWidgetAdapter. Control starts in
 * onCreate, which sets the status bar and registers fragment-result listeners. It continues in
 * onViewCreated, which gets the view models, registers observers, installs click and scroll
 * handlers and, when a signed-in user is cached, seeds a fixed widget list and starts a background
 * home refresh. Scroll callbacks drive pagination and the floating card. cartView and
 * updateHeaderBackground repaint the header whenever callers ask. The view-model fields are set
 * only in onViewCreated, so any member that reads them without an isInitialized check needs the
 * view to have been created first.
 */
package com.elsavo.app.v2.serviceable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.ui.viewinteractions.CallbackDispatcher2
import com.application.services.partner.ui.viewinteractions.CallbackDispatcher as ResultDispatcher
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.elsavo.app.databinding.HomeToolbarBinding
import com.elsavo.app.databinding.AppModeBinding
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.AiCamera
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.beans.TopContainer
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.zomato.ui.atomiclib.data.GradientColorData
import com.elsavo.app.hpuikit.utilities.addOnScrolledToEndListener
import com.elsavo.app.hpuikit.utilities.setTintFromResource
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.cartv4.AppBarOffsetListener
import com.elsavo.app.v2.checkout.CallbackDispatcher
import com.elsavo.app.v2.home.HPHomeVM
import com.elsavo.app.v2.offers.OffersClickDispatcher
import com.elsavo.app.v2.orderdetails.reportissues.DispatchClickListener
import com.elsavo.app.v2.popup.PopupObserver
import com.elsavo.app.v2.tabs.HPTabsVM
import com.elsavo.app.v2.utilities.AppModeFlags
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.utilities.HPAppUpdateVM
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.utilities.SpringInterpolator
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.utilities.nullIfBlankSafe
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpannouncementerror.HPAnnouncementErrorWidgetConfig
import com.elsavo.app.v2.widgets.hpannouncementwarning.HPAnnouncementWarningWidgetConfig
import com.elsavo.app.v2.widgets.hpbanners.HPBannersWidgetConfig
import com.elsavo.app.v2.widgets.hpcategories.HPCategoriesWidgetConfig
import com.elsavo.app.v2.widgets.hpexigencybanner.HPExigencyBannerWidgetConfig
import com.elsavo.app.v2.widgets.hphomeprevorders.HPPrevOrdersWidgetConfig
import com.elsavo.app.v2.widgets.hpreivews.HPReviewsWidgetConfig
import com.elsavo.app.v2.widgets.hprewards.HPRewardsWidgetConfig
import com.elsavo.app.v2.widgets.hpshopbycategory.HPShopCatWidgetConfig
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class HPServiceableFragment:BaseHPFragment() {

    /**
     * These lateinit fields are filled from the activity's ViewModelProvider in onViewCreated, so
     * other fragments of the same activity share these instances. Reading a field before then
     * throws, which is why onDestroy and setMenuVisibility check isInitialized first.
     */
    lateinit var parentViewModel: HPHomeVM
    lateinit var tabsViewModel: HPTabsVM
    lateinit var appUpdateViewModel: HPAppUpdateVM
    lateinit var binding: HomeToolbarBinding
    /**
     * The adapter is nullable so that onDestroy can drop it; onViewCreated creates a fresh one
     * each time the view is built.
     */
    var widgetAdapter: HPWidgetAdapter? = null

    /**
     * The layout manager is created on first access and kept for the life of the fragment
     * instance, not per view.
     */
    private val layoutManager by lazy { LinearLayoutManager(activity) }
    /**
     * The animation is loaded once and reused by cartView for every badge bounce; the spring
     * interpolator shapes its timing.
     */
    private val cartAnimation by lazy {
        AnimationUtils.loadAnimation(activity, R.anim.cart_anim).apply {
            interpolator = SpringInterpolator(0.4, 20.0)
        }
    }

    override fun resetTabsFlag() {
        // Posts true into the tabs view model's _uiAction, which onViewCreated observes through
        // RecyclerToggleHandler.
        tabsViewModel._uiAction.setValue(true)
    }

    override fun onDiscountPageUpdated(updatedDiscountPage: CartDiscountPage) {
        // The offer title falls back to "Offers for the day" when it is null or blank. For
        // example, a title of "   " fails isNotBlank, takeIf yields null and the fallback is used.
        val config = parentViewModel.interactor.buildOffersWidgetConfig(
            updatedDiscountPage.bannerDataList,
            updatedDiscountPage.type,
            updatedDiscountPage.activeBannerIndex,
            updatedDiscountPage.offerTitle?.takeIf { it.isNotBlank() } ?: "Offers for the day",
            dpFloatToPxInt(16f),
            0,
            null,
            null,
            parentViewModel
        )
        // Handing the config to the home view model lets its observers, not this method, redraw
        // the offers widget.
        parentViewModel.updateOffers(config)
    }

    override fun onSamplingDataUpdated(updatedSamplingData: CartDiscountPage) {
        // The whole page object is passed along with its banner list and type; the sampling config
        // is tagged with the "HOMEPAGE" source.
        val config = parentViewModel.interactor.buildSamplingWidgetConfig(
            updatedSamplingData.bannerDataList,
            updatedSamplingData.type,
            updatedSamplingData,
            -1,
            "HOMEPAGE",
            null,
            parentViewModel
        )
        parentViewModel.updateSampling(config)
    }

    override fun refreshHome() {
        parentViewModel.refresh()
    }

    override fun onProductClicked(product: ProductV2) {
        parentViewModel.onProductClicked(product)
    }

    /**
     * The list is home, app update, then tabs. These are non-null lateinit fields, so it holds all
     * three once onViewCreated has run and throws if called earlier.
     */
    override fun getViewModels(): List<BaseHPVM<out BaseHPRepository, out BaseHPInteractor>> = listOfNotNull(
        parentViewModel,
        appUpdateViewModel,
        tabsViewModel
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Light status bar icons are used only in Express mode, decided by OrderingStateAndCurlRecorder.orderingMode equalling
        // "EXPRESS".
        val shouldHaveLightIcons = (if (OrderingStateAndCurlRecorder.orderingMode == "EXPRESS") AppModeFlags.AppMode.Express else AppModeFlags.AppMode.Standard) == AppModeFlags.AppMode.Express
        updateStatusBar(shouldHaveLightIcons)

        // Each listener is registered with this fragment as LifecycleOwner, so FragmentManager
        // removes it when the fragment is destroyed and holds a result set earlier until the
        // fragment is started.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "fragment_result_request_key",
            this,
            ServiceableResultListener(this, 0)
        )

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "hp_app_mode_popup_result_request_key",
            this,
            CallbackDispatcher(this, 13)
        )

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "fragment_result_universal_popup_request_key",
            this,
            CallbackDispatcher2(this, 7)
        )

        // The same key is listened to on both the activity and the parent fragment manager
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "plus_bs_widget_request_key",
            this,
            ResultDispatcher(this, 21)
        )

        // A result set on the parent fragment manager under this key reaches only this listener;
        // the same key set on the activity's manager reaches only the ResultDispatcher above.
        parentFragmentManager.setFragmentResultListener(
            "plus_bs_widget_request_key",
            this,
            ServiceableResultListener(this, 1)
        )
    }

    override fun onCreateView(inflater: LayoutInflater , container: ViewGroup? , savedInstanceState: Bundle?): View {
        // The binding is inflated through the inflater returned by getThemedInflater rather than
        // the one passed in.
        val mInflater = getThemedInflater(inflater)
        binding = HomeToolbarBinding.inflate(mInflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Dropping the adapter here releases it with the fragment instance, beyond the view's
        // lifetime.
        widgetAdapter = null
        // The check is needed because onDestroy can run without onViewCreated ever having assigned
        // the view model.
        if (::parentViewModel.isInitialized) {
            parentViewModel.dataObservable.deleteObservers()
            parentViewModel.stateObservable.deleteObservers()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // isTabsResumed is true only between onResume and onPause, so the home view model can tell
        // whether this screen is in the foreground.
        parentViewModel.isTabsResumed = true
    }

    override fun onPause() {
        super.onPause()
        parentViewModel.isTabsResumed = false
    }

    override fun onViewCreated(view: View , savedInstanceState: Bundle?) {
        super.onViewCreated(view , savedInstanceState)
        // The app-bar offset listener receives the whole binding so it can adjust views as the
        // toolbar collapses.
        binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(binding , 3))
        // Pull-to-refresh only hides the spinner at once; no reload is triggered from here.
        binding.refreshView.setOnRefreshListener { binding.refreshView.isRefreshing = false }

        // The models are scoped to the activity, so a recreated view gets the same instances and
        // their existing state.
        tabsViewModel = ViewModelProvider(requireActivity()).get(HPTabsVM::class.java)
        parentViewModel = ViewModelProvider(requireActivity()).get(HPHomeVM::class.java)
        appUpdateViewModel = ViewModelProvider(requireActivity()).get(HPAppUpdateVM::class.java)


        parentViewModel.apply {
            // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
            // destroyed and is not registered twice when the view is rebuilt.
            _appPrimaryCTAConfig.observe(viewLifecycleOwner, HPServiceableFragmentObserver(HomeHeaderBinder(this@HPServiceableFragment)))
            _appFabButtonConfig.observe(viewLifecycleOwner, HPServiceableFragmentObserver(FabButtonBinder(this@HPServiceableFragment)))
            _drawerPopup.observe(viewLifecycleOwner, HPServiceableFragmentObserver(DismissCategoriesPopup(this@HPServiceableFragment)))

            _uiState.observe(viewLifecycleOwner, ServiceableHomeObserver(this@HPServiceableFragment, 0))
            _appUpdateActionChain.observe(viewLifecycleOwner, AppUpdateObserver(this@HPServiceableFragment, 0))
            _widgetAction.observe(viewLifecycleOwner, WidgetBackObserver(this@HPServiceableFragment, 0))

            // Popup events and web-view events are handled by PopupObserver and
            // ServiceableHomeObserver with this fragment as target.
            _popupEvent.observe(viewLifecycleOwner, PopupObserver(this@HPServiceableFragment, 4))

            _webViewEvent.observe(viewLifecycleOwner, ServiceableHomeObserver(this@HPServiceableFragment, 1))
        }

        appUpdateViewModel.apply {
            uiInfoEvent.observe(viewLifecycleOwner, AppUpdateObserver(this@HPServiceableFragment, 1))
            resultEvent.observe(viewLifecycleOwner, WidgetBackObserver(this@HPServiceableFragment, 1))
        }

        // The base observers and base views are set up before the widget, tab and app-update
        // observers below are attached.
        observeBaseViewModel(parentViewModel)
        setupBaseViews()

        parentViewModel.apply {
            _widgetViews.observe(viewLifecycleOwner, HPServiceableFragmentObserver(InvalidStateHandler(this@HPServiceableFragment)))
            _activeProducts.observe(viewLifecycleOwner, HPServiceableFragmentObserver(SearchHintsHandler(this@HPServiceableFragment)))
            _switchTabAction.observe(viewLifecycleOwner, HPServiceableFragmentObserver(SwitchTabHandler(this@HPServiceableFragment)))
        }

        tabsViewModel._uiAction.observe(viewLifecycleOwner , HPServiceableFragmentObserver(RecyclerToggleHandler(this)))
        parentViewModel._uiAction.observe(viewLifecycleOwner , HPServiceableFragmentObserver(ServiceableVisibilityHandler(this)))

        appUpdateViewModel.apply {
            _appUpdateProgressUi.observe(viewLifecycleOwner , HPServiceableFragmentObserver(AppUpdateCheckHandler(this@HPServiceableFragment)))
            _appUpdateInfo.observe(viewLifecycleOwner , HPServiceableFragmentObserver(UpdateDownloadedSnackbarHandler(this@HPServiceableFragment)))
        }


        // Errors from the home view model go to ServiceableErrorHandler.
        parentViewModel.error.observe(viewLifecycleOwner , HPServiceableFragmentObserver(ServiceableErrorHandler(this)))

        // Serviceable Tracking Events
        parentViewModel._trackingEvent.observe(viewLifecycleOwner , HPServiceableFragmentObserver(ServiceableTrackingHandler(this)))

        // The loader container and the floating card get their click dispatchers once per view.
        binding.loaderBinding.container.setOnClickListener(OffersClickDispatcher(this , 24))
        binding.cardView.setOnClickListener(DispatchClickListener(this , 22))
        // The search bar's cart (cart_mcv) opens the cart, as the home toolbar's cart does.
        binding.toolbar.secondaryCard.setOnClickListener {
            // Opens the cart screen with "home" as the source argument.
            RedirectionController.handleFragmentAction(this, RedirectionController.RedirectionRequest("CART", args = arrayOf("home")))
        }

        // The fragment arguments reach the view model before the adapter and the seeded widget
        // list are set up.
        parentViewModel.handleArguments(arguments)

        // A new adapter is created for each view and attached together with the shared layout
        // manager.
        widgetAdapter = HPWidgetAdapter()
        binding.recyclerView.apply {
            layoutManager = this@HPServiceableFragment.layoutManager
            adapter = widgetAdapter
        }

        // Setting the flag is required before the scroll-to-end listener below will load more
        // rails.
        parentViewModel.isServiceable = true
        val rv = binding.recyclerView
        // With no item animator, updates to the widget list apply without add, remove or change
        // animations.
        rv.setItemAnimator(null)

        // The callback receives a position and loads category rails from it. The guard stops
        // repeated end-of-list events from starting a second fetch while isFetchingFeed is true.
        rv.addOnScrolledToEndListener(false) { position ->
            // Only load more when not already fetching
            if (!parentViewModel.isFetchingFeed && parentViewModel.isServiceable) {
                parentViewModel.loadCategoryRails(position)
            }
        }

        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView , dx: Int , dy: Int) {
                super.onScrolled(recyclerView , dx , dy)
                // computeVerticalScrollOffset is the total distance scrolled from the top in
                // pixels. Visibility is recomputed on every scroll, so scrolling back above 400dp
                // hides the card again.
                val scrollPosition = rv.computeVerticalScrollOffset()
                // Show the card once scrolled past 400dp and a fab button exists
                val shouldShowFab = scrollPosition > dpFloatToPxInt(400f) &&
                        parentViewModel.interactor.fabButton != null
                binding.cardView.visibility = toVisibility(shouldShowFab)
            }
        })

        // Any still-running refresh from an earlier view is cancelled before a new one is started
        // below.
        if (parentViewModel.refreshHomePageJob?.isActive == true) {
            parentViewModel.refreshHomePageJob?.let { it.cancel() }
            parentViewModel.refreshHomePageJob?.cancel(null)
        }

        // Seeding and refreshing happen only when a signed-in user response is cached; otherwise
        // the list is left as it is.
        val restoredUser = SignedInUserCache.signedInUserResponse
        if (restoredUser != null) {
            val widgetConfigs = parentViewModel.widgetConfigs
            // The list is cleared before adding, so rebuilding the view replaces the nine enabled
            // widget configs instead of appending duplicates.
            widgetConfigs.clear()
            widgetConfigs.addAll(
                listOf<HPWidgetConfig>(
                    HPAnnouncementErrorWidgetConfig().apply { enabled = true },
                    HPAnnouncementWarningWidgetConfig().apply { enabled = true },
                    HPExigencyBannerWidgetConfig().apply { enabled = true },
                    HPCategoriesWidgetConfig().apply { enabled = true },
                    HPRewardsWidgetConfig().apply { enabled = true },
                    HPBannersWidgetConfig().apply { enabled = true },
                    HPPrevOrdersWidgetConfig().apply { enabled = true },
                    HPShopCatWidgetConfig().apply { enabled = true },
                    HPReviewsWidgetConfig().apply { enabled = true }
                )
            )
            // The initial UI state is published at once through setValue on the main thread,
            // before the background refresh produces data.
            val state = HPHomeVM.HomeUiState(widgetConfigs.extractWidgetConfigs())
            parentViewModel._uiState.setValue(state)
            // The job runs in viewModelScope on the background context and is stored so that a
            // later onViewCreated can cancel it; it outlives the view but not the view model.
            parentViewModel.refreshHomePageJob = parentViewModel.viewModelScope.async(parentViewModel.backgroundContext) {
                parentViewModel.refreshHomePage(restoredUser)
            }
            // The search-bar products load in parallel with the refresh, and this job is not
            // stored.
            parentViewModel.viewModelScope.launch(parentViewModel.backgroundContext) { parentViewModel.fetchSearchBarScrollProducts() }
            parentViewModel.onRefreshStarted()
            parentViewModel._events.setValue(null)
        }

        // A null config makes the check false. The update progress UI is shown only when in-app
        // updates are enabled and ElsaVoManager is in its active state.
        if (GetConfigTask.getConfig()?.inAppUpdate?.isEnabled == true && ElsaVoManager.state is ElsaVoManager.ManagerState.ActiveManagerState)
            appUpdateViewModel._appUpdateProgressUi.setValue(true)
    }

    /**
     * Updates the cart count badge and the cart container styling
     */
    fun cartView(
        animate: Boolean ,
    ) {
        // gD is the cart container styling from the app-mode info; every style below falls back to
        // a resource value when it is null.
        val interactor = parentViewModel.interactor
        val gD = interactor.appModeInfo?.cartContainer
        val toolbar = binding.toolbar
        val uR = SignedInUserCache.signedInUserResponse
        // A missing, zero or negative count gives an empty string. For example, a count of 5 gives
        // "5" and a count of 0 gives "".
        val textValue = (uR?.cartProductsCount ?: 0).takeIf { it > 0 }?.toString() ?: ""
        val T1 = toolbar.primaryIconView.text.toString()
        // The new badge text is compared with the current one. Going from "4" to "5" marks a
        // change, while "5" to "5" does not, so no animation runs.
        val isTextChanged = T1 != textValue
        // An empty cart stops any running badge bounce.
        if (textValue.isBlank()) toolbar.primaryIconView.clearAnimation()
        toolbar.primaryIconView.setData(
            text = textValue,
            numberBgColorData = gD?.cartCountContainer?.textColor ,
            showNumberFrame = textValue.isNotBlank() ,
        )
        val imageView = toolbar.roundedImage
        val cardView = toolbar.secondaryCard
        // This branch tests the raw count, so it matches textValue being non-blank.
        if (uR?.cartProductsCount ?: 0 > 0) {
            // Non-empty state
            gD?.nonEmptyState?.image?.url?.nullIfBlankSafe()?.let {
                ViewUtils2.loadImage(toolbar.roundedImage , gD?.nonEmptyState?.image)
            } ?: run {
                imageView.setImageDrawable(ContextCompat.getDrawable(requireContext() , R.drawable.ic_cart_v2))
                imageView.setTintFromResource(R.color.bg_color_type2)
            }
            // When resolveColor yields null, for an absent or unresolvable colour, the resource
            // colour is used. A missing stroke width defaults to 1dp and a missing corner radius
            // to 24dp.
            cardView.setCardBackgroundColor(
                ViewUtils2.resolveColor(requireContext() , gD?.nonEmptyState?.backgroundColor)
                    ?: ContextCompat.getColor(requireContext() , R.color.bg_color_type29)
            )
            cardView.setStrokeColor(
                ViewUtils2.resolveColor(requireContext() , gD?.nonEmptyState?.border?.strokeColor)
                    ?: ContextCompat.getColor(requireContext() , R.color.bg_color_type29)
            )
            cardView.setStrokeWidth(
                gD?.nonEmptyState?.border?.strokeWidth?.let { ViewUtils2.dpToPx(it) } ?: ViewUtils2.dpToPx(1f)
            )
            cardView.setRadius(
                gD?.nonEmptyState?.border?.cornerRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: ViewUtils2.dpToPxFloat(24f)
            )

            // primaryCard is the container behind the count badge; its corner radius defaults to
            // 10dp.
            val primaryCart = toolbar.primaryCard
            primaryCart.setCardBackgroundColor(
                ViewUtils2.resolveColor(requireContext() , gD?.cartCountContainer?.backgroundColor)
                    ?: ContextCompat.getColor(requireContext() , R.color.bg_color_type11)
            )
            primaryCart.setStrokeColor(
                ViewUtils2.resolveColor(requireContext() , gD?.cartCountContainer?.border?.strokeColor)
                    ?: ContextCompat.getColor(requireContext() , R.color.bg_color_type2)
            )
            primaryCart.setStrokeWidth(
                gD?.cartCountContainer?.border?.strokeWidth?.let { ViewUtils2.dpToPx(it) } ?: ViewUtils2.dpToPx(1f)
            )
            primaryCart.setRadius(
                ViewUtils2.dpToPxFloat(gD?.cartCountContainer?.border?.cornerRadius ?: 10f)
            )
        } else {
            // The empty-state image is used only when its URL is non-blank. The fallback icon here
            // uses a different tint from the non-empty case.
            val blankCheck = gD?.emptyState?.image?.url?.nullIfBlankSafe() != null
            if (blankCheck) {
                gD?.emptyState?.image?.let {
                    ViewUtils2.loadImage(toolbar.roundedImage , it)
                }
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(requireContext() , R.drawable.ic_cart_v2))
                imageView.setTintFromResource(R.color.bg_color_type11)
            }
            // Empty-state colours fall back to different resources than the non-empty state, while
            // keeping the same 1dp and 24dp size defaults.
            cardView.setCardBackgroundColor(
                ViewUtils2.resolveColor(requireContext() , gD?.emptyState?.backgroundColor)
                    ?: ContextCompat.getColor(requireContext() , R.color.bg_color_type2)
            )
            cardView.setStrokeColor(
                ViewUtils2.resolveColor(requireContext() , gD?.emptyState?.border?.strokeColor)
                    ?: ContextCompat.getColor(requireContext() , R.color.bg_color_type14)
            )
            cardView.setStrokeWidth(
                gD?.emptyState?.border?.strokeWidth?.let { ViewUtils2.dpToPx(it) } ?: ViewUtils2.dpToPx(1f)
            )
            cardView.setRadius(
                gD?.emptyState?.border?.cornerRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: ViewUtils2.dpToPxFloat(24f)
            )
        }

        // The bounce needs all four conditions. It is posted to the view's queue so it starts
        // after the current setData call has returned.
        if (animate && textValue.isNotBlank() && isTextChanged && isViewActive()) {
            toolbar.primaryIconView.post { toolbar.primaryIconView.startAnimation(cartAnimation) }
        }
    }

    /** Repaints the header for the app mode ([isExpress]) with the mode's [gradient]. */
    fun updateAppModeFlags(isExpress: Boolean, gradient: GradientColorData?) =
        updateHeaderBackground(isExpress, gradient)

    /** The status bar follows the header: the mode's gradient in Express, the theme's colour otherwise. */
    fun updateHeaderBackground(isExpress: Boolean, gradient: GradientColorData?) {
        (activity as? BaseHPActivity)?.applyHeaderColor(isExpress, gradient)
    }

    /** [cartView] under the name the header uses. */
    fun updateCartView(animate: Boolean) = cartView(animate)

    /** The search bar opens the search screen. */
    fun openSearch() {
        // Setting value is a LiveData setValue, so callers must be on the main thread. "home"
        // marks the source.
        parentViewModel.redirectionEvent.value =
            RedirectionController.RedirectionRequest("SEARCH_SUGGESTION", args = arrayOf("home"))
    }

    /** The search bar's camera runs the camera's action. */
    fun openAiCamera(camera: AiCamera) {
        runAction(camera.action)
    }

    /** The nudge's icon runs its action (the card's when the icon has none). */
    fun handleExplore(appModeInfo: AppModeInfo?, binding: AppModeBinding) {
        // The dismiss icon's action is used when present, and the card's action otherwise; when
        // both are null, nothing runs.
        runAction(appModeInfo?.nudgeBannerData?.dismissIconAction ?: appModeInfo?.nudgeBannerData?.cardAction)
    }

    /** The bag line runs the top container's action. */
    fun onBagValueClicked(topContainer: TopContainer?) {
        // The bag line and the timer both run the top container's subtitleAction.
        runAction(topContainer?.subtitleAction)
    }

    /** The timer runs the top container's action. */
    fun onTimerClicked(topContainer: TopContainer?) {
        runAction(topContainer?.subtitleAction)
    }

    private fun runAction(action: CTAAction?) {
        // Nothing happens when the action or its type is null. Otherwise the action data and
        // tracking params are serialised to JSON strings for the redirection request.
        val type = action?.actionType ?: return
        RedirectionController.handleFragmentAction(
            this,
            RedirectionController.RedirectionRequest(
                type,
                JsonUtils.toJsonString(action.actionData),
                trackingParams = JsonUtils.toJsonString(action.trackingParams)
            )
        )
    }

    /**
     * The header is repainted only when the fragment becomes menu-visible after onViewCreated. It
     * returns early when hidden or when the home view model is not yet assigned.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (!menuVisible || !::parentViewModel.isInitialized) return
        // This is the same Express test as in onCreate: it is true only when orderingMode equals
        // "EXPRESS".
        val isExpress = (if (OrderingStateAndCurlRecorder.orderingMode == "EXPRESS") AppModeFlags.AppMode.Express else AppModeFlags.AppMode.Standard) == AppModeFlags.AppMode.Express
        val interactor = parentViewModel.interactor
        updateHeaderBackground(isExpress, interactor.appModeInfo?.bgGradient)
    }

    companion object {
        const val NO_VALUE = 0
    }


}
