/*
 * Base for the app's bottom sheets: gives each sheet a main-thread coroutine scope tied to its
 * lifetime, a lazily created full-screen loader, shared error and toast handling, and empty
 * payment, retry and refresh callbacks for subclasses to override. Between onActivityCreated and
 * onDestroy it listens to thirteen observables held on WApplication and routes each notification
 * to one of those callbacks. Activity results go first to the payment controller, then to the view
 * models from getViewModels, then to the superclass. The payment controller's state and the
 * ordering mode are saved with the instance state and restored on recreation.
 */
package com.elsavo.app.v2.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.application.services.partner.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.elsavo.app.hpuikit.CustomToast
import com.elsavo.app.hpuikit.HPRetryView
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.organism.FullScreenProgressDialog
import com.elsavo.app.model.WApplication
import com.elsavo.app.payments.HPPaymentController
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HPLogoutTask
import com.elsavo.app.v2.utilities.ElsaVoManager
import java.util.Observer
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import payments.zomato.paymentkit.models.PaymentInstrument

abstract class BaseHPBottomSheetFragment : BottomSheetDialogFragment(), CoroutineScope,
    HPRetryView.RetryListener, HPPaymentController.PaymentInstrumentListener,
    HPPaymentController.PaymentStatusListener {

    companion object {
        /**
         * Passed as the mode to getSharedPreferences in onCreate; 0 is the value of
         * Context.MODE_PRIVATE.
         */
        const val DEFAULT_FLAGS = 0
    }

    /**
     * A SupervisorJob lets one failed child coroutine end without cancelling its siblings or the
     * scope; the job is never replaced, so once onDestroy cancels it, later launches in this scope
     * are cancelled at once.
     */
    val job: CompletableJob = SupervisorJob()
    val exceptionHandler = BottomSheetExceptionHandler()

    val repository: BaseHPRepository by lazy {
        return@lazy BaseHPRepository(this)
    }

    /**
     * The lazy value is computed on first access and kept, so a first access before the fragment
     * has an activity stores null for the rest of the fragment's life.
     */
    private val lazyProgressDialog: FullScreenProgressDialog? by lazy {
        FullScreenProgressDialog(activity ?: return@lazy null)
    }

    fun getProgressDialog(): FullScreenProgressDialog? {
        return lazyProgressDialog
    }

    /** [getProgressDialog] in property form. */
    val progressDialog: FullScreenProgressDialog?
        @JvmName("progressDialogProperty") get() = getProgressDialog()

    /** Shows the progress dialog while [show] is true, and hides it otherwise. */
    fun showLoader(show: Boolean?) {
        if (show == true) getProgressDialog()?.show() else getProgressDialog()?.dismiss()
    }

    var paymentController: HPPaymentController? = null

    fun createThemedInflater(inflater: LayoutInflater): LayoutInflater {
        // Wraps the activity in HPAppTheme so views inflated through the clone take that theme.
        return inflater.cloneInContext(ContextThemeWrapper(activity, R.style.HPAppTheme))
    }

    /**
     * False both when the fragment is detached and when its activity is finishing.
     */
    fun isActivityActive(): Boolean = activity != null && activity?.isFinishing == false

    open fun onSetup() {

    }

    open fun onProductSelected(product: ProductV2) {

    }

    /**
     * When the error carries no toast model, a generic message is shown instead. Unauthorized
     * errors then either go to ElsaVoManager or start a logout, depending on the manager's
     * state; any other state does nothing beyond the toast.
     */
    fun handleError(error: HPError?) {
        val toastPOJO = if (error?.error?.toast != null) {
            error.error?.toast
        } else {
            HPToastPOJO("Something went wrong")
        }

        // Both branches above give a non-null model, so the assertion holds.
        CustomToast(WApplication.getInstance()).showToast(toastPOJO!!)

        if (error?.errorCode == NetworkErrorMapper.ErrorCode.Unauthorized) {
            when (ElsaVoManager.state) {
                is ElsaVoManager.ManagerState.InactiveManagerState -> {
                    ElsaVoManager.onUnauthorized(requireActivity())
                }

                is ElsaVoManager.ManagerState.ActiveManagerState -> {
                    // requireActivity throws if the fragment is no longer attached, so this path
                    // needs an attached fragment.
                    HPLogoutTask(requireActivity()).execute { _, _ -> }
                }

                else -> {}
            }
        }
    }

    fun showToast(model: HPToastPOJO?) {
        if (isActivityActive()) {
            CustomToast(WApplication.getInstance()).showToast(model)
        }
    }

    override fun onPaymentError(paymentGuidStr: String, errorDescription: String?) {

    }

    override fun onPaymentFailure(paymentGuidStr: String, msg: String) {

    }

    override fun onPaymentPending(paymentGuidStr: String) {

    }

    override fun onRetry(type: String) {

    }

    open fun getViewModels(): List<BaseHPVM<*, *>>? = null

    /**
     * A new context is built on each access, but always from the same job and handler, so every
     * coroutine launched here shares one lifetime.
     */
    override val coroutineContext: CoroutineContext
        get() {
            return Dispatchers.Main + job + exceptionHandler
        }

    open fun onEvent(event: String?) {

    }

    override fun onCancel() {
        // Cancelling the sheet also closes the activity that hosts it.
        activity?.finish()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // State is only restored on recreation. The app-mode header saved in onSaveInstanceState
        // is copied back into OrderingStateAndCurlRecorder.orderingMode so the value outlives process death.
        savedInstanceState?.let {
            paymentController?.restoreState(it)
            it.getString("save_app_mode_header_key")?.let {
                OrderingStateAndCurlRecorder.orderingMode = it
            }
        }

        // The observer properties are declared lower in the class, but their initializers run at
        // construction, so they are already set here; each one added here is deleted again in
        // onDestroy.
        WApplication.calendarActionLiveData?.addObserver(stateObserver0)
        WApplication.cardActionLiveData?.addObserver(stateObserver1)
        WApplication.couponProductLiveData?.addObserver(stateObserver2)
        WApplication.couponCancelLiveData?.addObserver(stateObserver3)
        WApplication.couponSearchLiveData?.addObserver(stateObserver4)
        WApplication.calendarActionLiveDataV2?.addObserver(stateObserver5)
        WApplication.cardActionLiveDataV2?.addObserver(stateObserver6)
        WApplication.couponProductLiveDataV2?.addObserver(stateObserver7)
        WApplication.couponCancelLiveDataV2?.addObserver(stateObserver8)
        WApplication.couponSearchLiveDataV2?.addObserver(stateObserver9)
        WApplication.applicationMessageLiveData?.addObserver(stateObserver10)
        WApplication.bottomSheetInterCallbackLiveData?.addObserver(stateObserver11)
        WApplication.appLiveData?.addObserver(stateObserver12)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The payment controller gets the first chance; when it claims the result, neither the
        // view models nor the superclass see it.
        if (paymentController?.handleActivityResult(requestCode, resultCode, data) == true)
            return

        // Each view model is asked in turn, and map runs onActivityResult on every one before
        // any checks the results, so all of them see the result even after one has claimed it.
        // Only when none claims it does the superclass get the call.
        if (getViewModels()?.map { it.onActivityResult(requestCode, resultCode) }?.any { it } == true)
            return

        super.onActivityResult(requestCode, resultCode, data)
    }

    // Observers registered on the application's shared observables while the fragment is alive
    val stateObserver0 = Observer { _, arg ->
        onEvent(arg?.toString()?.takeIf { it == AppConstants.REFRESH_ACTION_EVENT || it == AppConstants.CHANGE_ADDRESS_EVENT })
    }

    /**
     * The payload is cast without a check, so every notification on this observable must carry a
     * PaymentInstrument.
     */
    val stateObserver1 = Observer { _, arg ->
        onPaymentInstrumentSelected(arg as PaymentInstrument)
    }

    /**
     * As above, the payload must be a ProductV2 or the cast throws.
     */
    val stateObserver2 = Observer { _, arg ->
        onProductSelected(arg as ProductV2)
    }

    val stateObserver3 = Observer { _, _ ->
        onPaymentDismissed()
    }

    /**
     * A null payload is ignored; any other must be an HPToastPOJO, and showToast drops it when the
     * activity is gone.
     */
    val stateObserver4 = Observer { _, arg ->
        arg?.let { showToast(it as HPToastPOJO) }
    }

    /**
     * Observers 5 to 9 repeat observers 0 to 4 for the V2 observables.
     */
    val stateObserver5 = Observer { _, arg ->
        onEvent(arg?.toString()?.takeIf { it == AppConstants.REFRESH_ACTION_EVENT || it == AppConstants.CHANGE_ADDRESS_EVENT })
    }

    val stateObserver6 = Observer { _, arg ->
        onPaymentInstrumentSelected(arg as PaymentInstrument)
    }

    val stateObserver7 = Observer { _, arg ->
        onProductSelected(arg as ProductV2)
    }

    val stateObserver8 = Observer { _, _ ->
        onPaymentDismissed()
    }

    val stateObserver9 = Observer { _, arg ->
        arg?.let { showToast(it as HPToastPOJO) }
    }

    val stateObserver10 = Observer { _, _ ->
        onRefreshData()
    }

    /**
     * Only REFRESH_BOTTOM_SHEET_DATA triggers a refresh; any other payload is ignored.
     */
    val stateObserver11 = Observer { _, arg ->
        when (arg) {
            AppConstants.REFRESH_BOTTOM_SHEET_DATA -> {
                onRefreshData()
            }
        }
    }

    /**
     * Every notification on this observable logs the user out, whatever its payload.
     */
    val stateObserver12 = Observer { _, _ ->
        HPLogoutTask(requireActivity()).execute()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.getSharedPreferences("WotuSharedPreference", DEFAULT_FLAGS)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the job stops coroutines still running in this scope before the controller is
        // released and the loader dismissed.
        job.cancel()
        paymentController?.release()
        getProgressDialog()?.dismiss()

        WApplication.calendarActionLiveData?.deleteObserver(stateObserver0)
        WApplication.cardActionLiveData?.deleteObserver(stateObserver1)
        WApplication.couponProductLiveData?.deleteObserver(stateObserver2)
        WApplication.couponCancelLiveData?.deleteObserver(stateObserver3)
        WApplication.couponSearchLiveData?.deleteObserver(stateObserver4)
        WApplication.calendarActionLiveDataV2?.deleteObserver(stateObserver5)
        WApplication.cardActionLiveDataV2?.deleteObserver(stateObserver6)
        WApplication.couponProductLiveDataV2?.deleteObserver(stateObserver7)
        WApplication.couponCancelLiveDataV2?.deleteObserver(stateObserver8)
        WApplication.couponSearchLiveDataV2?.deleteObserver(stateObserver9)
        WApplication.applicationMessageLiveData?.deleteObserver(stateObserver10)
        WApplication.bottomSheetInterCallbackLiveData?.deleteObserver(stateObserver11)
        WApplication.appLiveData?.deleteObserver(stateObserver12)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        paymentController?.saveState(outState)
        // The key must match the one read in onActivityCreated; it is written before super so it
        // is stored together with the superclass's own state.
        outState.putString(
            "save_app_mode_header_key",
            OrderingStateAndCurlRecorder.orderingMode
        )
        super.onSaveInstanceState(outState)
    }

    override fun onPaymentInstrumentSelected(paymentInstrument: PaymentInstrument?) {

    }

    override fun onPaymentDismissed() {

    }

    override fun onPaymentReset() {
    }

    override fun onPaymentInstrumentAdded(paymentInstrument: PaymentInstrument?) {
    }

    override fun onRefreshData() {

    }

    class BottomSheetExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * Being in coroutineContext, this receives uncaught exceptions from coroutines launched in
         * the scope; its body does nothing with them.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {

        }
    }

}
