/*
 * Runs a page where the user picks, with a slider, how many touch points to spend on a card
 * payment, and reports the chosen amount back. fetchPageData posts the amount, credits and card
 * identifiers to the repository. contentState maps the repository's result: on success it stores
 * the page data, fills the text LiveData fields and sets the slider's range and start position.
 * Each slider move, kept in SavedStateHandle, goes through a mediator that recomputes points used,
 * the remaining card amount and whether Proceed is enabled. Proceed either asks for the CVV first
 * or emits the points used through closeADCBView.
 */
package payments.zomato.paymentkit.adcbtouchpoints.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.zomato.commons.network.NetworkResource
import com.zomato.commons.network.NetworkResource.Status

import okhttp3.FormBody

import payments.zomato.paymentkit.adcbtouchpoints.models.TouchPointData
import payments.zomato.paymentkit.adcbtouchpoints.repository.ADCBTouchPointsRepository
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.Event
import payments.zomato.paymentkit.common.roundToTwoDecimals
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.paymentszomato.utils.toSafelyFloat
import payments.zomato.paymentkit.tracking.track

class ADCBTouchPointsViewModel(
    savedStateHandle: SavedStateHandle,
    private val paymentRequest: PaymentRequest,
    private val card: ZCard,
    private val repo: ADCBTouchPointsRepository
) : ViewModel() {

    /**
     * Set only when a load succeeds, so termsClicked and the slider computations must not run
     * before then.
     */
    private lateinit var touchPointPageData: TouchPointData

    private val _title = MutableLiveData<String>()
    val title: LiveData<String> = _title

    private val _subtitle = MutableLiveData<String>()
    val subtitle: LiveData<String> = _subtitle

    private val _displayBalance = MutableLiveData<String>()
    val displayBalance: LiveData<String> = _displayBalance

    private val _touchPointsBeingUsed = MutableLiveData<String>()
    val touchPointsBeingUsed: LiveData<String> = _touchPointsBeingUsed

    private val _touchPointSectionMessage = MutableLiveData<String>()
    val touchPointSectionMessage: LiveData<String> = _touchPointSectionMessage

    private val _cardBeingUsed = MutableLiveData<String>()
    val cardBeingUsed: LiveData<String> = _cardBeingUsed

    private val _cardSectionMessage = MutableLiveData<String>()
    val cardSectionMessage: LiveData<String> = _cardSectionMessage

    private val _minLimitMessage = MutableLiveData<String>()
    val minLimitMessage: LiveData<String> = _minLimitMessage

    private val _termsMessage = MutableLiveData<String>()
    val termsMessage: LiveData<String> = _termsMessage

    private val _maxProgress = MutableLiveData<Int>()
    val maxProgress: LiveData<Int> = _maxProgress

    private val _isProceedEnabled = MutableLiveData<Boolean>()
    val isProceedEnabled: LiveData<Boolean> = _isProceedEnabled

    private val _openCVVPage = MutableLiveData<Event<Unit>>()
    val openCVVPage: LiveData<Event<Unit>> = _openCVVPage

    private val _closeADCBView = MutableLiveData<Float>()
    val closeADCBView: LiveData<Float> = _closeADCBView

    private val _openTermsWebView = MutableLiveData<Event<String>>()
    val openTermsWebView: LiveData<Event<String>> = _openTermsWebView

    /**
     * The slider position counts steps of PROGRESS_STEP points, not points, and is restored from
     * saved state.
     */
    val touchPointsProgress = savedStateHandle.getLiveData<Int>(TP_PROGRESS)
    private val touchPointsProgressMediator = MediatorLiveData<Int>().apply {
        addSource(touchPointsProgress) { progress ->
            if (::touchPointPageData.isInitialized) {
                val tpInTransaction = computeTouchPointsUsedInTransaction(progress)
                // Example: amount 500, credits 100 and 250 points used leave 150.00 to be paid by
                // card.
                val netPayableAmount = roundToTwoDecimals(
                    toSafelyFloat(paymentRequest.amount) -
                            toSafelyFloat(paymentRequest.credits) -
                            tpInTransaction
                )

                _isProceedEnabled.value = checkIsProceedEnabled(tpInTransaction)
                _touchPointsBeingUsed.value = "${touchPointPageData.currency} $tpInTransaction"
                _cardBeingUsed.value =
                    "${touchPointPageData.currency} $netPayableAmount"
            }
        }
        // Keeps the mediator active so slider changes are always processed
        observeForever {}
    }

    /**
     * Being a map transformation, this only runs while something observes it, so the page data is
     * never filled unless contentState is observed.
     */
    val contentState = repo.touchPointDataLD.map { resource ->
        when (resource.status) {

            Status.SUCCESS -> {
                // Throws if a successful resource carries no data.
                touchPointPageData = resource.data!!
                fillPageData()
                false
            }

            Status.ERROR -> {
                handleErrorInPageData()
                true
            }

            Status.LOADING -> {
                true
            }
        }
    }

    /**
     * Zero points is always allowed, meaning the whole amount is paid by card; with minLimit 50,
     * 25 points disables Proceed, while 50 or more enables it.
     */
    private fun checkIsProceedEnabled(touchPointsUsed: Float): Boolean {
        return if(touchPointsUsed > 0 && touchPointsUsed < toSafelyFloat(touchPointPageData.minLimit)) {
            false
        } else {
            true
        }
    }

    /**
     * Returns the smaller of the balance and the amount left after credits: 400 payable and a
     * balance of 250 give 250.
     */
    private fun computeMaxTouchPointsToBeUsed(touchPointBalance: Float): Float {
        with(
            toSafelyFloat(paymentRequest.amount) - toSafelyFloat(paymentRequest.credits)
        ) {
            return if (this >= touchPointBalance)
                touchPointBalance
            else
                this
        }
    }

    private fun computeTouchPointsUsedInTransaction(progress: Int): Float {
        // The last step spends the exact maximum, not progress times 5: with a maximum of 248
        // points, maxProgress is 49, so step 49 gives 248 rather than 245.
        return if (progress == maxProgress.value)
            roundToTwoDecimals(
                computeMaxTouchPointsToBeUsed(
                    toSafelyFloat(touchPointPageData.balance)
                )
            )
        else
            (progress * PROGRESS_STEP).toFloat()
    }

    private fun fillPageData() {
        touchPointPageData.apply {

            title?.let {
                _title.value = it
            }

            subtitle?.let {
                _subtitle.value = it
            }

            displayBalance?.let {
                _displayBalance.value = it
            }

            touchPointsSectionMessage?.let {
                _touchPointSectionMessage.value = it
            }

            cardSectionMessage?.let {
                _cardSectionMessage.value = it
            }

            minLimitMessage?.let {
                _minLimitMessage.value = it
            }

            termsMessage?.let {
                _termsMessage.value = it
            }

            // maxProgress is set before the position, because the mediator compares the new
            // position with maxProgress when it recomputes.
            balance?.let {
                _maxProgress.value =
                    computeMaxTouchPointsToBeUsed(toSafelyFloat(it)).toInt() / PROGRESS_STEP
                // Each successful load resets the slider to this value, read as a step count, or
                // to 0 when it is absent or not an integer, replacing any restored position.
                touchPointsProgress.value =
                    initialChargeToTouchPoints?.toIntOrNull() ?: 0
            }
        }
    }

    private fun handleErrorInPageData() {
        track("SDKADCBErrorInTouchPointsAPI")
        // On a failed load, a recache card still goes to the CVV page; otherwise the view closes
        // with 0 points used.
        if (card.isRecache) {
            _openCVVPage.value = Event(Unit)
        } else {
            _closeADCBView.value = 0F
        }
    }

    private fun processTouchPointsUsed() {
        // Throws if no slider position has been set, so this requires a successful load first.
        _closeADCBView.value = computeTouchPointsUsedInTransaction(touchPointsProgress.value!!)
    }

    /**
     * The request only starts the load; the result arrives through repo.touchPointDataLD and is
     * mapped by contentState.
     */
    fun fetchPageData() {
        val requestBody = FormBody.Builder().also {
            PaymentHandler.addToForm(builder = it, key = "amount", value = paymentRequest.amount)
            PaymentHandler.addToForm(
                builder = it,
                key = "credits_used",
                value = paymentRequest.credits
            )
            PaymentHandler.addToForm(builder = it, key = "card_token", value = card.cardToken)
            PaymentHandler.addToForm(
                builder = it,
                key = "card_id",
                value = card.cardId.toString()
            )
        }.build()
        repo.getTouchPointsData(requestBody)
    }

    /**
     * Emits the points chosen before the CVV page opened, read from the slider position at this
     * moment.
     */
    fun handleSuccessFromCVVPage() {
        processTouchPointsUsed()
    }

    fun onProceedClicked() {
        track("SDKADCBSubmitClicked")
        // A recache card needs the CVV entered first, and the points are emitted only once
        // handleSuccessFromCVVPage is called.
        if (card.isRecache) {
            _openCVVPage.value = Event(Unit)
        } else {
            processTouchPointsUsed()
        }
    }

    fun termsClicked() {
        touchPointPageData.termsUrl?.let {
            _openTermsWebView.value = Event(it)
        }
    }

    companion object {
        /** Hands an observed value on to the observer's callback (ObserverDispatcherV1 kind 25). */
        @JvmStatic
        fun <T> dispatchProgressUpdate(value: T, callback: (T) -> Unit) = callback(value)

        /** Drops the observed value: the callback is not run (zmediakit CallbackChangeObserver kind 20). */
        @JvmStatic
        fun <T> dispatchProgressNoOp(value: T, callback: (T) -> Unit) {}

        /** One touch-points page state as [contentState] maps it: true while the content stays hidden. */
        @JvmStatic
        fun mapTouchPointsResponse(viewModel: ADCBTouchPointsViewModel, resource: NetworkResource<*>): Boolean =
            when (resource.status) {
                Status.SUCCESS -> {
                    // The companion can set the private field and call private members directly,
                    // giving the same effects as contentState's success branch; the cast throws if
                    // the data is null.
                    viewModel.touchPointPageData = resource.data as TouchPointData
                    viewModel.fillPageData()
                    false
                }
                Status.ERROR -> {
                    viewModel.handleErrorInPageData()
                    true
                }
                Status.LOADING -> true
            }

        // Touch points represented by one slider step
        private const val PROGRESS_STEP = 5
        /**
         * The key under which the slider position survives process recreation.
         */
        private const val TP_PROGRESS = "tp_progress"
    }
}
