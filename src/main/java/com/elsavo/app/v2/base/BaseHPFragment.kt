package com.elsavo.app.v2.base

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import com.application.services.partner.R
import com.elsavo.app.hpuikit.CustomToast
import com.elsavo.app.hpuikit.HPRetryView
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.organism.FullScreenProgressDialog
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.tabs.HPTabsInteractor
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HPLogoutTask
import com.zomato.ui.atomiclib.data.GradientColorData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * Base of the ordering module's fragments: a coroutine scope tied to the fragment, the module's
 * theme for inflating, and the shared handling of errors, toasts and activity results.
 */
abstract class BaseHPFragment : Fragment(), CoroutineScope, HPRetryView.RetryListener {

    val job: CompletableJob = SupervisorJob()
    val exceptionHandler = FragmentExceptionHandler()

    /**
     * Coroutines launched from this scope run on the main thread; under the SupervisorJob a
     * failed child does not cancel its siblings.
     */
    override val coroutineContext: CoroutineContext
        get() {
            return Dispatchers.Main + job + exceptionHandler
        }

    /**
     * The dialog is created once, on first access. If there is no activity at that moment the lazy
     * value is fixed at null for the rest of the fragment's life.
     */
    private val lazyProgressDialog: FullScreenProgressDialog? by lazy {
        FullScreenProgressDialog(activity ?: return@lazy null)
    }

    /** [getProgressDialog] under the name the screens use. */
    val loadingDialog: FullScreenProgressDialog?
        get() = getProgressDialog()

    /** [getProgressDialog] under the name the order listing's observer uses. */
    val loaderDialog: FullScreenProgressDialog?
        get() = getProgressDialog()

    fun getProgressDialog(): FullScreenProgressDialog? {
        return lazyProgressDialog
    }

    /** [getProgressDialog] in property form. */
    val progressDialog: FullScreenProgressDialog?
        @JvmName("progressDialogProperty") get() = getProgressDialog()

    /** The given inflater, themed with the module's theme. */
    fun getThemedInflater(inflater: LayoutInflater): LayoutInflater {
        return inflater.cloneInContext(ContextThemeWrapper(activity, R.style.HPAppTheme))
    }

    fun isActivityActive(): Boolean = activity != null && activity?.isFinishing == false

    /** The page this screen stands for ("order", "hp_credit" ...), as the screen sets it. */
    var pageName: String? = null

    /** Sets [pageName]. */
    fun setScreenName(name: String) {
        pageName = name
    }

    /** The view models that are asked first about activity results. */
    open fun getViewModels(): List<BaseHPVM<*, *>>? = null

    /**
     * When the error carries no toast model, a generic message is shown instead. Unauthorized
     * errors then either go to ElsaVoManager or start a logout, depending on the manager's
     * state.
     */
    fun handleError(error: HPError?) {
        val toastPOJO = if (error?.error?.toast != null) {
            error.error?.toast
        } else {
            HPToastPOJO("Something went wrong")
        }

        CustomToast(WApplication.getInstance()).showToast(toastPOJO!!)

        if (error?.errorCode == NetworkErrorMapper.ErrorCode.Unauthorized) {
            when (ElsaVoManager.state) {
                is ElsaVoManager.ManagerState.InactiveManagerState -> {
                    ElsaVoManager.onUnauthorized(requireActivity())
                }

                is ElsaVoManager.ManagerState.ActiveManagerState -> {
                    HPLogoutTask(requireActivity()).execute { _, _ -> }
                }

                else -> {}
            }
        }
    }

    /** Shows the error of a request without data of its own; see the other showError. */
    fun showError(error: HPError?) {
        showError(null as Bundle?, error)
    }

    /**
     * Shows the error of the request that was made with data: its toast, and for an
     * unauthorized answer the end of the session, as [handleError] does.
     */
    open fun <DATA : Parcelable?> showError(data: DATA?, hPError: HPError?) {
        handleError(hPError)
    }

    /** The error of a request made with [bundle]'s data; see showError. */
    open fun handleErrorBundle(bundle: Bundle?, error: HPError?) {
        showError(bundle, error)
    }

    /**
     * Shows the full-screen retry state [retryPOJO] over the screen ([data]: the failed request's
     * data), while the host activity is there.
     */
    fun showRetryView(retryPOJO: HPRetryView.RetryPOJO, data: Parcelable?) {
        if (!isActivityActive()) return
        HPRetryView.newInstance<Parcelable>(retryPOJO, data).show(childFragmentManager, "HPRetryView")
    }

    /** A failure the screen shows in place of its content; like [handleError] by default. */
    open fun showErrorState(error: HPError?) {
        handleError(error)
    }

    /**
     * The toast is shown only while the host activity exists and is not finishing.
     */
    fun showToast(model: HPToastPOJO?) {
        if (isActivityActive()) {
            CustomToast(WApplication.getInstance()).showToast(model)
        }
    }

    /** [showToast] under the name the order screens' toast observer uses. */
    fun showHPToast(model: HPToastPOJO?) = showToast(model)

    /** Shows a plain message as a toast. */
    open fun showToast(message: String?) {
        showToast(HPToastPOJO(message))
    }

    override fun onRetry(requestType: String) {

    }

    /** Retries the screen's failed load; screens with a retry state override it. */
    open fun onRetry() {
    }

    /*
     * Hooks the ordering screens override: refreshes, popup and payment outcomes, the tab and
     * listing events of their hosts. They do nothing here.
     */
    open fun onRefresh() {
    }

    open fun onRefresh(type: String) {
    }

    open fun onRefreshRequested(type: String) {
    }

    open fun handleRefreshEvent(refreshSeries: String?) {
    }

    open fun markPendingRefresh() {
    }

    open fun loadData(type: String) {
    }

    open fun onScreenEvent(type: String) {
    }

    open fun onTypeChanged(type: String) {
    }

    open fun onPopupResult(popupClickData: String?) {
    }

    open fun onCouponChanged(couponCode: String?) {
    }

    open fun onRetryWithMessage(message: String?) {
    }

    open fun showLoader() {
    }

    open fun showProgress() {
    }

    open fun addProductToCart(product: ProductV2) {
    }

    open fun bindTabInteractor(cls: KClass<HPTabsInteractor.Tab>?) {
    }

    open fun onWidgetAction(position: Int, action: String?, data: Any) {
    }

    open fun onPaymentSelected(type: String) {
    }

    open fun onPaymentTypeSelected(id: String?) {
    }

    open fun onPaymentSuccess(paymentGuidStr: String) {
    }

    open fun onPaymentPending(paymentGuidStr: String, message: String?) {
    }

    open fun onPaymentError(paymentGuidStr: String, msg: String) {
    }

    /** Reloads the screen's data. */
    open fun refreshData() {
    }

    /** Reloads the screen's content list. */
    open fun refreshContent() {
    }

    /** A product was chosen elsewhere (such as in a sheet) for this screen. */
    open fun onProductSelected(product: ProductV2) {
    }

    /** A product is to be added to the cart from this screen. */
    open fun onAddProduct(product: ProductV2) {
    }

    /** The payment instrument chosen for this screen's payment; null when none is. */
    open fun onPaymentInstrumentSelected(paymentInstrument: PaymentInstrument?) {
    }

    /** A type (of listing, schedule ...) was chosen on this screen. */
    open fun onTypeSelected(type: String) {
    }

    /** The cart offers of the screen's page changed (see WApplication's page cart offers observables). */
    open fun onDiscountPageUpdated(updatedDiscountPage: CartDiscountPage) {
    }

    /** The sampling offers of the screen's page changed (see WApplication's page sampling observables). */
    open fun onSamplingDataUpdated(updatedSamplingData: CartDiscountPage) {
    }

    /** The home tab is to reload. */
    open fun refreshHome() {
    }

    /** Resets the tab selection flags of a tabbed screen. */
    open fun resetTabsFlag() {
    }

    /** A product of the screen was tapped. */
    open fun onProductClicked(product: ProductV2) {
    }

    /** The screen's product is to be loaded again as it comes back; productId is the product's id. */
    open fun refreshOnResume(productId: String?) {
    }

    /** The cart offers popup of the screen's page is to show [page]. */
    open fun showOffersPopUp(page: CartDiscountPage) {
    }

    /** The cart's product count changed; null when the count is not known. */
    open fun updateCartCount(count: Int?) {
    }

    /** The screen's progress dialog goes away. */
    open fun hideProgress() {
        getProgressDialog()?.dismiss()
    }

    /** The dialog the screen shows (its progress dialog) goes away. */
    open fun dismissDialog() {
        getProgressDialog()?.dismiss()
    }

    /** The cart offers of the screen are to show [page]. */
    open fun showCartOffers(page: CartDiscountPage) {
    }

    /** The cart discount strip of the screen is to show [page]. */
    open fun updateCartDiscount(page: CartDiscountPage) {
        onDiscountPageUpdated(page)
    }

    /** [product] changed (its cart quantity): the screen shows it anew. */
    open fun updateProduct(product: ProductV2) {
    }

    /** Opens the screen of [destination]; null opens nothing. */
    open fun navigateTo(destination: KClass<*>?) {
    }

    /** The screen's data is loaded again. */
    open fun refreshPage() {
        refreshData()
    }

    /** Shows [message] as a toast. */
    open fun showMessage(message: String?) {
        showToast(message)
    }

    /** The cart offers of the screen changed to [page]. */
    open fun updateCartOffers(page: CartDiscountPage) {
        onDiscountPageUpdated(page)
    }

    /** Whether the fragment is added and its view exists. */
    fun isViewActive(): Boolean = isAdded && view != null

    /**
     * Shows what any of this screen's view models publishes through [BaseHPVM]: its toasts, its
     * errors, its redirections and its loader.
     */
    fun observeBaseViewModel(viewModel: BaseHPVM<*, *>) {
        viewModel.toastEvent.observe(viewLifecycleOwner) { showToast(it) }
        viewModel.errorEvent.observe(viewLifecycleOwner) { handleError(it) }
        viewModel.redirectionEvent.observe(viewLifecycleOwner) {
            com.elsavo.app.v2.notification.utilities.RedirectionController.handleFragmentAction(this, it)
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { loading ->
            if (loading == true) getProgressDialog()?.show() else getProgressDialog()?.dismiss()
        }
    }

    /** [observeBaseViewModel], as a tab page hooks its view model's events. */
    fun onReceiveBottomBarEvents(viewModel: BaseHPVM<*, *>) = observeBaseViewModel(viewModel)

    /**
     * Shows the view model's popups; its toasts, errors, loader and redirections have the
     * screen's own observers.
     */
    fun observeCommonVm(viewModel: BaseHPVM<*, *>) {
        viewModel.popupActionEvent.observe(viewLifecycleOwner) { popup ->
            (activity as? androidx.appcompat.app.AppCompatActivity)?.let {
                com.elsavo.app.v2.notification.utilities.PopupActionHandler.handlePopupAction(popup, it, null)
            }
        }
    }

    /**
     * Status bar icons for the screen's header: light icons (isLight) over a dark or coloured
     * header, dark ones otherwise. Screens that paint the status bar themselves override it.
     */
    open fun updateStatusBar(isLight: Boolean, gradientData: GradientColorData? = null) {
        val window = activity?.window ?: return
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !isLight
    }

    /** Paints the status bar with color; lightStatusBar gives it dark icons, for a light colour. */
    fun applyStatusBarColor(color: Int, lightStatusBar: Boolean) {
        val window = activity?.window ?: return
        window.statusBarColor = color
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = lightStatusBar
    }

    override fun onCancel() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every view model sees the result, since map runs on all of them before any is checked;
        // only when none claims it does the superclass get the call.
        if (getViewModels()?.map { it.onActivityResult(requestCode, resultCode) }?.any { it } == true)
            return

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The job is cancelled so that coroutines started from this scope stop with the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    class FragmentExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * Exceptions are swallowed here, so failing coroutines neither crash the app nor get
         * reported.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {

        }
    }

    companion object {
        /** Mode the HP screens open their SharedPreferences with (private to the app), as the bottom sheets do. */
        const val DEFAULT_FLAGS = 0
    }
}
