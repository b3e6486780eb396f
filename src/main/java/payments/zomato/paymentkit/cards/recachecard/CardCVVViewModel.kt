/*
 * Drives a screen where the user re-enters the CVV of a saved card, then resubmits it through the
 * repository. The texts, buttons and popups come from the card's cvvDetails, with string-resource
 * fallbacks, and are fixed when the view model is built. proceed sends the recache request, and
 * result maps the repository's recache states into ReCacheCVVResult while switching the loading
 * and enabled flags. In the tokenisation flow, a successful recache starts card verification, and
 * verifyCardResult forwards that outcome. The consent state decides whether a submit tap first
 * shows a consent popup instead of sending.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import com.zomato.commons.network.NetworkResource
import com.zomato.lifecycle.MediatorSources
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.recachecard.model.CardRecacheModel
import payments.zomato.paymentkit.cards.request.CardRecacheRequest
import payments.zomato.paymentkit.cards.response.CardRecacheResponse
import payments.zomato.paymentkit.cards.response.cvvscreen.BottomContainer
import payments.zomato.paymentkit.cards.response.cvvscreen.CardConsentToken
import payments.zomato.paymentkit.cards.response.cvvscreen.CvvDetailsPopup
import payments.zomato.paymentkit.cards.response.cvvscreen.SubmitButton
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.tokenisation.ButtonData
import payments.zomato.paymentkit.tokenisation.PopUp
import payments.zomato.paymentkit.tracking.track

class CardCVVViewModel(
    savedStateHandle: SavedStateHandle,
    val cardReCacheModel: CardRecacheModel,
    private val repo: CardCVVRepository,
    app: Application,
) : AndroidViewModel(app) {

    private val appContext: Context = getApplication<Application>().applicationContext
    private val res: Resources = appContext.resources

    /**
     * Built with map, which runs its transform only while result has an active observer, so the
     * flag changes, tracking and the verification start in each branch happen only while the
     * screen observes it; LOADING emits null.
     */
    val result =
        repo.cacheCVVResponse.map(
        ) { resource: NetworkResource<*> ->
            when (resource.status) {
                NetworkResource.Status.LOADING -> {
                    loadingState()
                    null
                }
                NetworkResource.Status.SUCCESS -> {
                    // Success here keeps the screen open, because startTokenisationFlow turns
                    // loading back on and waits for verifyCardResult.
                    if (cardReCacheModel.isTokenisationFlow) {
                        startTokenisationFlow()
                        ReCacheCVVResult.Success(shouldFinishActivity = false)
                    } else {
                        loadedState()
                        // Requires data to be a CardRecacheResponse; null or another type makes
                        // the cast throw.
                        handleResponseReceived(resource.data as CardRecacheResponse)
                    }
                }
                NetworkResource.Status.ERROR -> {
                    track("SDKRecacheFailure")
                    loadedState()
                    handleError()
                }
            }
        }

    /**
     * Loading stays on from startTokenisationFlow through LOADING and SUCCESS; only ERROR calls
     * loadedState, so the caller must handle SUCCESS itself.
     */
    val verifyCardResult: LiveData<NetworkResource<MakePaymentResponse>?> =
        repo.verifyCardResponse.map {
            when (it.status) {
                NetworkResource.Status.LOADING -> {
                    null
                }
                NetworkResource.Status.SUCCESS -> {
                    it
                }
                NetworkResource.Status.ERROR -> {
                    loadedState()
                    it
                }
            }
        }

    /**
     * Uses the server title only if it is non-null and non-empty; for example, a title of "" falls
     * back to the formatted string with the card name and last four digits.
     */
    val pageDescription: LiveData<String?> = MutableLiveData(
        if (cardReCacheModel.zCard.cardCvvDetails?.title != null && !TextUtils.isEmpty(
                cardReCacheModel.zCard.cardCvvDetails!!.title
            )
        ) {
            cardReCacheModel.zCard.cardCvvDetails!!.title
        } else {
            res.getString(
                R.string.payments_enter_cvv_of_card,
                cardReCacheModel.zCard.cardName,
                cardReCacheModel.zCard.lastFourDigits,
            )
        },
    )
    /**
     * The fallback applies only when cardCvvDetails is absent; if it exists with a null header,
     * null is shown.
     */
    val header: LiveData<String?> = MutableLiveData(
        if (cardReCacheModel.zCard.cardCvvDetails != null) {
            cardReCacheModel.zCard.cardCvvDetails!!.header
        } else {
            res.getString(R.string.payments_enter_cvv)
        },
    )
    /**
     * Empty when cardCvvDetails is absent, but null if the details exist without a help title.
     */
    val cvvHelpTitle: LiveData<String?> = MutableLiveData(
        if (cardReCacheModel.zCard.cardCvvDetails != null) {
            cardReCacheModel.zCard.cardCvvDetails!!.cvvHelpTitle
        } else {
            ""
        },
    )

    /**
     * Empty text both when the details are absent and when they carry no consent message.
     */
    val consentMessage: LiveData<String?> = MutableLiveData(
        if (cardReCacheModel.zCard.cardCvvDetails != null &&
            cardReCacheModel.zCard.cardCvvDetails!!.consentMessage != null
        ) {
            cardReCacheModel.zCard.cardCvvDetails!!.consentMessage
        } else {
            ""
        },
    )

    val cvvDetailsPopupLD: LiveData<CvvDetailsPopup?> = MutableLiveData(
        if (cardReCacheModel.zCard.cardCvvDetails != null) {
            cardReCacheModel.zCard.cardCvvDetails!!.cvvDetailsPopup
        } else {
            null
        },
    )

    val cardConsentBottomSheet: LiveData<CardConsentToken?> = MutableLiveData(
        if (cardReCacheModel.zCard.cardCvvDetails != null) {
            cardReCacheModel.zCard.cardCvvDetails!!.cardConsentToken
        } else {
            null
        },
    )

    /**
     * The default button carries only the proceed text.
     */
    val cardSubmitButton: LiveData<SubmitButton> = MutableLiveData<SubmitButton>(
        if (cardReCacheModel.zCard.cardCvvDetails != null) {
            cardReCacheModel.zCard.cardCvvDetails!!.submitButton
        } else {
            SubmitButton(text = res.getString(R.string.payments_proceed))
        },
    )

    // set this if you're showing a consent popup
    var consentPopUp = MutableLiveData<PopUp?>()

    /**
     * A non-null value means the bottom button is offered, and proceedButtonClicked then treats
     * consent as given.
     */
    val proceedWithoutSecuring: LiveData<ButtonData?> = MutableLiveData(
        if (cardReCacheModel.zCard.cardCvvDetails?.bottomButton !=
            null
        ) {
            cardReCacheModel.zCard.cardCvvDetails!!.bottomButton
        } else {
            null
        },
    )

    val bottomContainerLD: LiveData<BottomContainer?> = MutableLiveData(
        if (cardReCacheModel.zCard.cardCvvDetails != null) {
            cardReCacheModel.zCard.cardCvvDetails!!.bottomContainer
        } else {
            null
        },
    )

    /**
     * Switched only by loadingState and loadedState.
     */
    private val _isProceedLoading = MutableLiveData(false)
    val isProceedLoading: LiveData<Boolean> = _isProceedLoading

    companion object {
        /** Hands an observed value on to the observer's callback (ObserverDispatcherV1 kind 26). */
        @JvmStatic
        fun <T> dispatchToObserver(value: T, callback: (T) -> Unit) = callback(value)

        /**
         * One recache network state as a result, as [result] maps it: LOADING gives null, SUCCESS
         * the server's answer (or starts verification in the tokenisation flow), ERROR the generic
         * failure.
         */
        @JvmStatic
        fun mapResponse(viewModel: CardCVVViewModel, resource: NetworkResource<*>): ReCacheCVVResult? =
            when (resource.status) {
                NetworkResource.Status.LOADING -> {
                    viewModel.loadingState()
                    null
                }
                NetworkResource.Status.SUCCESS -> {
                    if (viewModel.cardReCacheModel.isTokenisationFlow) {
                        viewModel.startTokenisationFlow()
                        ReCacheCVVResult.Success(shouldFinishActivity = false)
                    } else {
                        viewModel.loadedState()
                        viewModel.handleResponseReceived(resource.data as CardRecacheResponse)
                    }
                }
                NetworkResource.Status.ERROR -> {
                    track("SDKRecacheFailure")
                    viewModel.loadedState()
                    viewModel.handleError()
                }
            }

        private const val CVV_TEXT_KEY = "cvv_text_key"
    }

    /**
     * Read once from the card; the same cvvLength gates isProceedEnabled.
     */
    val maxCVVLength: LiveData<Int> = MutableLiveData(cardReCacheModel.zCard.cvvLength)
    /**
     * Held only in memory, so the typed CVV is not kept in saved state; it starts with no value
     * until the view writes one.
     */
    val cvvText: MutableLiveData<String> = MutableLiveData()

    // enabled once the entered CVV has the card's CVV length
    private val _isProceedEnabled: MediatorLiveData<Boolean> =
        MediatorLiveData<Boolean>().apply {
            // True only on an exact length match: with cvvLength 3, "12" gives false and "123"
            // gives true.
            MediatorSources.addSource(this, cvvText) {
                value = it.length == cardReCacheModel.zCard.cvvLength
            }
        }

    val isProceedEnabled: LiveData<Boolean> = _isProceedEnabled

    // Consent Handling
    // holds whether consent is given; decides whether a consent popup should show
    var consentIsChecked = MutableLiveData(
        if (cardReCacheModel.zCard.cardCvvDetails !=
            null &&
            cardReCacheModel.zCard.cardCvvDetails?.cardConsentToken != null
        ) {
            // A null pretick counts as not ticked.
            cardReCacheModel.zCard.cardCvvDetails!!.cardConsentToken!!.pretick ?: false
        } else {
            false
        },
    )

    /**
     * Logs whether the consent box started ticked ("1" or "0") for this card, but only when a
     * consent token exists.
     */
    init {
        if (cardReCacheModel.zCard.cardCvvDetails != null &&
            cardReCacheModel.zCard.cardCvvDetails?.cardConsentToken != null
        ) {
            track(
                "SDKCardConsentPretickShown",
                if (cardReCacheModel.zCard.cardCvvDetails?.cardConsentToken
                        ?.pretick != null &&
                    cardReCacheModel.zCard.cardCvvDetails?.cardConsentToken
                        ?.pretick == true
                ) {
                    "1"
                } else {
                    "0"
                },
                cardReCacheModel.zCard.cardId.toString(),
            )
        }
    }

    /**
     * Ignores any server detail and always returns the generic resource message.
     */
    private fun handleError(): ReCacheCVVResult {
        return ReCacheCVVResult.Failed(message = res.getString(R.string.payments_generic_error_message))
    }

    private fun handleReCacheSuccessful(): ReCacheCVVResult {
        return ReCacheCVVResult.Success()
    }

    /**
     * Only the exact status "success" counts; any other value, including null, fails with the
     * server message, or with empty text if there is none.
     */
    private fun handleResponseReceived(cardReCacheResponse: CardRecacheResponse): ReCacheCVVResult {
        return if (cardReCacheResponse.status == "success") {
            track("SDKRecacheSuccess")
            handleReCacheSuccessful()
        } else {
            track(
                "SDKRecacheFailure",
                cardReCacheResponse.message,
            )
            ReCacheCVVResult.Failed(cardReCacheResponse.message ?: "")
        }
    }

    /**
     * Re-enables proceed whatever the current CVV length; the next cvvText change recomputes it
     * from the length.
     */
    private fun loadedState() {
        _isProceedLoading.value = false
        _isProceedEnabled.value = true
    }

    /**
     * Disables proceed so the request cannot be sent twice while one is in flight.
     */
    private fun loadingState() {
        _isProceedLoading.value = true
        _isProceedEnabled.value = false
    }

    /*
       CONSENT
     */
    fun checkIfPopupShow(): Boolean {
        // True only when details exist and showPopUp is exactly true; a null flag gives false.
        return cardReCacheModel.zCard.cardCvvDetails !=
            null &&
            cardReCacheModel.zCard.cardCvvDetails?.showPopUp == true
    }

    /**
     * Sends the current cvvText; if nothing has been written, toString() turns the null value into
     * the text "null".
     */
    fun proceed() {
        track(
            "SDKEnterCVVSubmitTapped",
            cardReCacheModel.zCard?.cardId?.toString() ?: "",
            source = cardReCacheModel.source,
        )
        repo.reCacheCVV(
            CardRecacheRequest(
                zomatoToken = cardReCacheModel.zCard.cardToken,
                cvv = cvvText.value.toString(),
            ),
        )
        // The consent value is logged after the request is started, and only when the card carries
        // a consent token.
        if (cardReCacheModel.zCard.cardCvvDetails !=
            null &&
            cardReCacheModel.zCard.cardCvvDetails?.cardConsentToken != null
        ) {
            track(
                "SDKCardConsentTaken",
                if (consentIsChecked.value == true) {
                    "1"
                } else {
                    "0"
                },
                cardReCacheModel.zCard.let { it.cardId.toString() },
            )
        }
    }

    /**
     * Sends the request unless consent is false, showPopUp is true and a popup object exists; in
     * that case it posts the popup and returns without sending. For example, with the bottom
     * button shown, consent is forced true, the popup is skipped and the request goes out.
     */
    fun proceedButtonClicked() {
        if (proceedWithoutSecuring.value != null) {
            // Set consent as true, if "proceed without securing" is shown
            consentIsChecked.value = true
        }

        if (consentIsChecked.value == false && cardReCacheModel.zCard.cardCvvDetails !=
            null
        ) {
            if (cardReCacheModel.zCard.cardCvvDetails?.showPopUp == true) {
                if (cardReCacheModel.zCard.cardCvvDetails!!.consentPopUpObject != null) {
                    consentPopUp.value =
                        cardReCacheModel.zCard.cardCvvDetails!!.consentPopUpObject
                    return
                }
            }
        }
        proceed()
    }

    /**
     * Clears consent, then either posts the consent popup and stops, or sends the request with
     * consent false; the popup needs both showPopUp true and a popup object.
     */
    fun proceedWithoutSecuring() {
        consentIsChecked.value = false
        if (cardReCacheModel.zCard?.cardCvvDetails?.showPopUp == true) {
            if (cardReCacheModel.zCard.cardCvvDetails!!.consentPopUpObject != null) {
                consentPopUp.value = cardReCacheModel.zCard.cardCvvDetails!!.consentPopUpObject
                return
            }
        }
        consentIsChecked.value = false
        proceed()
    }

    /**
     * A null shouldSendConsent flag, or absent details, gives false.
     */
    fun shouldSendConsent(): Boolean {
        return cardReCacheModel.zCard.cardCvvDetails !=
            null &&
            cardReCacheModel.zCard.cardCvvDetails?.shouldSendConsent == true
    }

    // fire verify if it was tokenisation Flow
    fun startTokenisationFlow() {
        // Loading is set before verifyCard, so proceed stays disabled until verifyCardResult
        // reports ERROR or the screen acts on SUCCESS.
        loadingState()
        repo.verifyCard(cardReCacheModel.zCard, cardReCacheModel.verifyFlowType)
    }
}
