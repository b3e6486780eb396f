/*
 * Runs the cart screen: it binds a widget list, a checkout bar and several side views to one
 * HPCartV3VM, reloads the cart in response to user and screen events, and closes itself through
 * one exit routine. In onCreate, click handlers and fragment result listeners are wired first,
 * then the view model is created and its LiveData events are observed, and only then is the first
 * getCartItems call made. Most incoming signals end in getCartItems: returning screens,
 * bottom-sheet actions, pull to refresh and selected types. Screen-capture callback registration
 * in onStart and onStop is paired through a flag.
 */
package com.elsavo.app.v2.cartv2

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentCartBaseBinding
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.model.AppInfo
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.CheckoutItemsPOJO
import com.elsavo.app.v2.beans.ImpressionData
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.carterror.HPCartErrorActivityV2
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.AppModeFlags
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.hpcartofferswidget.HPCartOffersWidgetConfig
import com.elsavo.app.v2.widgets.hpsampling.cartrail.HpCartRailSamplingWidgetConfig
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * Child screens and sheets report back through both onActivityResult request codes and
 * FragmentManager result keys, and the two channels are handled separately below.
 */
class HPCartActivityV3 : BaseHPActivity() {

    companion object{
        /**
         * Used when a redirection carries no request code; onActivityResult reloads the cart for
         * it, so returning from such a screen refreshes the cart whatever the result.
         */
        const val DEFAULT_REQUEST_CODE:Int = 0

        /** The request code the cart error screen is opened with ([HPCartErrorActivityV2.CLASS_HASH]). */
        @JvmField
        val REQUEST_CODE_CART_ERROR: Int = HPCartErrorActivityV2.CLASS_HASH
    }

    /**
     * The layout is set as content on first access, which happens in onCreate after
     * super.onCreate; touching binding earlier would inflate it too early.
     */
    val binding by lazy { DataBindingUtil.setContentView<FragmentCartBaseBinding>(this, R.layout.activity_hp_cart_v3) }

    /**
     * Added alongside CartScrollListener, so the list carries two scroll listeners; this one
     * reacts only when a drag starts, not to settling or idle states.
     */
    private val scrollListener = object: RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if(newState == RecyclerView.SCROLL_STATE_DRAGGING)
                AppInfo.onScrollIdle(this@HPCartActivityV3)
        }
    }

    /**
     * Created at construction only on API 34 and up; on older devices it stays null and both
     * onStart and onStop skip it.
     */
    private val screenCaptureCallback: CartScreenshotCallback? = if(Build.VERSION.SDK_INT >= 34)
        CartScreenshotCallback()
    else null

    private var isScreenCaptureRegistered = false

    lateinit var adapter: HPWidgetAdapter
    lateinit var viewModel: HPCartV3VM

    /**
     * The selected type is ignored; any selection just reloads the cart.
     */
    override fun onTypeSelected(type: String) {
        viewModel.getCartItems()
    }

    override fun onPrimaryPaymentSelected(paymentInstrument: PaymentInstrument?) {
        viewModel.getInteractor().primaryPaymentInstrument = paymentInstrument
        // Setting the options event to null also reaches its observer in onCreate, which then
        // passes null to setSecPayMethod.
        viewModel.paymentOptionsEvent.value = null
    }

    override fun onDiscountPageUpdated(updatedDiscountPage: CartDiscountPage) {
        val banners = updatedDiscountPage.banners
        val count = updatedDiscountPage.count
        val title = updatedDiscountPage.title
        val subtitle = updatedDiscountPage.subtitle
        val cta = updatedDiscountPage.cta
        val description = updatedDiscountPage.description
        // The rebuilt offers widget only replaces an existing one; if the list has no
        // HPCartOffersWidgetConfig, or the builder returns null, the new config is dropped.
        val config = CartInteractor.buildOffersWidgetConfig(banners, title, count, subtitle, description, cta, viewModel)
        // Replace the existing offers widget in place, if there is one
        val index = viewModel.widgetConfigs.indexOfFirst { it is HPCartOffersWidgetConfig }
        if (index != -1 && config != null) {
            // Remove then add at the same index keeps the widget's position, e.g. [A, Offers, B]
            // becomes [A, newOffers, B]; only the first match is replaced.
            viewModel.widgetConfigs.removeAt(index)
            viewModel.widgetConfigs.add(index, config)
            // Republishing the extracted list makes both widgetConfigsLiveData observers run
            // again.
            viewModel.widgetConfigsLiveData.value = viewModel.widgetConfigs.extractWidgetConfigs()
        }
    }

    override fun onSecondaryPaymentSelected(paymentInstrument: PaymentInstrument?) {
        viewModel.getInteractor().secondaryPaymentInstrument = paymentInstrument
    }

    override fun onSamplingDataUpdated(updatedSamplingData: CartDiscountPage) {
        val banners = updatedSamplingData.banners
        val title = updatedSamplingData.title
        // Same in-place replacement as for offers, but for the first
        // HpCartRailSamplingWidgetConfig.
        val config = CartInteractor.buildSamplingWidgetConfig(banners, title, updatedSamplingData, viewModel)
        // Replace the existing sampling rail widget in place, if there is one
        val index = viewModel.widgetConfigs.indexOfFirst { it is HpCartRailSamplingWidgetConfig }
        if (index != -1 && config != null) {
            viewModel.widgetConfigs.removeAt(index)
            viewModel.widgetConfigs.add(index, config)
            viewModel.widgetConfigsLiveData.value = viewModel.widgetConfigs.extractWidgetConfigs()
        }
    }

    override fun onRefreshRequested(type: String?) {
        viewModel.getCartItems()
    }

    override fun onProductSelected(product: ProductV2) {
        // Runs on the view model's own dispatcher and scope, so the update is cancelled if the
        // view model is cleared.
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.updateProductWidgets(product)
        }
    }

    override fun onBackNavigation() {
        closeCart()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // The cart error screen: RESULT_OK reloads the cart, any other result closes it.
        if (requestCode == HPCartErrorActivityV2.CLASS_HASH) {
            if (resultCode == RESULT_OK)
                viewModel.getCartItems()
            else
                closeCart()
        }
        else if (requestCode == DEFAULT_REQUEST_CODE) {
            // Codes 0, 17 and 9022 reload the cart whatever the result; 4010 reloads only on
            // RESULT_OK, so a cancelled 4010 screen leaves the cart as it is.
            viewModel.getCartItems()
        }
        else if(requestCode == 17){
            viewModel.getCartItems()
        }
        else if (requestCode == 9022){
            viewModel.getCartItems()
        }
        else if ( requestCode== 4010){
            if (resultCode == RESULT_OK){
                viewModel.getCartItems()
            }
        }
        else {
            // Unmatched codes go to the base activity.
            super.onActivityResult(requestCode, resultCode, data)
        }

    }

    override fun onBackPressed() {
        // Does not call super: setting the error event, even to null, fires its observer, which
        // calls closeCart, so back always goes through closeCart.
        viewModel.cartErrorEvent.value = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            backHiv.setOnViewClick {
                onBackPressed()
            }
            val scrollListener=CartScrollListener(this@HPCartActivityV3)
            recyclerView.addOnScrollListener(scrollListener)

            // These listeners are registered before viewModel is assigned; they read it only when
            // a result arrives, which FragmentManager delivers once the activity is started.
            supportFragmentManager.setFragmentResultListener("fragment_result_checkout_request_key", this@HPCartActivityV3) { _, result ->
                val paymentOptionsString = result.getString(CartPaymentDetailsFragment.RESULT_PAYMENT_OPTIONS)
                // A missing payment-options string is sent as an empty string.
                viewModel.getCheckoutDEDT(paymentOptionsString ?: "")
            }

            supportFragmentManager.setFragmentResultListener("fragment_result_universal_bs_request_key", this@HPCartActivityV3){
                    requestKey, data ->
                if(requestKey == "fragment_result_universal_bs_request_key"){
                    val id = data.getString(UniversalBSViewModel.ACTION)

                    // Both handled actions reload the cart; any other action ID is ignored.
                    when(id){
                        UniversalBSData.ActionID.REFRESH_CART_V3 -> {
                            viewModel.getCartItems()
                        }
                        UniversalBSData.ActionID.REDEEM_CREDIT -> {
                            viewModel.getCartItems()
                        }
                    }
                }
            }

            supportFragmentManager.setFragmentResultListener("fragment_result_request_key",
                this@HPCartActivityV3
            ) { _, _ ->
                onRefreshRequested("PULLED")
            }

            supportFragmentManager.setFragmentResultListener(
                "fragment_result_universal_popup_request_key",
                this@HPCartActivityV3
            ) { _, result ->
                when (result.getString(UniversalPopupViewModel.ACTION)) {
                    UniversalPopupFragment.ActionId.REDIRECTION -> {
                        // Only an activity redirection whose payload is an Intent is started; with
                        // no request code it uses 0, so returning lands in the
                        // DEFAULT_REQUEST_CODE branch and reloads the cart.
                        val data = AbstractWidgetData.getGsonInstance().fromJson(result.getString(UniversalPopupViewModel.DATA), RedirectionData::class.java)
                        (data.type as? AppModeFlags.RedirectType)?.let {
                            when(it){
                                AppModeFlags.RedirectType.ActivityRedirection -> {
                                    (data.redirectionData as? Intent)?.let {
                                        startActivityForResult(it, data.requestCode ?: DEFAULT_REQUEST_CODE)
                                    }
                                }
                                else -> Unit
                            }
                        }
                    }
                }
            }

            // The listener's first argument is the result key (named requestCode here); it is
            // passed on with a checkout CTA built from the current checkout status.
            supportFragmentManager.setFragmentResultListener(
                "fragment_move_result_request_key", this@HPCartActivityV3
            ) { requestCode, _ ->
                viewModel.primaryButtonAction(
                    ActionHandler.checkoutPrimaryCTA2(checkoutButton = viewModel.checkoutStatusEvent.value, cartViewState = null),
                    null, null, requestCode
                )
            }

            refreshLayout.apply {
                setOnRefreshListener {
                    onRefreshRequested(AppModeFlags.REQUEST_TAG_PULL)
                    // The swipe spinner is stopped at once rather than when the reload finishes.
                    this.isRefreshing = false
                }
            }

            cartNudgeView.onCTAClick = TrialOffersClickAction(this@HPCartActivityV3)
            val statusUpdate = CheckoutStatusObserver(this, this@HPCartActivityV3)
            checkoutView.onStatusUpdate = statusUpdate
            checkoutView.onSeeDetailsClick = PaymentDetailsPopupLauncher(this@HPCartActivityV3)
            cartTitle.infoView.setOnClickListener{
                CartDeliveryInfoFragment.newInstance(viewModel.deliveryChargeHeaderData.value)
                    .show(supportFragmentManager, "CartDeliveryInfoFragment")
            }
            // Clearing shows the loader and sends a DELETE for the cart items request code; its
            // response is not handled in this activity.
            clearButton.setOnClickListener {
                viewModel.showLoader()
                viewModel.getInteractor().makeResponseRequest<HPResponse<CheckoutItemsPOJO>>(
                    requestCode = AppModeFlags.REQUEST_CODE_CART_ITEMS, requestType =  AppModeFlags.RequestType.DELETE)
            }

        }

        // The adapter starts empty; CartItemsObserver, set up in bindWidgetConfigs, fills it.
        adapter = HPWidgetAdapter()
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(this)
            it.addOnScrollListener(scrollListener)
            it.adapter = adapter
            (it.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        viewModel = ViewModelProvider(this).get(HPCartV3VM::class.java)
        // widgetConfigsLiveData has two observers: this one and the CartItemsObserver added in
        // bindWidgetConfigs.
        viewModel.widgetConfigsLiveData.observe(this) {
                viewModel.onWidgetConfigsAdded()
            }
        // Empty and offer events toggle the same two containers in opposite ways, so the later
        // event decides which one shows.
        viewModel.emptyCartEvent.observe(this) {
                binding.noCartContainer.visibility = View.VISIBLE
                binding.cartContainer.visibility = View.GONE
            }
        viewModel.offerCtaEvent.observe(this) {
            binding.ctaView.showData(it)
            binding.ctaView.visibility = View.VISIBLE
            binding.noCartContainer.visibility = View.GONE
            binding.cartContainer.visibility = View.VISIBLE
        }

        // The checkout bar is made visible on every emission, including a null status.
        viewModel.checkoutStatusEvent.observe(this) {
            binding.checkoutView.apply {
                visibility = View.VISIBLE
                // A load posts no status (null) until the cart has come.
                it?.let { status -> setStatus(status) }
            }
        }

        viewModel.cartErrorBundleEvent.observe(this) {
            // The error screen is opened for result and answered in the CLASS_HASH branch of
            // onActivityResult.
            HPCartErrorActivityV2.newInstanceForResult(this, it)
        }

        viewModel.loadingEvent.observe(this) {
            // Any value other than true, null included, hides the loader.
            if(it == true)
                showLoader()
            else
                hideLoader()
        }

        viewModel.popupResponseEvent.observe(this, Observer(PopupDisplayLambda(this)))

        viewModel.toastEvent.observe(this, Observer(ToastDisplayLambda(this)))

        viewModel.cartErrorLambdaEvent.observe(this) {
            // A closeCart request calls finish directly, skipping closeCart; any other value, null
            // included, reloads the cart.
            if (it?.closeCart == true)
                finish()
            else
                viewModel.getCartItems()
        }
        // Every value closes the cart, including the null posted by onBackPressed.
        viewModel.cartErrorEvent.observe(this) {
            closeCart()
        }

        viewModel.paymentMapEvent.observe(this) {
            PaymentMapListener(this)(it)
        }

        viewModel.paymentOptionsEvent.observe(this) {
            viewModel.setSecPayMethod(it)

        }

        viewModel.redirectionEvent.observe(this, Observer(RedirectionDataObserver(this)))

        // popupActionEvent gets a second observer further down, which hides the loader; both run
        // for each value.
        viewModel.popupActionEvent.observe(this) { action ->
            action.handleCartPopupAction(this)
        }

        viewModel.deliveryChargeEvent.observe(this, Observer(DeliveryChargeInfoOpener(this)))

        viewModel.nudgeEvent.observe(this) {
            binding.cartNudgeView.showOneSignalNudge2(it, AppModeFlags.WidgetEvent.ON_DATA_SET_CHANGED)
        }

        viewModel.cartTitleEvent.observe(this) {
            it?.let { title -> TitleTextObserver(this)(title) }
        }

        viewModel.siteWideMessageEvent.observe(this) {
            if (it != null) {
                // Tracker events are logged as a widget-added event each time a non-null message
                // arrives, before it is shown.
                viewModel.logTrackerEvents(it.trackerEventsV1, AppModeFlags.WidgetEvent.ON_WIDGET_ADDED)
                binding.cartSurgePromptView.showSurgePromptData2(it, AppModeFlags.WidgetEvent.ON_DATA_SET_CHANGED)
            }
        }

        viewModel.cartItemsLoadingEvent.observe(this) {
            // A null loading value is treated as not loading.
            binding.cartNudgeView.setLoadingVisibility(it ?: false)
        }

        bindWidgetConfigs(viewModel)

        viewModel.popupActionEvent.observe(this) {
            hideLoader()
        }

        binding.cartHeader.setCallbackListener(CartHeaderCallback(this))

        // Extras reach the view model before the first getCartItems call, and impression tracking
        // follows that call.
        viewModel.setExtras(intent?.extras)
        setScreenSource("checkout")
        viewModel.getCartItems()
        viewModel.trackEvent("hp_cart_page_impression", "cart_screen")
        AnalyticsTracker.trackImpression(ImpressionData(
            elementType = "screen",
            pageType = "CARTPAGE"
        ))

    }

    override fun onDestroy() {
        // viewModel is lateinit; the guard avoids an exception if onCreate ended before it was
        // assigned.
        if (::viewModel.isInitialized) {
            viewModel.cartObservable.deleteObservers()
            viewModel.checkoutObservable.deleteObservers()
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // Registration needs both API 34 and the remote config flag to be true; a missing config
        // counts as disabled.
        var isEnabled = GetConfigTask.getConfig()?.isCaptureScreenshotEnabled == true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE )
            screenCaptureCallback?.let { cb ->
                if(isEnabled){
                    try {
                        registerScreenCaptureCallback(mainExecutor, cb)
                        // Set only after a successful call, so onStop unregisters exactly the
                        // registrations that took place.
                        isScreenCaptureRegistered = true
                    } catch (e: SecurityException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
    }

    override fun onStop() {
        super.onStop()

        // Unregistering depends on whether onStart registered the callback, not on the current
        // config value, so a flag change between start and stop does not affect it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE )
            screenCaptureCallback?.let { cb ->
                if(isScreenCaptureRegistered){
                    // Cleared before the call, so a failing unregister is not attempted again on
                    // the next stop.
                    isScreenCaptureRegistered = false
                    try {
                        unregisterScreenCaptureCallback(cb)
                    } catch (e: SecurityException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
    }

    /**
     * Reads viewModel, so it may only be called after onCreate has assigned it.
     */
    override fun getViewModels(): List<HPCartV3VM> = listOf(viewModel)

    /** Shows [viewModel]'s widget list in the cart's list ([CartItemsObserver]). */
    fun bindWidgetConfigs(viewModel: HPCartV3VM) {
        // Observes with the activity as owner, so the adapter stops receiving updates once the
        // activity is destroyed.
        viewModel.widgetConfigsLiveData.observe(this, androidx.lifecycle.Observer(CartItemsObserver(this)))
    }

    /** The cart's list scrolled ([CartScrollListener]): the keyboard is put away, as on a drag. */
    fun onCartListScrolled() = AppInfo.onScrollIdle(this)

    /** Loads the cart again (as a pull to refresh does). */
    fun refreshCart() = viewModel.getCartItems()

    /**
     * Back button, back navigation, the error event and a non-OK error-screen result all end here.
     */
    fun closeCart() {
        // Copies the interactor's page source into orderingMode before finishing; the cast
        // requires the interactor to be a CartInteractor.
        com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.orderingMode = (viewModel.getInteractor() as CartInteractor).pageSource
        finish()
    }
}
