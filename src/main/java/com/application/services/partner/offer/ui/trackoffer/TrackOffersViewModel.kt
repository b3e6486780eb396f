/*
 * Holds the track offers screen state and runs two network flows: loading the offer list page by
 * page, and stopping an offer after OTP verification. getTrackOffers builds query params from the
 * offset, the selected filter and queryParams. It curates the response into list items on
 * trackOffersListLive and keeps offset, hasMoreOffers, filter and dialog state for the next call.
 * The OTP flow reads rateCardId, promoConstruct and txnId, so they must be set before
 * onOtpSubmitted runs; its outcome goes to events, and the stop response goes to offers.
 */
package com.application.services.partner.offer.ui.trackoffer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterCategoryItem
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.offer.data.OffersRepository
import com.application.services.partner.offer.model.OfferCRUDResponse
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrackOffersViewModel(
    private val offersRepository: OffersRepository,
    val trackOffersCurator: TrackOffersCurator,
    otpRepo: GenericOtpVerificationRepo,
) : OtpViewModel(otpRepo) {

    /**
     * Filter category used by the next load; each response that carries filters replaces it with
     * its first category.
     */
    var selectedFilterCategory: FilterCategoryItem? = null
    /**
     * A filter value chosen before the next load; once a response with filters arrives, it wins
     * over selectedFilterValue and is then cleared.
     */
    var pendingFilterValue: String? = null
    var selectedFilterValue: String? = null
    var dialogData: DialogData? = null
    var rateCardId: String? = null
    var txnId: String? = null
    var promoConstruct: String? = null
    /**
     * The running list load; each getTrackOffers cancels it, so only the newest load publishes.
     */
    var loadJob: Job? = null
    /**
     * True when the last page came back with at least the limit of 10 items, so another page may
     * exist.
     */
    var hasMoreOffers = false
    /**
     * Offset sent with the next request; any load not in LOAD_MORE state resets it to 0.
     */
    var offset = 0
    var loadState = LoadState.NORMAL

    /** The current list load as the list observer reads it (see TrackOffersPageState). */
    val pageState: TrackOffersPageState
        get() = TrackOffersPageState.of(loadState)

    /** The offer the OTP flow stopped last (its rate card), for the stop-success event. */
    val offerId: String?
        get() = rateCardId

    private val _offersData = MutableLiveData<OfferCRUDResponse>()
    val offers: LiveData<OfferCRUDResponse> = _offersData

    private val _trackOffersList = MutableLiveData<Resource<List<ListItem>>>()
    val trackOffersListLive: LiveData<Resource<List<ListItem>>> = _trackOffersList

    private val _offerCount = MutableLiveData(0)
    val offerCountLive: LiveData<Int> = _offerCount

    var filterCategoryMap: MutableMap<FilterCategory, List<FilterTypeItem>> = mutableMapOf()
    var queryParams: Map<String?, String?>? = emptyMap()

    /**
     * One stream for OTP progress: loading, then the success or error message of stopOffer.
     * requestOtp returns this same stream.
     */
    private val _events = LiveEvent<Resource<String>>()
    val events: LiveData<Resource<String>> = _events

    override fun getOtpReference(): String = "3"

    override fun getExtraParams(): HashMap<String, Any> = hashMapOf(
        "promo_construct" to promoConstruct.nullToEmpty(),
    )

    override fun getActionTitle(): String? = txnId

    override fun requestOtp(): LiveData<Resource<String>> = _events

    /**
     * On success, the message is published on events before the full response goes to offers.
     */
    override fun onOtpSubmitted(otp: String) {
        viewModelScope.launch {
            _events.value = Resource.loading()
            val params: HashMap<String, Any> = hashMapOf(
                "otp" to otp,
                "txn_id" to txnId.nullToEmpty(),
                "ratecard_id" to rateCardId.nullToEmpty(),
                "promo_construct" to promoConstruct.nullToEmpty(),
            )
            offersRepository.stopOffer(params)
                .onSuccess {
                    _events.value = Resource.success(it.message)
                    _offersData.value = it
                }
                .onFailure {
                    _events.value = Resource.error(it.message)
                }
        }
    }

    fun getTrackOffers() {
        loadJob?.cancel()
        if (loadState != LoadState.LOAD_MORE) offset = 0

        loadJob = viewModelScope.launch {
            // Loading carries the items already shown, so the list does not blank while a page
            // loads.
            _trackOffersList.value = Resource.loading(_trackOffersList.value?.data)

            val params = hashMapOf<String, String>(
                "offset" to offset.toString(),
                "limit" to "10",
                selectedFilterCategory?.key.nullToEmpty() to selectedFilterValue.nullToEmpty(),
            )
            // Extra params are merged after the base ones, so a non-blank pair can overwrite
            // offset, limit or the filter key; pairs with a null or blank key or value are
            // skipped.
            for ((k, v) in queryParams.orEmpty()) {
                if (!k.isNullOrBlank() && !v.isNullOrBlank()) params[k.nullToEmpty()] = v.nullToEmpty()
            }

            offersRepository.getTrackOffers(params).onSuccess { response ->
                val listSize = response.rateCardList?.size ?: 0
                // With the limit of 10, a page of 7 items sets this to false, while exactly 10
                // sets it to true even if nothing follows.
                hasMoreOffers = listSize >= 10

                // A response without a stop dialog keeps the previous one.
                response.stopDialog?.let { dialogData = it }

                response.filters?.let { filters ->
                    val category = filters.firstOrNull()
                    selectedFilterCategory = category
                    // Order of precedence: pending value, then current value, then the first item
                    // of the first category.
                    selectedFilterValue = pendingFilterValue
                        ?: selectedFilterValue
                        ?: category?.filterItems?.firstOrNull()?.value
                    pendingFilterValue = null
                }

                // A response without a count leaves the last count in place.
                response.activeOffersCount?.let { _offerCount.value = it.toInt() }
                val items = mutableListOf<ListItem>()

                // Add snippets
                items += trackOffersCurator.curate(response.snippets)

                // Add track offers
                val filterValue = selectedFilterValue
                // Curation runs on the Default dispatcher, and only ListItem results are appended
                // after the snippets.
                items += withContext(Dispatchers.Default) {
                    CurateTrackOffersAction(response, trackOffersCurator, filterValue.orEmpty())().filterIsInstance<ListItem>()
                }

                // Handle load more
                val finalList = if (loadState == LoadState.LOAD_MORE) {
                    // In LOAD_MORE the page is appended to a copy of the shown list, or stands
                    // alone if nothing is shown yet; any other state replaces the list.
                    _trackOffersList.value?.data?.toMutableList()?.apply {
                        addAll(items)
                    } ?: items
                } else items

                // The offset advances by what arrived, so the next load more starts at 10 after
                // one full page; only once the page is shown, so a load cancelled while its offers
                // were curated leaves the offset where the next load asks for that page again.
                offset += listSize
                _trackOffersList.value = Resource.success(finalList)
                updateConnectionState(_trackOffersList.value?.data.isNullOrEmpty(), false)
            }.onFailure {
                // On failure the shown items stay, alongside the error message.
                _trackOffersList.value = Resource.error(it.message, _trackOffersList.value?.data)
                updateConnectionState(true, true)
            }
        }
    }

    companion object {
    }
}
