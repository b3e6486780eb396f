/*
 * Loads the delivery promos screen through the repository and turns the response into list rows,
 * an optional popup banner and an empty-state code. loadDeliveryPromos first publishes a loading
 * state that keeps the previous rows. On success it either fires unauthorisedEvent for zCode 906,
 * or builds a banner carousel row followed by curated promos or a placeholder. Each popup banner
 * id is posted at most once, tracked in the "dismissed_banners" set of PartnerSettings.
 * updateEmptyState reads _promoItems, so it must run after that value is set.
 */
package com.application.services.partner.promos.viewmodels

import android.net.Uri
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.UnauthorisedData
import com.application.services.partner.promos.curator.CuratorEventData
import com.application.services.partner.promos.models.network.PopupBannerData
import com.application.services.partner.promos.repos.PromosRepository
import com.application.services.partner.promos.viewrenderers.BannerImageRVData
import com.application.services.partner.promos.viewrenderers.CreateFirstPromoRvData
import com.application.services.partner.promos.viewrenderers.PromoRVData
import com.application.services.partner.utils.isNetworkAvailable
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class DeliveryPromoVM(private val promosRepository: PromosRepository) : BaseDeliveryPromoVM(promosRepository) {


    /**
     * Rows wrapped in Resource; the loading and error states carry the previous rows forward so
     * the list does not blank out during a reload or after a failure.
     */
    private val _promoItems = MutableLiveData<Resource<List<ListItem>>>()
    val promoItemsLiveData: LiveData<Resource<List<ListItem>>> = _promoItems
    val promoItems: LiveData<Resource<List<ListItem>>>
        get() = promoItemsLiveData

    private val _bannerLiveData: MutableLiveData<PopupBannerData> = MutableLiveData()
    val bannerLiveData: LiveData<PopupBannerData> = _bannerLiveData


    /**
     * Receives response.authData when the response carries zCode 906; in that case the list stays
     * in its loading state and updateEmptyState is not called.
     */
    val unauthorisedEvent = SingleLiveEvent<UnauthorisedData>()

    fun loadDeliveryPromos() {
        viewModelScope.launch {

            // Keep whatever rows are already shown while the request runs.
            val currentList = _promoItems.value?.data
            _promoItems.value = Resource.loading(currentList)

            val result = promosRepository.getDeliveryPromos(0, null, null, true)

            result.onSuccess { response ->
                if (response.zCode == 906) {
                    unauthorisedEvent.value = response.authData
                } else {
                    val promosData = response.data
                    // The curator tags rows with the "campaign_landing_page" source; a null promos
                    // list is passed through as null.
                    val curatedList = deliveryPromoCurator.curate(
                        "campaign_landing_page", promosData?.deliveryPromosData?.toMutableList()
                    )

                    val banners = promosData?.banners?.toMutableList()?.let { list ->
                        val displayMetrics = AppContextHolder.context.resources.displayMetrics
                        // Carousel banners are 80% of the screen width; for example 1080 px gives
                        // 864 px wide and 486 px high (864 × 0.5625).
                        val givenWidth = (displayMetrics.widthPixels * 0.8f).roundToInt()

                        // Banners without an image are skipped
                        list.mapNotNull { banner ->
                            banner.imageUrl?.takeIf { it.isNotBlank() }?.let { imageUrl ->
                                val deeplink = banner.deeplink
                                // For deeplinks containing "promo-info", the category query
                                // parameter picks the tracking names: "item" gives the dish banner
                                // pair, and any other or missing category gives the create-promo
                                // pair. Any other deeplink gets the default impression name and no
                                // click event.
                                val eventNames = if (deeplink != null && deeplink.contains("promo-info")) {
                                    val category = Uri.parse(deeplink).getQueryParameter("category")
                                    if (category == "item") "dish_banner_impression" to "dish_banner_tap"
                                    else "create_promo_banner_impression" to "create_promo_banner_tap"
                                } else {
                                    null
                                }
                                // A lone banner fills the width and wraps its height; two or more
                                // get the fixed carousel size computed above.
                                BannerImageRVData(
                                    "",
                                    imgUrl = imageUrl,
                                    eventData = CuratorEventData(
                                        eventNames?.first ?: "promo_banner_impression",
                                        "campaign_landing_page"
                                    ),
                                    deeplink = deeplink,
                                    width = if (list.size > 1) givenWidth else ViewGroup.LayoutParams.MATCH_PARENT,
                                    height = if (list.size > 1) (givenWidth * 0.5625f).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT,
                                    clickEventData = eventNames?.second?.let { CuratorEventData(it, "campaign_landing_page") }
                                )
                            }
                        }
                    }
                    // Row order is the banner carousel row first (if any banner has an image),
                    // then either the curated promos or a single placeholder row.
                    _promoItems.value = Resource.success(
                        arrayListOf<ListItem>().apply {
                            if (!banners.isNullOrEmpty()) add(PromoRVData(null, null, null, banners, false, false))
                            // Inside apply, isEmpty() checks the list being built: with no banner
                            // row the placeholder fills the parent, otherwise it takes 35% of the
                            // screen height. Its image shows only when there are no banners.
                            if (curatedList.isEmpty()) add(
                                CreateFirstPromoRvData(
                                    showImage = banners.isNullOrEmpty(),
                                    title = AppContextHolder.getString(R.string.no_running_promos),
                                    subTitle = if (promosData?.hasPastPromos == true) AppContextHolder.getString(R.string.check_past_promos) else {
                                        AppContextHolder.getString(R.string.create_your_first_promo)
                                    },
                                    height = if (isEmpty()) ViewGroup.LayoutParams.MATCH_PARENT else AppContextHolder.getScreenHeightFraction(0.35f),
                                    showViewHereButton = promosData?.hasPastPromos == true
                                )
                            )
                            else addAll(curatedList)
                        })

                    // Only a popup with a non-null id that is not yet in the stored set is posted.
                    promosData?.bannerPopup?.let { banner ->
                        banner.id?.toString()?.let { id ->
                            val shownBanners = PartnerSettings.getStringSet("dismissed_banners", HashSet())
                            if (shownBanners.contains(id).not()) {
                                banner.trackingEventSource = "campaign_landing_page"
                                banner.impressionTrackingName = "grow_your_business_popup_impression"
                                banner.tapTrackingName = "grow_your_business_popup_tap"
                                _bannerLiveData.postValue(banner)
                                // The id is recorded as soon as the popup is posted, whatever the
                                // user then does, so a later load never posts it again. A fresh
                                // copy is written rather than changing the set returned by the
                                // read.
                                val newSet = HashSet(PartnerSettings.getStringSet("dismissed_banners", HashSet()))
                                newSet.add(id)
                                PartnerSettings.putStringSet("dismissed_banners", newSet)
                            }
                        }
                    }
                    // Runs after the success value is set, so the state code reflects the new
                    // rows.
                    updateEmptyState(this@DeliveryPromoVM)
                }
            }

            // Only one of the success and failure paths runs for a given Result; the error keeps
            // the previous rows.
            result.exceptionOrNull()?.let { throwable ->
                _promoItems.value = Resource.error(throwable.message, _promoItems.value?.data)
                updateEmptyState(this@DeliveryPromoVM)
            }
        }
    }

    companion object {
        /**
         * Maps the list state to a code: null when rows exist, 1 when offline, 2 on an error, and
         * 3 otherwise. The order matters. For example, a failed reload that still has cached rows
         * yields null, and an error while offline yields 1, not 2.
         */
        fun updateEmptyState(vm: DeliveryPromoVM) {
            vm.connectionState.postValue(
                when {
                    // Show data if available → list is shown, hide state view
                    !vm._promoItems.value?.data.isNullOrEmpty() -> null

                    // No internet
                    !isNetworkAvailable() -> 1

                    // API error
                    vm._promoItems.value?.status == Resource.Status.ERROR -> 2

                    // Empty response
                    else -> 3
                }
            )
        }
    }
}
