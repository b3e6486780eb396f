package com.elsavo.app.v2.locationaccuracy

import android.app.Application
import android.location.Geocoder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.elsavo.app.v2.adapter.ViewType
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AddressData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import java.util.Locale

/**
 * The place search of [HpSearchLocationActivity]: each query (after a short pause in typing) is
 * looked up and the matching places are posted to [searchResults].
 */
class HpSearchLocationVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    /** One result row (layout adapter_item_hp_search_location). */
    @Parcelize
    data class SearchLocationViewType(override val item: AddressData) : ViewType<AddressData> {
        override val viewType: Int
            get() = R.layout.adapter_item_hp_search_location
    }

    val searchResults = MutableLiveData<List<SearchLocationViewType>>()

    private var searchJob: Job? = null

    init {
        repository = BaseHPRepository()
        interactor = BaseHPInteractor()
    }

    fun autoCompleteLocationSearch(query: String) {
        searchJob?.cancel()
        if (query.isBlank()) {
            searchResults.value = emptyList()
            return
        }
        searchJob = viewModelScope.launch {
            delay(SEARCH_DELAY_MS)
            val places = withContext(Dispatchers.IO) {
                try {
                    @Suppress("DEPRECATION")
                    Geocoder(getApplication(), Locale.getDefault()).getFromLocationName(query, MAX_RESULTS)
                } catch (e: Exception) {
                    null
                }
            }
            searchResults.value = places.orEmpty().map {
                SearchLocationViewType(
                    AddressData(
                        latitude = it.latitude,
                        locationHeading = it.featureName ?: it.locality,
                        locationSubHeading = it.getAddressLine(0),
                        longitude = it.longitude
                    )
                )
            }
        }
    }

    companion object {
        private const val SEARCH_DELAY_MS = 300L
        private const val MAX_RESULTS = 5
    }
}
