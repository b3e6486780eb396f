/*
 * Drives a wallet top-up screen: the view observes the LiveData here and calls back with user
 * actions and with results from other screens. defaultFetched or updatePaymentInstrumentOnUI sets
 * a submit button state, and submitClicked turns that state into a one-shot event that either
 * opens payment methods or proceeds to pay. createOrder asks the repository for a recharge order
 * id, and completeOrder finalizes the order. Repository replies arrive through the mapped
 * submitButtonLoader and isRechargeSuccessful, which also push toasts, the order id and the page
 * state as side effects. Several LiveData act as one-shot events that the view must reset through
 * the matching Shown, Handled or Executed call.
 */
package payments.zomato.paymentkit.topupwallet.viewmodel

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.MediatorSources
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.topupwallet.repository.TopUpWalletRepository
import payments.zomato.paymentkit.topupwallet.util.TopUpWalletUtils
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * minRecharge feeds the top message, the default amount and amount validation; wallet supplies the
 * currency and is passed into the recharge-id request.
 */
class TopUpWalletViewModel(
    private val repo: TopUpWalletRepository,
    private val wallet: ZWallet,
    res: Resources,
    private val minRecharge: Int
) : ViewModel() {
    // ========================================================================
    // Universal non-source and non-state getters
    private val _showToast = MutableLiveData<String>()
    /**
     * Holds a toast text until the view calls toastShown, which clears it to null, so observers
     * must ignore null.
     */
    val showToast: LiveData<String> = _showToast

    // ========================================================================
    // Top Message
    private val _topMessage =
        MutableLiveData(TopUpWalletUtils.getMinimumAmountText(minRecharge, res, wallet.wallet_currency))
    /**
     * Built once at construction from minRecharge and the wallet currency; no method here changes
     * it.
     */
    val topMessage: LiveData<String> = _topMessage

    // ========================================================================
    // Amount Field
    val amountField = MutableLiveData(TopUpWalletUtils.getDefaultAmountField(minRecharge))
    /**
     * Passes amountField and _submitButtonState to MediatorSources.addSources for
     * _isSubmitEnabled, each with an observer that reruns handleIsSubmitEnabled, so a change to
     * either recomputes the enabled flag.
     */
    private fun addSourcesIsSubmitEnabled() {
        MediatorSources.addSources(
            _isSubmitEnabled,
            amountField,
            Observer<String> { handleIsSubmitEnabled() }
        )

        MediatorSources.addSources(
            _isSubmitEnabled,
            _submitButtonState,
            Observer<SubmitButtonState?> { handleIsSubmitEnabled() }
        )
    }

    /**
     * Only PROCEED_TO_ADD_MONEY checks the amount, taking isAmountValid's result for the current
     * text and minRecharge. The add and change payment method states, and the initial null state,
     * leave the button enabled.
     */
    private fun handleIsSubmitEnabled() {
        when (_submitButtonState.value) {

            SubmitButtonState.PROCEED_TO_ADD_MONEY ->
                _isSubmitEnabled.value = TopUpWalletUtils.isAmountValid(amountField.value, minRecharge)

            else ->
                _isSubmitEnabled.value = true


        }
    }

    // ========================================================================
    // Payment Method Group
    private val _isPaymentMethodGroupVisible = MutableLiveData(false)
    val isPaymentMethodGroupVisible: LiveData<Boolean> = _isPaymentMethodGroupVisible

    private val _paymentMethodImage = MutableLiveData<String>()
    val paymentMethodImage: MutableLiveData<String> = _paymentMethodImage

    private val _paymentMethodName = MutableLiveData<String?>()
    val paymentMethodName: LiveData<String?> = _paymentMethodName

    private val _paymentMethodDesc = MutableLiveData<String?>()
    val paymentMethodDesc: LiveData<String?> = _paymentMethodDesc

    private val _paymentMethodDescColour = MutableLiveData<String>()
    val paymentMethodDescColour: LiveData<String> = _paymentMethodDescColour

    private val _errorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> = _errorMessage

    // ========================================================================
    // Page Usage
    private val _pageState = MutableLiveData<Int?>()
    val pageState: LiveData<Int?> = _pageState

    // ========================================================================
    // Default Fetch
    private val _fetchDefault = MutableLiveData(true)
    val fetchDefault: LiveData<Boolean> = _fetchDefault

    // ========================================================================
    // Submit Button State
    private val _submitButtonState = MutableLiveData<SubmitButtonState?>()
    /**
     * map runs its function only after a state has been set and while the result is observed;
     * state!! requires that no one sets the state to null.
     */
    val submitButtonText: LiveData<String> = _submitButtonState.map { state ->
        TopUpWalletUtils.getSubmitButtonText(state!!, res)
    }

    /**
     * Recomputed from amountField and _submitButtonState once init has run; submitButtonLoader
     * also writes it directly while an order id request is in progress.
     */
    private val _isSubmitEnabled = MediatorLiveData<Boolean>()
    val isSubmitEnabled: LiveData<Boolean> = _isSubmitEnabled

    // ========================================================================
    // Latest Payment Instrument
    private val _latestPaymentInstrument = MutableLiveData<PaymentInstrument?>()
    val latestPaymentInstrument: LiveData<PaymentInstrument?> = _latestPaymentInstrument

    // ========================================================================
    // Payment Method Screen triggers
    private val _showPaymentMethodsScreen = MutableLiveData<Boolean?>()
    val showPaymentMethodsScreen: LiveData<Boolean?> = _showPaymentMethodsScreen

    // ========================================================================
    // Add Money triggers
    private val _proceedToPay = MutableLiveData<Boolean?>()
    val proceedToPay: LiveData<Boolean?> = _proceedToPay

    // ========================================================================
    // Recharge ID
    private val _rechargeOrderId = MutableLiveData<String?>()
    val rechargeOrderId: LiveData<String?> = _rechargeOrderId

    // ========================================================================
    // Submit button loader
    val submitButtonLoader: LiveData<Boolean> = repo.rechargeIDResponse.map { networkResource ->
        when (networkResource.status) {
            // These side effects run only while submitButtonLoader has an active observer, because
            // map adds its source only then. Success and error set submit enabled directly, and
            // the next amount or state change recomputes it through handleIsSubmitEnabled.
            Resource.Status.SUCCESS -> {
                _isSubmitEnabled.value = true
                val response = networkResource.data
                // A reply counts only when status is exactly "success" and an order id is present.
                // Otherwise the server's message is toasted, or the generic error if it has none.
                if (response != null &&
                    response.status == "success"
                    && response.rechargeOrderID != null
                ) {
                    _rechargeOrderId.value = response.rechargeOrderID
                } else {
                    if (response?.message != null) {
                        _showToast.value = response.message
                    } else {
                        showGenericError(res)
                    }
                }
                false
            }
            Resource.Status.ERROR -> {
                _isSubmitEnabled.value = true
                showGenericError(res)
                false
            }
            // While loading, submit is disabled and true is returned so the loader shows.
            Resource.Status.LOADING -> {
                _isSubmitEnabled.value = false
                true
            }
        }
    }

    // ========================================================================
    // Is Recharge successful
    val isRechargeSuccessful: LiveData<Boolean> = repo.completeRechargeOrderResponse.map { networkResource ->
        when (networkResource.status) {
            Resource.Status.SUCCESS -> {
                removeFullPageLoader()
                val response = networkResource.data
                // As with submitButtonLoader, this runs only while isRechargeSuccessful is
                // observed. Any status other than "success", including a null body, yields false
                // with a toast.
                if (response?.status == "success") {
                    true
                } else {
                    if (response?.message != null) {
                        _showToast.value = response.message
                    } else {
                        showGenericError(res)
                    }
                    false
                }
            }
            Resource.Status.ERROR -> {
                removeFullPageLoader()
                showGenericError(res)
                false
            }
            // LOADING also maps to false, so true appears only for a successful reply; the
            // full-page loader covers the wait.
            Resource.Status.LOADING -> {
                showFullPageLoader()
                false
            }
        }
    }

    // ========================================================================
    private fun showGenericError(resources: Resources) {
        _showToast.value = resources.getString(R.string.payments_generic_error_message)
    }

    /**
     * The !! means this must not be called before defaultFetched or updatePaymentInstrumentOnUI
     * has set a state. Example: an instrument with status "1" gives PROCEED_TO_ADD_MONEY, so a
     * click sets proceedToPay to true.
     */
    fun submitClicked() {
        when (_submitButtonState.value!!) {

            SubmitButtonState.ADD_PAYMENT_METHOD, SubmitButtonState.CHANGE_PAYMENT_METHOD ->
                _showPaymentMethodsScreen.value = true

            SubmitButtonState.PROCEED_TO_ADD_MONEY ->
                _proceedToPay.value = true


        }
    }

    /**
     * amountField starts non-null from getDefaultAmountField, and setAmount always stores a
     * String, so the !! holds unless a caller writes null to the public amountField. The reply
     * arrives through submitButtonLoader.
     */
    fun createOrder() {
        repo.fetchRechargeID(TopUpWalletUtils.createFetchRechargeIDRequest(amountField.value!!, wallet))
    }

    fun changePaymentMethod() {
        _showPaymentMethodsScreen.value = true
    }

    /**
     * The outcome reaches the view through isRechargeSuccessful, which maps
     * repo.completeRechargeOrderResponse.
     */
    fun completeOrder(orderId: String) {
        repo.completeRechargeOrder(TopUpWalletUtils.createCompleteRechargeOrderRequest(orderId))
    }

    /**
     * fetchDefault starts true; the view clears it here after fetching, and retryPageLoad sets it
     * true again to ask for another fetch.
     */
    fun defaultFetchExecuted() {
        _fetchDefault.value = false
    }

    fun setAmount(amount: CharSequence) {
        amountField.value = amount.toString()
    }

    /**
     * LiveData hands its latest value to new observers, so clearing to null keeps a consumed toast
     * from showing again.
     */
    fun toastShown() {
        _showToast.value = null
    }

    /**
     * pageState starts null and only three methods write it: 1 here, 3 in removeFullPageLoader and
     * 2 in showErrorScreen.
     */
    fun showFullPageLoader() {
        _pageState.value = 1
    }

    fun removeFullPageLoader() {
        _pageState.value = 3
    }

    fun showErrorScreen() {
        _pageState.value = 2
    }

    fun retryPageLoad() {
        _fetchDefault.value = true
    }

    /**
     * A null instrument hides the payment method group and sets ADD_PAYMENT_METHOD. Otherwise the
     * instrument fills the UI through updatePaymentInstrumentOnUI.
     */
    fun defaultFetched(instrument: PaymentInstrument?) {
        instrument?.let {
            updatePaymentInstrumentOnUI(it)
        } ?: run {
            _isPaymentMethodGroupVisible.value = false
            _submitButtonState.value = SubmitButtonState.ADD_PAYMENT_METHOD
        }
    }

    /**
     * The button state is set before the display fields, and each state change reruns
     * handleIsSubmitEnabled through the mediator.
     */
    fun updatePaymentInstrumentOnUI(instrument: PaymentInstrument) {
        _latestPaymentInstrument.value = instrument
        _isPaymentMethodGroupVisible.value = true
        // Only a status of exactly "1" allows paying. Any other value, null included, leads to
        // CHANGE_PAYMENT_METHOD, which keeps submit enabled whatever the amount.
        if (instrument.status != "1") {
            _submitButtonState.value = SubmitButtonState.CHANGE_PAYMENT_METHOD
        } else {
            _submitButtonState.value = SubmitButtonState.PROCEED_TO_ADD_MONEY
        }
        _paymentMethodImage.value = instrument.imageURL
        _paymentMethodName.value = instrument.displayText
        _paymentMethodDesc.value = instrument.subtitle
        _paymentMethodDescColour.value = instrument.subtitleColor
        // The instrument's description, not a separate error field, feeds errorMessage.
        _errorMessage.value = instrument.description
    }

    fun paymentMethodScreenShown() {
        _showPaymentMethodsScreen.value = false
    }

    fun proceedToPayHandled() {
        _proceedToPay.value = false
    }

    /**
     * This block runs after every property initializer above, because Kotlin runs initializers and
     * init blocks in textual order. If it were moved earlier, _isSubmitEnabled and
     * _submitButtonState would still be null when addSources is called.
     */
    init {
        addSourcesIsSubmitEnabled()
    }

    /**
     * mapSubmitButtonText gives the same text as submitButtonText for a given state; as there, a
     * null state throws through !!.
     */
    companion object {
        /** Hands an observed value on to the observer's callback (CallbackChangeObserver, other kinds). */
        @JvmStatic
        fun <T> invokeSourceUpdate(value: T, callback: (T) -> Unit) = callback(value)

        /** The submit button text of a button state (see TopUpWalletStateMapper). */
        @JvmStatic
        fun mapSubmitButtonText(res: Resources, state: SubmitButtonState?): String =
            TopUpWalletUtils.getSubmitButtonText(state!!, res)
    }
}
