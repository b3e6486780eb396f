/*
 * Drives a payment-options screen. It builds form-encoded requests for payment methods, wallets,
 * flag data, UPI IDs, bank preferences and removals, and sends them through a
 * PaymentOptionsRepository. It then turns the repository's LiveData results into UI state. During
 * init every repository result is wired as a source of the MediatorLiveData behind curatedListLD,
 * so results are handled only while that list has an active observer. A PaymentOptionsListCurator
 * keeps the phone, country code and flag, and builds each new list from the current one; most
 * successful mutations call fetchData again so the list is rebuilt from server data.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.NetworkResource
import com.zomato.lifecycle.addLDSrc

import java.util.Locale

import okhttp3.FormBody

import org.json.JSONArray

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.request.CardDeleteRequest
import payments.zomato.paymentkit.cards.utils.ZCardUtils
import payments.zomato.paymentkit.common.PaymentHeaders
import payments.zomato.paymentkit.models.WarningBanner
import payments.zomato.paymentkit.paymentmethodsv2.Utils.ActionDataWrapper
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentMethodViewItem
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentOptionsListCurator
import payments.zomato.paymentkit.paymentmethodsv2.response.GetPaymentMethodsV3
import payments.zomato.paymentkit.paymentmethodsv2.response.Header
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.tracking.track

/**
 * The page type decides whether requests carry the settings-page flag and what a successful UPI ID
 * add does. The request object supplies every field of the payment-methods call.
 */
class PaymentOptionsViewModel(private val page: PaymentOptionsPageType, private val paymentMethodRequest: PaymentMethodRequest, private val app: Application): AndroidViewModel(app) {

    /**
     * The repository owns all the result LiveData read below, so the aliases that follow stay the
     * same objects for this view model's lifetime.
     */
    private val repo = PaymentOptionsRepository()
    private val paymentOptionsListCurator = PaymentOptionsListCurator(page, app)

    /**
     * The last value of these two results is read again by expandSection and shrinkSection, not
     * only by their observers.
     */
    private val responsePaymentOptionsLD = repo.responsePaymentOptionsLD
    private val responseAllWalletsLD = repo.responseAllWalletsLD
    private val responseRemoveVPALD = repo.responseRemoveVPALD
    private val responseRemoveWalletLD = repo.responseRemoveWalletLD
    private val responsePaymentPrefOverrideLD = repo.responsePaymentPrefOverrideLD
    private val responseRemoveCardLD = repo.responseRemoveCardLD

    /**
     * Header and banner are posted from the payment-methods success branch and exposed mutably
     * through getHeaderLD and getWarningBannerLD.
     */
    internal val headerLD = MutableLiveData<Header>()
    internal val warningBannerLD = MutableLiveData<WarningBanner>()

    /**
     * True while a request is in flight, false after an error. dataLoadedState leaves this flag
     * unchanged and only hides the overlay.
     */
    private val _loadingOrErrorStateLD = MutableLiveData<Boolean>()
    val loadingOrErrorStateLD: LiveData<Boolean> = _loadingOrErrorStateLD

    private val _overlayVisibilityStateLD = MutableLiveData<Boolean>()
    val overlayVisibilityStateLD: LiveData<Boolean> = _overlayVisibilityStateLD

    /**
     * Single owner of the rendered list; every handler that changes it reads the current value and
     * sets a curated copy, so handlers that find it null skip their update.
     */
    private val _curatedListLD = MediatorLiveData<List<PaymentMethodViewItem>>()
    val curatedListLD: LiveData<List<PaymentMethodViewItem>> = _curatedListLD

    /**
     * A single-shot event, so a navigation action is meant to be delivered once rather than
     * replayed.
     */
    private val _navigate = SingleLiveEvent<ActionDataWrapper>()
    val navigate: LiveData<ActionDataWrapper> = _navigate

    private val _toastMessage = MutableLiveData<String>()
    val toastMessage: LiveData<String> = _toastMessage

    /**
     * The curator gets its phone number before any observer is registered. Registering observers
     * sends no request; fetchInitialData must be called to start loading.
     */
    init {
        setupListCurator()

        observerLDForGetPaymentMethods()
        observerLDForGetAllWallets()
        observerLDForRemoveVPA()
        observerLDForRemoveWallet()
        observerLDForPaymentPredOverride()
        observerLDForRemoveCard()
        observerLDForVPA()
        observerLDForFlagData()
    }

    /**
     * Hides the overlay but leaves the loading flag as it was, so a later error or loading state
     * sets it again.
     */
    private fun dataLoadedState() {
        _overlayVisibilityStateLD.setValue(false)
    }

    /**
     * Keeps the overlay shown and clears the loading flag, so the overlay stays up with no loading
     * indicator while the error state is displayed.
     */
    private fun displayErrorState() {
        _overlayVisibilityStateLD.setValue(true)
        _loadingOrErrorStateLD.setValue(false)
    }

    private fun fetchFlagData() {
        repo.fetchFlagData()
    }

    private fun fetchWalletsFromNetwork() {
        repo.fetchAllWallets(makeGetAllWalletsRequest())
    }

    /**
     * Flattens every section's items into the cards they hold, skipping items without a card. A
     * null response or null sections gives an empty list, so tracking still runs with empty id and
     * status lists.
     */
    private fun getCardsList(response: GetPaymentMethodsV3?): List<ZCard> {
        val list = arrayListOf<ZCard>()
        response?.sections?.forEach { section ->
            section.sectionData?.forEach { item ->
                item.card?.let { list.add(it) }
            }
        }
        return list
    }

    /**
     * Used by every request type, so any call in flight shows the loading overlay over the whole
     * list.
     */
    private fun loadingState() {
        _loadingOrErrorStateLD.setValue(true)
        _overlayVisibilityStateLD.setValue(true)
    }

    /**
     * The wallets request is empty on the SELECT page; on MANAGE it carries
     * payment_settings_page=1, matching the payment-methods request.
     */
    private fun makeGetAllWalletsRequest(): FormBody {
        return FormBody.Builder().apply {

            if(page == PaymentOptionsPageType.MANAGE)
                PaymentHandler.addToForm(this, "payment_settings_page", "1")
        }.build()
    }

    /**
     * Copies every request field into the form through PaymentHandler.addToForm, then adds the
     * optional fields only when present.
     */
    private fun makeGetPaymentOptionsRequest(): FormBody {
        return FormBody.Builder().apply {

            PaymentHandler.addToForm(this, "amount", paymentMethodRequest.amount)
            PaymentHandler.addToForm(this, "price_text", paymentMethodRequest.priceText)
            PaymentHandler.addToForm(this, "city_id", paymentMethodRequest.cityId)
            PaymentHandler.addToForm(this, "phone", paymentMethodRequest.phone)
            PaymentHandler.addToForm(this, "subscription_support", paymentMethodRequest.subscriptionSupport)
            PaymentHandler.addToForm(this, "user_data", paymentMethodRequest.userData)
            PaymentHandler.addToForm(this, "additional_params", paymentMethodRequest.additionalParams)
            PaymentHandler.addToForm(this, "online_payments_flag", paymentMethodRequest.onlinePaymentsFlag)

            // An empty feature list is left out entirely; a list such as ["a","b"] is sent as the
            // JSON array text ["a","b"].
            paymentMethodRequest.businessS2SFeatures?.takeIf { it.isNotEmpty() }?.let { PaymentHandler.addToForm(this, "business_s2s_features", JSONArray(it).toString()) }
            // These two optional flags go through toInt() and are sent as integer text; when null
            // the field is not added.
            paymentMethodRequest.mandateRegistration?.let { PaymentHandler.addToForm(this, "mandate_registration", it.toInt().toString()) }
            paymentMethodRequest.showWarningBanner?.let { PaymentHandler.addToForm(this, "show_warning_banner", it.toInt().toString()) }

            if(page == PaymentOptionsPageType.MANAGE)
                PaymentHandler.addToForm(this, "payment_settings_page", "1")
        }.build()
    }

    /**
     * One builder for both adding and removing a bank preference; prefStatus is "add" from addBank
     * and "remove" from removeBank.
     */
    private fun makePaymentPrefOverrideRequest(id: String?, bankType: String?, prefStatus: String?): FormBody {
        return FormBody.Builder().apply {
            PaymentHandler.addToForm(this, "payment_method_id", id)
            PaymentHandler.addToForm(this, "payment_method_type", bankType)
            PaymentHandler.addToForm(this, "pref_status", prefStatus)
        }.build()
    }

    private fun makeRemoveVPARequest(vpaId: String?): FormBody {
        return FormBody.Builder().apply {
            PaymentHandler.addToForm(this, "vpa_id", vpaId)
        }.build()
    }

    private fun makeRemoveWalletRequest(walletId: String?): FormBody {
        return FormBody.Builder().apply {
            PaymentHandler.addToForm(this, "wallet_id", walletId)
        }.build()
    }

    /**
     * Stores the country code and flag on the curator even when no list exists yet. The current
     * list is patched only if one has already been set.
     */
    private fun observerLDForFlagData() {
        _curatedListLD.addLDSrc(repo.responseFlagDataLD) {
            it.data?.responseContainer?.let { response ->

                paymentOptionsListCurator.apply {
                    countryCode = response.countryISDCode
                    countryFlag = response.countryFlag
                }

                (curatedListLD.value)?.let{ currentList ->
                    _curatedListLD.setValue(paymentOptionsListCurator.curateNewListWithCountryData(currentList, response.countryISDCode, response.countryFlag))
                }
            }
        }
    }

    /**
     * Wallet results only patch an existing list: loading shows a refresh loader, error hides it,
     * success merges the wallet data. With no list yet, each status is ignored.
     */
    private fun observerLDForGetAllWallets() {
        _curatedListLD.addLDSrc(responseAllWalletsLD) { resource ->
            when (resource.status) {
                NetworkResource.Status.SUCCESS -> {
                    curatedListLD.value?.let {
                        _curatedListLD.setValue(paymentOptionsListCurator.curateNewListWithRefreshedWallets(it, resource.data))
                    }
                }
                NetworkResource.Status.ERROR -> {
                    curatedListLD.value?.let {
                        _curatedListLD.setValue(paymentOptionsListCurator.curateNewListWithRefreshLoader(it, false))
                    }
                }
                NetworkResource.Status.LOADING -> {
                    curatedListLD.value?.let {
                        _curatedListLD.setValue(paymentOptionsListCurator.curateNewListWithRefreshLoader(it, true))
                    }
                }
            }
        }
    }

    /**
     * Main load handler. On success it sets the curated list before calling
     * fetchWalletsFromNetwork, so the wallet observer finds a list to patch when its result
     * arrives.
     */
    private fun observerLDForGetPaymentMethods() {
        _curatedListLD.addLDSrc(responsePaymentOptionsLD) { resource ->
            when (resource.status) {
                NetworkResource.Status.SUCCESS -> {
                    dataLoadedState()

                    // Header and banner use postValue while the list uses setValue, so they may
                    // reach observers after the list.
                    resource.data?.responseContainer?.let { container ->
                        headerLD.postValue(container.header)
                        warningBannerLD.postValue(container.warningBanner)
                    }

                    // A null data payload sets the list to null, which later makes the wallet,
                    // flag, expand and shrink handlers skip their updates.
                    _curatedListLD.setValue(resource.data?.let { response -> this.paymentOptionsListCurator.curateList(response) })

                    fetchWalletsFromNetwork()

                    // Card ids and statuses from every section are tracked with the page type each
                    // time the page loads successfully.
                    getCardsList(
                        resource.data?.responseContainer
                    ).let { list ->
                        track(
                            "SDKPaymentPageLoaded",
                            ZCardUtils.getCardIdList(list),
                            ZCardUtils.getCardStatusList(list),
                            PaymentOptionsActivity.getVarFromPageType(page)
                        )
                    }
                }
                NetworkResource.Status.ERROR -> {
                    displayErrorState()
                }
                NetworkResource.Status.LOADING -> {
                    loadingState()
                }
            }
        }
    }

    /**
     * A missing response container shows the generic error toast and then takes the else branch,
     * which adds nothing because the message is null.
     */
    private fun observerLDForPaymentPredOverride() {
        _curatedListLD.addLDSrc(responsePaymentPrefOverrideLD) { resource ->
            when (resource.status) {
                NetworkResource.Status.SUCCESS -> {
                    dataLoadedState()
                    val response = resource.data?.responseContainer
                    if (response == null) {
                        _toastMessage.setValue(app.getString(R.string.payments_error_message))
                    }
                    // Only status "success" refetches the payment methods. Any other status just
                    // shows the server message if there is one.
                    if ("success" == response?.status) {
                        fetchData()
                        response?.message?.let {
                            _toastMessage.setValue(it)
                        }
                    } else {
                        response?.message?.let {
                            _toastMessage.setValue(it)
                        }
                    }
                }
                NetworkResource.Status.ERROR -> {
                    dataLoadedState()
                    _toastMessage.setValue(app.getString(R.string.payments_error_message))
                }
                NetworkResource.Status.LOADING -> {
                    loadingState()
                }
            }
        }
    }

    /**
     * Three outcomes on success: "success" tracks, shows the message and refetches; "failed"
     * tracks with the message and shows it; any other status, including a missing one, shows the
     * fixed remove-card failure text.
     */
    private fun observerLDForRemoveCard() {
        _curatedListLD.addLDSrc(responseRemoveCardLD) { resource ->
            when (resource.status) {
                NetworkResource.Status.SUCCESS -> {
                    dataLoadedState()
                    val message = resource.data?.responseContainer?.message
                    val status = resource.data?.responseContainer?.status

                    if ("success" == status) {
                        track("SDKRemoveCardSuccess")
                        if (message != null) {
                            _toastMessage.setValue(message)
                        }
                        fetchData()
                    } else if ("failed" == status) {
                        track("SDKRemoveCardFailure", message)
                        if (message != null) {
                            _toastMessage.setValue(message)
                        }
                    } else {
                        _toastMessage.setValue(app.getString(R.string.payments_failed_to_remove_card))
                    }
                }
                NetworkResource.Status.ERROR -> {
                    track("SDKRemoveCardFailure")
                    dataLoadedState()
                    _toastMessage.setValue(app.getString(R.string.payments_failed_to_remove_card))
                }
                NetworkResource.Status.LOADING -> {
                    loadingState()
                }
            }
        }
    }

    /**
     * A successful removal shows no toast; the refetch that follows is the only visible result.
     */
    private fun observerLDForRemoveVPA() {
        _curatedListLD.addLDSrc(responseRemoveVPALD) { resource ->
            when (resource.status) {
                NetworkResource.Status.SUCCESS -> {
                    track("SDKRemoveVpaSuccess")
                    dataLoadedState()
                    fetchData()
                }

                NetworkResource.Status.ERROR -> {
                    dataLoadedState()
                    track("SDKRemoveVpaFailure")
                    _toastMessage.setValue(app.getString(R.string.payments_failed_to_remove_vpa))
                }

                NetworkResource.Status.LOADING -> {
                    loadingState()
                }
            }
        }
    }

    /**
     * Same flow as the UPI ID removal: success tracks and refetches, error tracks and shows the
     * fixed wallet failure text.
     */
    private fun observerLDForRemoveWallet() {
        _curatedListLD.addLDSrc(responseRemoveWalletLD) { resource ->
            when (resource.status) {
                NetworkResource.Status.SUCCESS -> {
                    track("SDKRemoveWalletSuccess")
                    dataLoadedState()
                    fetchData()
                }

                NetworkResource.Status.ERROR -> {
                    track("SDKRemoveWalletFailure")
                    dataLoadedState()
                    _toastMessage.setValue(app.getString(R.string.payments_failed_to_remove_wallet))
                }

                NetworkResource.Status.LOADING -> {
                    loadingState()
                }
            }
        }
    }

    /**
     * Success needs status "success" and a non-null upiCollect. Then MANAGE refetches the list,
     * SELECT sends an ADD_VPA navigation carrying the upiCollect data, and any other page does
     * nothing.
     */
    private fun observerLDForVPA() {
        _curatedListLD.addLDSrc(repo.responseAddVPALD) { resource ->
            when (resource.status) {
                NetworkResource.Status.SUCCESS -> {
                    dataLoadedState()

                    val response = resource.data?.responseContainer

                    if (response != null && "success" == response.status && response.upiCollect != null) {
                        track("SDKAddVpaSuccess")

                        val upiCollect = response.upiCollect
                        when (page) {
                            PaymentOptionsPageType.MANAGE -> {
                                fetchData()
                            }
                            PaymentOptionsPageType.SELECT -> {
                                _navigate.setValue(ActionDataWrapper(Actions.ADD_VPA, upiCollect))
                            }
                            else -> {}
                        }
                    } else {
                        // Falls back to the fixed add-UPI failure text when the server gives no
                        // message, then tracks the failure in either case.
                        response?.message?.let {
                            _toastMessage.setValue(it)
                        } ?: _toastMessage.setValue(app.getString(R.string.payments_failed_to_add_upi_id))
                        track("SDKAddVpaFailure")
                    }
                }
                NetworkResource.Status.ERROR -> {
                    dataLoadedState()
                    _toastMessage.setValue(app.getString(R.string.payments_failed_to_add_upi_id))
                    track("SDKAddVpaFailure")
                }
                NetworkResource.Status.LOADING -> {
                    loadingState()
                }
            }
        }
    }

    /**
     * Example: removeCard(42) builds a request with cardID 42 and sends the form field card_id=42.
     */
    private fun prepareCardDeleteBody(cardDeleteRequest: CardDeleteRequest): FormBody {
        return FormBody.Builder().apply {
            add("card_id", cardDeleteRequest.cardID.toString())
        }.build()
    }

    private fun setupListCurator() {
        paymentOptionsListCurator.phoneNumber = paymentMethodRequest.phone
    }

    /**
     * A null bank sends nothing; otherwise the bank id is sent as text with pref_status "add".
     */
    fun addBank(bank: ZBank?, bankType: String) {
        bank?.run {
            repo.makePaymentPrefOverride(
                makePaymentPrefOverrideRequest(this.id.toString(), bankType, "add")
            )
        }
    }

    /**
     * The UPI ID is lowercased with a fixed English locale, so "Name@Bank" is sent as "name@bank"
     * whatever the device language. A null value sends nothing.
     */
    fun addVpa(vpa: String?) {
        vpa?.run {
            val formBuilder = FormBody.Builder()
            PaymentHandler.addToForm(
                formBuilder,
                "vpa",
                this.lowercase(Locale.ENGLISH)
            )
            repo.addVPA(formBuilder.build())
        }
    }

    /**
     * Rebuilds from the sections of the last payment-methods response, then merges the last wallet
     * result again so wallet data is kept across the rebuild.
     */
    fun expandSection(sectionId: Long) {
        curatedListLD.value?.let { currentList ->
            val result = paymentOptionsListCurator.expandSection(
                sectionId,
                currentList,
                responsePaymentOptionsLD.value?.data?.responseContainer?.sections
            )

            _curatedListLD.setValue(paymentOptionsListCurator.curateNewListWithRefreshedWallets(result, responseAllWalletsLD.value?.data))
        }
    }

    /**
     * Refetches the payment methods with payment-specific headers; the observer then resets the
     * list and starts a new wallet fetch.
     */
    fun fetchData() {
        repo.fetchPaymentMethods(makeGetPaymentOptionsRequest(), PaymentHeaders.getPaymentSpecificHeaders(app))
    }

    /**
     * Payment methods and flag data are requested one after the other, and their results may
     * arrive in either order, which is why the flag handler keeps its values on the curator.
     */
    fun fetchInitialData() {
        fetchData()
        fetchFlagData()
    }

    /**
     * A null action or an unknown action string does nothing. Credit-ledger and credit-line
     * actions navigate without the option; the rest pass it along.
     */
    fun handlePaymentOptionClick(paymentOption: PaymentOption) {
        paymentOption.action?.let { action ->
            when (action) {
                "show_credits_ledger" -> _navigate.setValue(ActionDataWrapper(Actions.SHOW_CREDITS_LEDGER, null))
                "add_card" -> _navigate.setValue(ActionDataWrapper(Actions.ADD_CARD, paymentOption))
                "link_wallet" -> _navigate.setValue(ActionDataWrapper(Actions.LINK_WALLET, paymentOption))
                "select" -> _navigate.setValue(ActionDataWrapper(Actions.SELECT, paymentOption))
                "show_banks" -> _navigate.setValue(ActionDataWrapper(Actions.SHOW_BANKS, paymentOption))
                "credit_line_create_wallet" -> _navigate.setValue(ActionDataWrapper(Actions.CREDIT_LINE_CREATE_WALLET, null))
                else -> {}
            }
        }
    }

    /**
     * Sends the option's entered text with the option so the next screen receives what the user
     * typed.
     */
    fun handleWalletLink(expandablePaymentOption: ExpandablePaymentOption) {
        _navigate.setValue(ActionDataWrapper(Actions.LINK_WALLET, expandablePaymentOption, expandablePaymentOption.inputText))
    }

    fun removeBank(bankId: Long, bankType: String) {
        repo.makePaymentPrefOverride(makePaymentPrefOverrideRequest(bankId.toString(), bankType, "remove"))
    }

    fun removeCard(id: Long) {
        repo.removeCard(prepareCardDeleteBody(CardDeleteRequest(id.toInt())))
    }

    fun removeVPA(vpaId: Long) {
        repo.removeVPA(makeRemoveVPARequest(vpaId.toString()))
    }

    fun removeWallet(id: Long) {
        repo.removeWallet(makeRemoveWalletRequest(id.toString()))
    }

    /**
     * Mirror of expandSection: collapses the section from the last response's sections and merges
     * the last wallet result back in.
     */
    fun shrinkSection(sectionId: Long) {
        curatedListLD.value?.let { currentList ->
            val result = paymentOptionsListCurator.shrinkSection(
                sectionId,
                currentList,
                responsePaymentOptionsLD.value?.data?.responseContainer?.sections

            )
            _curatedListLD.setValue(paymentOptionsListCurator.curateNewListWithRefreshedWallets(result, responseAllWalletsLD.value?.data))
        }
    }

    fun getPage(): PaymentOptionsPageType = page

    fun getPaymentMethodRequest(): PaymentMethodRequest = paymentMethodRequest

    fun getHeaderLD(): MutableLiveData<Header> = headerLD

    fun getWarningBannerLD(): MutableLiveData<WarningBanner> = warningBannerLD

    fun getApp(): Application = app

    /**
     * Each helper only calls the given callback with the given value and returns the callback's
     * result.
     */
    companion object {
        /** Hands an observed value on to the observer's callback (ObserverDispatcherV1 kind 28). */
        @JvmStatic
        fun <T> invokeAddVpaObserver(value: T, callback: (T) -> Unit) = callback(value)

        /** Hands an observed value on to the observer's callback (ObserverDispatcherV1, other kinds). */
        @JvmStatic
        fun <T> invokeFlagDataObserver(value: T, callback: (T) -> Unit) = callback(value)

        /** Hands an observed value on to the observer's callback (ObserverDispatcherV2 kind 23). */
        @JvmStatic
        fun <T> invokeAllWalletsObserver(value: T, callback: (T) -> Unit) = callback(value)

        /** Hands an observed value on to the observer's callback (ObserverDispatcherV2 kind 24). */
        @JvmStatic
        fun <T> invokePaymentPrefOverrideObserver(value: T, callback: (T) -> Unit) = callback(value)

        /** Hands an observed value on to the observer's callback (CallbackChangeObserver kind 22). */
        @JvmStatic
        fun <T> invokePaymentMethodsObserver(value: T, callback: (T) -> Unit) = callback(value)

        /** Hands an observed value on to the observer's callback (CallbackChangeObserver kind 23). */
        @JvmStatic
        fun <T> invokeRemoveCardObserver(value: T, callback: (T) -> Unit) = callback(value)
    }
}
