/*
 * Drives the cart screen: onCreate creates the view model, registers fragment-result listeners by
 * request key, wires the list, header, checkout and nudge views to handler objects, subscribes one
 * observer per view-model LiveData, then applies intent extras and fetches the cart. Most user
 * actions end in resetAndRefreshCart or fetchCart, and the view model's LiveData updates come back
 * through those observers. The interactor, cast to HPCartV4Interactor, holds the state the screen
 * writes directly: rails, cart mode and payment instruments. On API 34+, onStart registers a
 * screenshot-capture callback and onStop unregisters it, with a flag pairing the two calls.
 */
package com.elsavo.app.v2.cartv4

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.camera.camera2.interop.ScreenResultListener
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.CheckedChangeHandler
import com.elsavo.app.databinding.CartFragmentBinding
import com.elsavo.app.hpuikit.molecule.ViewClickHandler
import com.elsavo.app.hpuikit.utilities.ClickDispatcher
import com.elsavo.app.hpuikit.utilities.setClickAction
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.model.AppInfo
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.ImpressionData
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.SelectedView
import com.elsavo.app.v2.carterror.HPCartErrorActivityV2
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.hpcartv2tab.HPCartV2TabWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2tab.HPCartV2TabWidgetView
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.setTextData
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * Version 4 of the Elsavo Cart Activity.
 *
 * This activity handles the lifecycle of the cart screen. It observes the
 * [HPCartV4VM] for data updates and user interactions, including product
 * updates, tab changes and navigation events.
 *
 * Key functionalities include:
 * - Setting up the widget adapter and RecyclerView.
 * - Registering a screen capture callback (Android 14+) when enabled by config.
 * - Handling activity results (Error screen and other request codes).
 */
class HPCartActivityV4 : BaseHPActivity(), HPCartV2TabWidgetView.TabSelectionListener {

    /**
     * Lazy, so setContentView runs on the first read of binding, which in onCreate comes after
     * super.onCreate and after the view model is created.
     */
    private val bindingDelegate = lazy {
        DataBindingUtil.setContentView<CartFragmentBinding>(this, R.layout.activity_hp_cart_v4)
    }

    /**
     * Main layout binding instance.
     */
    val binding: CartFragmentBinding
        get() = bindingDelegate.value

    /** The main layout binding, under the name the top section's observer reads it by. */
    val binding3: CartFragmentBinding
        get() = binding

    /**
     * Adapter for the main cart RecyclerView.
     */
    lateinit var adapter: HPWidgetAdapter

    /**
     * ViewModel managing the data and state of the cart.
     */
    lateinit var viewModel: HPCartV4VM

    /**
     * Hides the keyboard only when the user starts dragging the list, not on settling or idle
     * scroll states.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(
            recyclerView: RecyclerView,
            newState: Int
        ) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                AppInfo.hideKeyboard(this@HPCartActivityV4)
        }
    }

    /**
     * Screen capture callback, only created on Android 14+.
     */
    private val screenCaptureCallback: ScreenshotCallbackV4? =
        if (Build.VERSION.SDK_INT >= 34) {
            ScreenshotCallbackV4(0)
        } else null

    /**
     * Becomes true only after registerScreenCaptureCallback returns without throwing, and is
     * cleared in onStop before unregistering, so unregister is tried at most once for each
     * successful register.
     */
    private var isScreenCaptureRegistered = false


    /**
     * Initializes the Activity, ViewModel, Observers, and UI components,
     * then requests the cart and tracks the page impression.
     *
     * @param savedInstanceState Bundle containing the activity's previously saved state, if any.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before anything reads the lateinit viewModel; onDestroy checks isInitialized in
        // case onCreate stopped before this line.
        viewModel = ViewModelProvider(this).get(HPCartV4VM::class)

        // Each listener is tied to this activity as lifecycle owner, so results are delivered only
        // while it is at least started; a listener class is reused with a second argument of 0 or
        // 1 for a second request key.
        supportFragmentManager.setFragmentResultListener(
            "fragment_result_checkout_request_key", this,
            CartFragmentResultListener(this, 0)
        )

        supportFragmentManager.setFragmentResultListener(
            "fragment_result_universal_bs_request_key", this,
            BottomSheetResultListener(this, 0)
        )

        supportFragmentManager.setFragmentResultListener(
            "fragment_result_request_key", this,
            CartActionResultListener(this, 0)
        )

        supportFragmentManager.setFragmentResultListener(
            "fragment_result_universal_popup_request_key", this,
            ScreenResultListener(this, 25)
        )

        supportFragmentManager.setFragmentResultListener(
            "fragment_move_result_request_key", this,
            CartFragmentResultListener(this, 1)
        )

        supportFragmentManager.setFragmentResultListener(
            "bs_widget_request_key", this,
            BottomSheetResultListener(this, 1)
        )

        supportFragmentManager.setFragmentResultListener(
            "plus_bs_widget_request_key", this,
            CartActionResultListener(this, 1)
        )

        val refreshView = binding.refreshView
        // The spinner is hidden right after the refresh is requested, not when the new cart
        // arrives.
        refreshView.setOnRefreshListener {
            viewModel.resetAndRefreshCart()
            refreshView.setRefreshing(false)
        }

        adapter = HPWidgetAdapter()
        val recycler = binding.recycler
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.addOnScrollListener(scrollListener)
        recycler.adapter = adapter
        // A null itemAnimator turns off change animations, so widgets rebound on each cart update
        // do not animate.
        recycler.itemAnimator = null

        // Tab selections from this widget come back to onTabSelected below, because the activity
        // implements TabSelectionListener.
        binding.cartTabWidget.setupCartTabChangeListener(this)

        // appBarListener is declared near the end of the class, but property initializers all run
        // at construction, so it is set by now; onDestroy removes it again.
        binding.appBar.addOnOffsetChangedListener(appBarListener)

        binding.backHiv.setClickAction(
            BackPressedClickLambda(
                this
            )
        )

        binding.toolbarContent.container.setOnClickListener(
            ViewClickHandler(
                this, 10
            )
        )

        binding.card.setOnClickListener(
            ClickDispatcher(this, 7)
        )

        // The status observer gets both the binding and the activity, so it can change views and
        // call into the screen.
        binding.checkoutView.onStatusUpdate = CheckoutStatusObserver(binding, this)
        binding.checkoutView.onSeeDetailsClick = PaymentDetailsPopupAction(this)
        binding.nudge.onCTAClick = (
            TrialOffersClickHandler(
                this
            )
        )

        binding.checkBox.setOnCheckedChangeListener(
            CheckedChangeHandler(
                this, 5
            )
        )

        // Every observer below is bound to this activity's lifecycle, so it stops receiving
        // updates once the activity is destroyed.
        observeViewModel(viewModel)
        viewModel.widgetConfigsLiveData.observe(this, Observer(
            CartHeadingObserver(
                this
            )
        ))

        viewModel.popupEvent.observe(this, Observer(
            CartBannerObserver(
                this
            )
        ))

        viewModel.cartUpdatedEvent.observe(this, Observer(
            CartWidgetObserver(
                this
            )
        ))

        viewModel.cartRefreshLiveData.observe(this, Observer(CartRefreshObserver2(
            this
        )))

        viewModel.mTCProductNavigationDataLiveData.observe(this, Observer(
            CartNavigationObserver(
                this
            )
        ))

        viewModel.checkoutStatus.observe(this, Observer(
            CartAddressObserver(
                this
            )
        ))

        viewModel.timeslotLiveData.observe(this, Observer(
            CartTimeslotObserver(
                this
            )
        ))

        viewModel.deleteCartEvent.observe(this, Observer(
            CartOfferObserver(
                this
            )
        ))

        viewModel.loadingLiveData.observe(this, Observer(CartLoadingObserver(
            this
        )))

        viewModel.toastLiveData.observe(this, Observer(
            ToastObserver(
                this
            )
        ))

        viewModel.errorLiveData.observe(this, Observer(
            ErrorObserver(
                this
            )
        ))

        viewModel.redirectionLiveData.observe(this, Observer(
            RedirectionObserver(
                this
            )
        ))

        viewModel.popupLiveData.observe(this, Observer(
            PopupObserver(
                this
            )
        ))

        viewModel.progressEvent.observe(this, Observer(CartRefreshObserver(
            this
        )))

        viewModel.topSectionEvent.observe(this, Observer(
            CartStateObserver(
                this
            )
        ))

        viewModel.bottomSectionEvent.observe(this, Observer(
            CartCouponObserver(
                this
            )
        ))

        viewModel.emptyCartState.observe(this, Observer(
            CartTipObserver(
                this
            )
        ))

        viewModel.refreshEvent.observe(this, Observer(CartSummaryObserver(
            this
        )))

        // Extras are applied before the first fetchCart, so the values handleExtras reads from the
        // launch intent apply to that first request.
        viewModel.handleExtras(intent?.extras)
        BaseHPActivity.setScreenSource(this, "checkout")

        // The first load shows both the loader and progress; onTabSelected calls the same method
        // with isShowLoader false.
        viewModel.fetchCart(
            view = null,
            isShowLoader = true,
            isShowProgress = true,
            isManualRefresh = false
        )

        // The impression is reported twice, once as a view-model event and once through
        // AnalyticsTracker with page type CARTPAGE.
        viewModel.trackEvent(
            "hp_cart_page_impression",
            "cart_screen"
        )
        AnalyticsTracker.trackImpression(
            ImpressionData(
                elementType = "screen",
                pageType = "CARTPAGE"
            )
        )
    }

    /**
     * Called when the activity is destroyed.
     * Cleans up observers and listeners to prevent memory leaks.
     */
    override fun onDestroy() {
        if (::viewModel.isInitialized) {
            // The view model can outlive this activity across configuration changes, so everything
            // registered on its two product observer objects is dropped here.
            viewModel.horizontalProductObserver.deleteObservers()
            viewModel.horizontalSamplingProductObserver.deleteObservers()
        }
        binding.appBar.removeOnOffsetChangedListener(appBarListener)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // The config is read on each start; a null config counts as disabled.
        val shouldCaptureScreenshot = GetConfigTask.getConfig()?.isCaptureScreenshotEnabled ?: false
        if (Build.VERSION.SDK_INT >= 34) {
            screenCaptureCallback?.let {
                if (shouldCaptureScreenshot) {
                    try {
                        // Callbacks run on the main executor. If registration throws, the stack
                        // trace is printed and the flag stays false, so onStop does not try to
                        // unregister.
                        registerScreenCaptureCallback(mainExecutor, it)
                        isScreenCaptureRegistered = true
                    } catch (e: SecurityException) {
                        e.printStackTrace()
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()

        // Unregistering depends on whether onStart registered the callback, not on the current
        // config value, so a flag change between start and stop does not affect it.
        val shouldCaptureScreenshot = GetConfigTask.getConfig()?.isCaptureScreenshotEnabled ?: false
        if (Build.VERSION.SDK_INT >= 34) {
            screenCaptureCallback?.let {
                if (isScreenCaptureRegistered) {
                    isScreenCaptureRegistered = false
                    try {
                        unregisterScreenCaptureCallback(it)
                    } catch (e: SecurityException) {
                        e.printStackTrace()
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called. Back instead publishes null on progressEvent, which
        // reaches the progressEvent observer set in onCreate, so whether the screen closes is
        // decided there.
        viewModel.progressEvent.setValue(null)
    }

    /**
     * The base activity gets the single cart view model.
     */
    override fun getViewModels(): List<HPCartV4VM> {
        return listOf(viewModel)
    }

    /**
     * Handles results returned from other activities started for a result.
     *
     * Specific handling includes:
     * - [HPCartErrorActivityV2]: If the user retried, refreshes the cart; otherwise, exits.
     * - Request codes 0, 17 and 9022: Refreshes the cart.
     * - Request code 4010: Refreshes the cart on success.
     *
     * @param requestCode The integer request code originally supplied to startActivityForResult().
     * @param resultCode The integer result code returned by the child activity.
     * @param data An Intent containing the result data returned by the child activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For example, the error screen returning anything but RESULT_OK closes the cart through
        // finishWithResult. Code 4010 with a non-OK result does nothing and does not reach super.
        // Codes 0, 17 and 9022 refresh whatever the result code.
        when (requestCode) {
            HPCartErrorActivityV2.CLASS_HASH ->
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.resetAndRefreshCart()
                } else {
                    finishWithResult()
                }

            0 ->
                viewModel.resetAndRefreshCart()

            17,
            9022 ->
                viewModel.resetAndRefreshCart()

            4010 ->
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.resetAndRefreshCart()
                }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }

        }
    }

    /**
     * Switching tabs rebinds the widget, sets the shared ordering mode, clears the interactor's
     * rails, cancels any pending nudge-dismiss job and empties the widget list, then refetches
     * with progress shown but without the full loader.
     */
    override fun onTabSelected(config: HPCartV2TabWidgetConfig, view: SelectedView?) {
        binding.cartTabWidget.bind(config = config)
        // The ordering mode is a shared static value; it falls back to "STANDARD" when view or its
        // header is null, and finishWithResult overwrites it on close.
        com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.orderingMode = view?.header ?: "STANDARD"
        (viewModel.getInteractor() as HPCartV4Interactor).rails = null
        viewModel.nudgeDismissJob?.cancel(null)
        // The configs are cleared first, so the value published is what extractWidgetConfigs gives
        // for an empty list and the screen drops the old tab's widgets before fetchCart refills
        // it.
        viewModel.widgetConfigs.let {
            it.clear()
            viewModel.widgetConfigsLiveData.setValue(it.extractWidgetConfigs())
        }
        viewModel.fetchCart(
            view = null,
            isShowLoader = false,
            isShowProgress = true,
            isManualRefresh = false
        )
    }

    /**
     * The cast throws ClassCastException if the view model's interactor is any other type; the
     * stored instrument stays on the interactor for later use.
     */
    override fun onPaymentInstrumentSaved(paymentInstrument: PaymentInstrument?) {
        (viewModel.getInteractor() as HPCartV4Interactor).savedPaymentInstrument = paymentInstrument
    }

    /**
     * After the instrument is stored, null is published on the navigation LiveData, which notifies
     * the navigation observer registered in onCreate.
     */
    override fun onPaymentInstrumentSelected(paymentInstrument: PaymentInstrument?) {
        (viewModel.getInteractor() as HPCartV4Interactor).let {
            it.selectedPaymentInstrument = paymentInstrument
        }
        viewModel.mTCProductNavigationDataLiveData.setValue(null)
    }

    override fun onRefreshCart(value: String?) {
        viewModel.resetAndRefreshCart()
    }

    override fun onProductUpdated(product: ProductV2) {
        // Runs in viewModelScope with the view model's exception handler, so the update is
        // cancelled when the view model is cleared, not when this activity is destroyed, and its
        // failures go to that handler.
        viewModel.viewModelScope.launch(
            viewModel.exceptionHandler,
            block = { updateProductCoroutine(viewModel, product) }
        )
    }

    override fun onCartTypeChanged(type: String) {
        viewModel.resetAndRefreshCart()
    }

    override fun onCloseCart() {
        finishWithResult()
    }

    /**
     * Stores the interactor's cart mode and closes the screen.
     */
    /**
     * [viewModel]'s cart count keeps the signed-in user's cart count current (the count the other
     * screens' cart badges read).
     */
    fun observeViewModel(viewModel: HPCartV4VM) {
        // Each new count is written to the cached signed-in response; when that response is null
        // the safe call skips the write.
        viewModel.cartCountEvent.observe(this) { count ->
            com.elsavo.app.v2.utilities.SignedInUserCache.signedInUserResponse?.cartProductsCount = count
        }
    }

    /**
     * Copies the interactor's cart mode into the shared ordering mode before finishing, the same
     * static that onTabSelected writes, so the value present at close is the one left behind.
     */
    fun finishWithResult() {
        com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.orderingMode =
            (viewModel.getInteractor() as HPCartV4Interactor).cartMode
        finish()
    }

    /**
     * Adjusts the header elements and texts based on AppBar scrolling state.
     */
    fun updateHeaderVisibility(offsetType: AppBarStateChangeListener.State) {
        // The secondary icon shows only when the bar is expanded, while the badge is always
        // visible. The state's title goes into subtitleText and its subtitle into titleText; if
        // topPageData or cartHeading is null, both texts keep their previous values.
        binding.apply {
            val isExpanded = offsetType == AppBarStateChangeListener.State.EXPANDED
            secondaryIcon.visibility = isExpanded.toVisibility()
            badgeImage.visibility = true.toVisibility()
            viewModel.pageState.topPageData?.cartHeading?.let {
                subtitleText.setTextData(
                    TextData3.fromTextModel(
                        34,
                        if (isExpanded) it.expandedState?.title else it.collapsedState?.title
                    )
                )
                titleText.setTextData(
                    TextData3.fromTextModel(
                        11,
                        if (isExpanded) it.expandedState?.subtitle else it.collapsedState?.subtitle
                    )
                )
            }
        }
    }

    /**
     * Created at construction together with the other properties, so it exists before onCreate
     * adds it to the app bar.
     */
    private val appBarListener = AppBarOffsetListener(this, 0)

    companion object {
        const val DEFAULT_FLAG = 0

    }

}
