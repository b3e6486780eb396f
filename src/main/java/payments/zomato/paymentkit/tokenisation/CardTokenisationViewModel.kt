/*
 * Turns card tokenisation network resources from the repository into screen state. fetchData loads
 * the main screen. Its resource reaches the mediator wired in init, which fans it out to the
 * loading, overlay, list, header, toast and popup LiveData. fetchFullPageOptInData and
 * fetchSecureMyCard send form bodies, and their responses are mapped by `map` into the sealed
 * view-data types. Those types are computed only while something observes result or secureCard.
 */
package payments.zomato.paymentkit.tokenisation

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.zomato.commons.network.NetworkResource
import com.zomato.commons.network.NetworkResource.Status
import com.zomato.lifecycle.addSourceSafely
import java.lang.ref.WeakReference
import okhttp3.FormBody
import payments.zomato.paymentkit.cards.utils.ZCardUtils
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.tracking.track

class CardTokenisationViewModel(
    val weakRefContext: WeakReference<Context?>,
    val initData: TokenisationInitData?
) : ViewModel() {

    /**
     * The repository owns the LiveData that each fetch posts into; this view model only reads
     * them.
     */
    private val repo: CardTokenisationRepository = CardTokenisationRepository()
    /**
     * The curator gets the weak context and builds the list items from a successful response.
     */
    private val cardTokenisationCurator: CardTokenisationCurator =
        CardTokenisationCurator(weakRefContext)

    // get repo data
    private val responsePaymentTokenisationLD =
        repo.responsePaymentTokenisationLD

    /**
     * Set true by loadingState and false by displayErrorState; a successful load does not touch
     * it.
     */
    private val _loadingOrErrorStateLD = MutableLiveData<Boolean>()
    val loadingOrErrorStateLD: LiveData<Boolean> = _loadingOrErrorStateLD

    /**
     * Shown while loading and on error, and hidden only after a response whose status is
     * "success".
     */
    private val _overlayVisibilityStateLD = MutableLiveData<Boolean>()
    val overlayVisibilityStateLD: LiveData<Boolean> = _overlayVisibilityStateLD

    /**
     * A MediatorLiveData, so the repository resource can be attached as a source in init. On
     * success, the curated list is posted here.
     */
    private val _curatedListLD = MediatorLiveData<List<CardTokenisationItem>>()
    val curatedListLD: LiveData<List<CardTokenisationItem>> = _curatedListLD

    private val _headerDataLD = MutableLiveData <HeaderData>()
    val headerDataLD : LiveData <HeaderData> = _headerDataLD

    private val _showToastLD = MutableLiveData<String>()
    val showToastLD: LiveData<String> = _showToastLD

    private val _popupObject = MutableLiveData<Popup>()
    val popupObject: LiveData<Popup> = _popupObject

    /**
     * A SUCCESS with null data becomes an Error, so observers never see a Success without data.
     * For example, SUCCESS with no data and message "m" gives Error("m").
     */
    val result: LiveData<FullPageOptInViewData> =
        repo.responseFullPageOptInTokenisationLD.map { resource: NetworkResource<FullPageOptInData> ->
            val errorMessage = resource.message

            when (resource.status) {
                Status.SUCCESS -> resource.data?.let {
                    FullPageOptInViewData.Success(it)
                } ?: FullPageOptInViewData.Error(errorMessage)

                Status.ERROR -> FullPageOptInViewData.Error(errorMessage)

                Status.LOADING -> FullPageOptInViewData.Loading
            }
        }

    /**
     * Same mapping as result, applied to the secure-my-card resource.
     */
    val secureCard: LiveData<SecureMyCardViewData> =
        repo.responseSecureMyCardLD.map { resource: NetworkResource<AlertBoxDataResponse> ->
            val errorMessage = resource.message

            when (resource.status) {
                Status.SUCCESS -> resource.data?.let {
                    SecureMyCardViewData.Success(it)
                } ?: SecureMyCardViewData.Error(errorMessage)

                Status.ERROR -> SecureMyCardViewData.Error(errorMessage)

                Status.LOADING -> SecureMyCardViewData.Loading
            }
        }
    /**
     * Runs after the property initialisers above, so repo and responsePaymentTokenisationLD are
     * already set when the observer is attached.
     */
    init {
        observerLDForTokenisationData()
    }

    private fun dataLoadedState() {
        _overlayVisibilityStateLD.postValue(false)
    }

    /**
     * Keeps the overlay up but clears the loading flag, so the view can tell an error from
     * loading. The toast and popup are posted only when given, and network ERRORs pass no popup.
     */
    private fun displayErrorState(errorMessage: String?, popUp: Popup? = null) {
        _overlayVisibilityStateLD.postValue(true)
        _loadingOrErrorStateLD.postValue(false)
        if (errorMessage !== null)
            _showToastLD.postValue(errorMessage)
        if (popUp !=null)
            _popupObject.postValue(popUp)
    }

    /**
     * Adds order_id only when both initData and its orderId are non-null; otherwise the body is
     * empty.
     */
    private fun getBuilderForFullPageOptInRequest(): FormBody =
        FormBody.Builder()
            .also { builder ->
                initData?.orderId?.let {
                    builder.add(
                        "order_id", it
                    )
                }
            }
            .build()

    /**
     * Each field is added only when it is non-null, so two nulls give an empty form.
     */
    private fun getBuilderForSecureMyCard(trackId: String? , cardId: String? ): FormBody =
        FormBody.Builder()
            .also { builder ->
                trackId?.let {
                    builder.add("track_id", it)
                }
                cardId?.let {
                    builder.add("card_id", it)
                }
            }
            .build()

    /**
     * Only a status equal to "success" counts as loaded. Any other status, including null, goes to
     * displayErrorState with the response's own message and popup.
     */
    private fun handleResponse(response: CardTokenisationResponse) {
        response.takeIf {
            it.status == "success"
        }?.also {
            dataLoadedState()
            // postValue allows a call from any thread; observers receive the value on the main
            // thread.
            _curatedListLD.postValue(cardTokenisationCurator.curateList(it))
            it.headerData?.let { headerData ->
                _headerDataLD.postValue(headerData)
            }
            // storedCards is null when cardsData or its items are missing.
            val storedCards = it.cardsData?.items?.map { data -> data.card }
            val storedCardIds = ZCardUtils.getCardIdList(storedCards)
            val cardStatusList =
                ZCardUtils.getCardStatusList(it.cardsData?.items?.map { data -> data.card })
            val verificationType = "deeplink"

            // Sent once for each successful load, with the card ids, their statuses and the fixed
            // verification type.
            track(
                "SDKVerificationScreenLoaded",
                storedCardIds,
                cardStatusList,
                var4 = verificationType
            )
        }
            ?: displayErrorState(response.message, response.popup)
    }

    private fun loadingState() {
        _loadingOrErrorStateLD.postValue(true)
        _overlayVisibilityStateLD.postValue(true)
    }

    /**
     * A SUCCESS must carry data: the `!!` throws if it is null.
     */
    private fun observerLDForTokenisationData() {
        _curatedListLD.addSourceSafely(this.responsePaymentTokenisationLD, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> handleResponse(resource.data!!)
                Status.ERROR -> {
                    // Prefers the resource message and falls back to the message in the response
                    // body.
                    val errMsg = resource.message ?: resource.data?.message
                    displayErrorState(errMsg)
                }
                Status.LOADING -> loadingState()
            }
        })
    }


    /**
     * Loading is a single object, so any two Loading values are identical.
     */
    sealed class FullPageOptInViewData {
        class Success(val fullPageOptInData: FullPageOptInData) : FullPageOptInViewData()
        /**
         * The message is kept as a property, so observers can read it back from this Error.
         */
        class Error(val message: String?) : FullPageOptInViewData()
        object Loading : FullPageOptInViewData()
    }

    /**
     * The result arrives through responsePaymentTokenisationLD, which has been observed since
     * init.
     */
    fun fetchData() {
        repo.fetchPaymentTokenisationData(initData)
    }

    /**
     * The response reaches observers of result.
     */
    fun fetchFullPageOptInData() {
        repo.fetchFullPageOptInTokenisationData(getBuilderForFullPageOptInRequest())

    }

    sealed class SecureMyCardViewData {
        class Success(val alertBoxDataResponse: AlertBoxDataResponse) : SecureMyCardViewData()
        class Error(val message: String?) : SecureMyCardViewData()
        object Loading : SecureMyCardViewData()
    }

    /**
     * The response reaches observers of secureCard.
     */
    fun fetchSecureMyCard(trackId: String? , cardId: String?) {
        repo.fetchSecureMyCard(getBuilderForSecureMyCard(trackId , cardId))
    }

    companion object {
        /**
         * The opt-in page's state for [resource], as [result] maps it: a SUCCESS without opt-in data
         * becomes an Error with the resource message.
         */
        @JvmStatic
        fun transformResource(resource: NetworkResource<*>): Any? = when (resource.status) {
            // `as?` gives null for data of another type, so that case also becomes an Error
            // instead of throwing.
            Status.SUCCESS -> (resource.data as? FullPageOptInData)?.let { FullPageOptInViewData.Success(it) }
                ?: FullPageOptInViewData.Error(resource.message)

            Status.ERROR -> FullPageOptInViewData.Error(resource.message)

            Status.LOADING -> FullPageOptInViewData.Loading
        }
    }

}
