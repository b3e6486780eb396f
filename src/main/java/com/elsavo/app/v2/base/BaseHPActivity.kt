package com.elsavo.app.v2.base

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import com.elsavo.app.hpuikit.CustomToast
import com.elsavo.app.hpuikit.HPRetryView
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.organism.FullScreenProgressDialog
import com.elsavo.app.model.WApplication
import com.elsavo.app.payments.HPPaymentController
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HPLogoutTask
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import payments.zomato.paymentkit.models.PaymentInstrument
import com.zomato.ui.atomiclib.data.GradientColorData
import java.lang.ref.WeakReference

/**
 * Base of the ordering module's activities: a coroutine scope tied to the activity, the payment
 * controller of screens that take payments, and the shared handling of errors, toasts and
 * activity results.
 */
abstract class BaseHPActivity : AppCompatActivity(), CoroutineScope, HPRetryView.RetryListener,
    HPPaymentController.PaymentInstrumentListener, HPPaymentController.PaymentStatusListener {

    val supervisorJob: CompletableJob = SupervisorJob()
    val exceptionHandler = ActivityExceptionHandler()

    var paymentController: HPPaymentController? = null

    /** The page this screen stands for ("checkout", "order" ...), as the screen sets it. */
    var screenSource: String? = null

    /** Sets [screenSource]; the same as the companion's trackScreen. */
    @JvmName("setScreenSourceAndTrack")
    fun setScreenSource(screen: String) = trackScreen(this, screen)

    /** Sets [screenSource] under the name the wallet screens use. */
    fun setPageName(page: String) = trackScreen(this, page)

    private val progressDialogLazy = lazy { FullScreenProgressDialog(this) }

    /** Created on first use and dismissed when the activity is destroyed. */
    val progressDialog: FullScreenProgressDialog by progressDialogLazy

    /** The full-screen loader goes on or off. */
    fun showLoader() = progressDialog.show()

    fun hideLoader() = progressDialog.dismiss()

    /** [progressDialog] in call form. */
    @JvmName("progressDialogFunction")
    fun getProgressDialog(): FullScreenProgressDialog = progressDialog

    /**
     * Coroutines launched from this scope run on the main thread; under the SupervisorJob a
     * failed child does not cancel its siblings.
     */
    override val coroutineContext: CoroutineContext
        get() {
            return Dispatchers.Main + supervisorJob + exceptionHandler
        }

    fun isActivityActive(): Boolean = !isFinishing

    /** The view models that are asked about activity results after the payment controller. */
    open fun getViewModels(): List<BaseHPVM<*, *>>? = null

    open fun onProductSelected(product: ProductV2) {

    }

    /** Loads the screen's data again (such as after a failed load). */
    open fun reloadData() {
    }

    /** A type (of cart, payment ...) was chosen on this screen. */
    open fun onTypeSelected(type: String) {
    }

    /** The cart offers of the screen's page changed (see WApplication's page cart offers observables). */
    open fun onDiscountPageUpdated(updatedDiscountPage: CartDiscountPage) {
    }

    /** The sampling offers of the screen's page changed (see WApplication's page sampling observables). */
    open fun onSamplingDataUpdated(updatedSamplingData: CartDiscountPage) {
    }

    /** The cart offers of the screen's page changed to [page]. */
    open fun onCartDiscountPageUpdated(page: CartDiscountPage) {
        onDiscountPageUpdated(page)
    }

    /** An observable the screen follows published a change: the screen's data is loaded again. */
    open fun onObservableUpdated() {
        reloadData()
    }

    /** A popup shown by this screen asked to close it ([type] names the popup); the screen stays by default. */
    open fun onCloseRequested(type: String) {
    }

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
                    ElsaVoManager.onUnauthorized(this)
                }

                is ElsaVoManager.ManagerState.ActiveManagerState -> {
                    HPLogoutTask(this).execute { _, _ -> }
                }

                else -> {}
            }
        }
    }

    /** Shows the error of a request without data of its own; see the other showError. */
    fun showError(error: HPError?) {
        showError(null as Bundle?, error)
    }

    /** The repository the activity's own requests (the API actions its redirections carry) go through. */
    val repositoryLazy: Lazy<BaseHPRepository> = lazy { BaseHPRepository() }

    /** GETs [url]: the raw JSON body of the answer, or the error. */
    suspend fun getRequest(url: String): Pair<String?, HPError?> = repositoryLazy.value.rawGet(url)

    /** POSTs [body] to [url]: the raw JSON body of the answer, or the error. */
    suspend fun postRequest(url: String, body: Any? = Any()): Pair<String?, HPError?> =
        repositoryLazy.value.rawPost(url, body = body)

    /** Shows the error of an API action's request, as [handleError] does. */
    fun showApiError(error: HPError?) = handleError(error)

    /**
     * Shows the error of the request that was made with data: its toast, and for an
     * unauthorized answer the end of the session, as [handleError] does.
     */
    open fun <DATA : Parcelable?> showError(data: DATA?, hPError: HPError?) {
        handleError(hPError)
    }

    /** [showToast] under the name the checkout screens' toast observer uses. */
    fun showHPToast(model: HPToastPOJO?) = showToast(model)

    /**
     * The toast is shown only while the activity is not finishing.
     */
    fun showToast(model: HPToastPOJO?) {
        if (isActivityActive()) {
            CustomToast(WApplication.getInstance()).showToast(model)
        }
    }

    override fun onRetry(requestType: String) {

    }

    override fun onCancel() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { paymentController?.restoreState(it) }
    }

    /**
     * Colours the status bar; [isLightStatusBar] asks for dark icons on a light bar.
     */
    fun setStatusBarColor(color: Int, isLightStatusBar: Boolean) {
        window.statusBarColor = color
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isLightStatusBar
    }

    /**
     * [setStatusBarColor] under the name the smart list screens use; [shouldSetDarkStatusBar]
     * asks for the bar's dark icons.
     */
    fun changeStatusBarBackgroundColor(color: Int, shouldSetDarkStatusBar: Boolean) =
        setStatusBarColor(color, shouldSetDarkStatusBar)

    /**
     * Where a screen colours its status bar to match its header ([data] is the header's gradient,
     * used when [useGradient]); by default the window keeps its theme's colour.
     */
    open fun applyHeaderColor(useGradient: Boolean, data: GradientColorData?) {
    }

    override fun onSaveInstanceState(outState: Bundle) {
        paymentController?.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The payment controller gets the first chance at the result; then every view model sees
        // it, and only when none claims it does the superclass get the call.
        if (paymentController?.handleActivityResult(requestCode, resultCode, data) == true)
            return

        if (getViewModels()?.map { it.onActivityResult(requestCode, resultCode) }?.any { it } == true)
            return

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPaymentSuccess(paymentGuidStr: String) {

    }

    override fun onPaymentCancelled(paymentGuidStr: String, msg: String) {

    }

    override fun onPaymentError(paymentGuidStr: String, errorDescription: String?) {

    }

    override fun onPaymentFailure(paymentGuidStr: String, msg: String) {

    }

    override fun onPaymentPending(paymentGuidStr: String) {

    }

    /** The instrument picked on the payment kit's page is the screen's primary one. */
    override fun onPaymentInstrumentSelected(paymentInstrument: PaymentInstrument?) {
        onPrimaryInstrumentSelected(paymentInstrument)
    }

    override fun onPaymentDismissed() {

    }

    override fun onPaymentReset() {
    }

    override fun onPaymentInstrumentAdded(paymentInstrument: PaymentInstrument?) {
    }

    override fun onRefreshData() {

    }

    /*
     * Hooks the ordering screens override: payment outcomes and messages of their payment flow,
     * cart and wallet refreshes, instrument choices. They do nothing here.
     */
    open fun fetchPaymentStatus(paymentGuidStr: String) {
    }

    open fun verifyPayment(paymentGuidStr: String, cpTxnId: String?) {
    }

    open fun updatePaymentStatus(paymentGuidStr: String) {
    }

    open fun onPaymentResult(paymentGuidStr: String, status: String?) {
    }

    open fun onPaymentStatusChanged(status: String?) {
    }

    open fun onRetryPayment(paymentType: String?) {
    }

    open fun onRefreshPayment(type: String) {
    }

    open fun showPaymentMessage(paymentGuidStr: String, msg: String) {
    }

    open fun showErrorMessage(msg: String?) {
    }

    open fun showMessage(message: String?) {
    }

    open fun showGenericError() {
    }

    open fun onPaymentMethodSelected(paymentInstrument: PaymentInstrument?) {
    }

    open fun onPaymentInstrumentSaved(paymentInstrument: PaymentInstrument?) {
    }

    open fun onPrimaryInstrumentSelected(paymentInstrument: PaymentInstrument?) {
    }

    open fun onSecondaryInstrumentSelected(paymentInstrument: PaymentInstrument?) {
    }

    open fun onPrimaryPaymentSelected(paymentInstrument: PaymentInstrument?) {
    }

    open fun onSecondaryPaymentSelected(paymentInstrument: PaymentInstrument?) {
    }

    open fun onResumeRequested(errorMessage: String?) {
    }

    open fun onRefreshRequested(type: String?) {
    }

    open fun onRefresh(type: String) {
    }

    open fun onErrorRetry(err: String?) {
    }

    open fun refreshWallet(type: String) {
    }

    open fun onRefreshCart(value: String?) {
    }

    open fun onCartTypeChanged(type: String) {
    }

    open fun onProductUpdated(product: ProductV2) {
    }

    open fun onCloseCart() {
    }

    open fun onBackNavigation() {
    }

    /** Loads the referral page for the tab [tabType]; screens without referrals do nothing. */
    open fun fetchReferralForType(tabType: String) {
    }

    /** Loads the referral page, for the tab [tabType] when one is given. */
    open fun fetchReferral(tabType: String?) {
    }

    /** Colours the page for the search state and [themeData]; screens without a themed page do nothing. */
    open fun applyBackgroundColor(isInSearch: Boolean, themeData: GradientColorData?) {
    }

    /** Fills the page behind the content with [color], and the status bar too when [includeStatusBar]. */
    fun setPageBackgroundColor(color: Int, includeStatusBar: Boolean) {
        window.decorView.setBackgroundColor(color)
        if (includeStatusBar) window.statusBarColor = color
    }

    /**
     * The job is cancelled so that coroutines started from this scope stop with the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        supervisorJob.cancel()
        paymentController?.release()
        if (progressDialogLazy.isInitialized()) progressDialog.dismiss()
    }

    companion object {
        /** Mode the HP screens open their SharedPreferences with (private to the app), as the bottom sheets do. */
        const val DEFAULT_FLAGS = 0

        /**
         * The screen records the page it stands for; the other names are the same call. The page is the payment
         * type of the screen's payments ("checkout", "order", "wallet"): its payment controller is made for it.
         */
        fun trackScreen(activity: BaseHPActivity, screen: String) {
            activity.screenSource = screen
            if (activity.paymentController == null)
                activity.paymentController = HPPaymentController(WeakReference(activity), null, screen, null, activity, activity)
        }

        fun setScreenSource(activity: BaseHPActivity, screen: String) = trackScreen(activity, screen)

        fun initialFlag(activity: BaseHPActivity, screen: String) = trackScreen(activity, screen)
    }

    class ActivityExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * Exceptions are swallowed here, so failing coroutines neither crash the app nor get
         * reported.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {

        }
    }
}
