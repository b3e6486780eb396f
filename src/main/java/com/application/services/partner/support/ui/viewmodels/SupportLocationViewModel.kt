package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.data.LocationDetailsRequest
import com.application.services.partner.data.Resource
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.android.gms.maps.model.LatLng
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SupportLocationViewModel(
   val supportRepository: SupportRepository
) :
    BaseViewModel() {
    val searchQueryFlow = MutableStateFlow("")
    /**
     * Starts at 0,0 until a real location is set.
     */
    val locationFlow = MutableStateFlow(LatLng(0.0, 0.0))

    /** The map's centre while the partner drags it (the same flow as locationFlow). */
    val cameraLatLng: MutableStateFlow<LatLng> get() = locationFlow
    val items = MutableLiveData<List<ListItem>>()
    /**
     * Holds the loading, success or error state of the location details request for the screen to
     * observe.
     */
    val optionsResult = MutableLiveData<Resource<LocationDetailsRequest>>()
    /** The details of a searched place: loading, then its success or error. */
    fun searchMetaFlow(lat: Double?, lng: Double?, name: String, searchTerm: String): Flow<Resource<*>> = flow {
        getSearchMeta(this@SupportLocationViewModel, lat, lng, name, searchTerm)
    }

    private var searchJob: Job? = null

    /** The suggestion rows of the typed query (the place search's name for [items]). */
    val searchResultData: MutableLiveData<List<ListItem>>
        get() = items

    /**
     * Starts turning typed queries into suggestion rows (InitQuerySearchCoroutine): each settled
     * query is searched, and its results become title rows carrying the LocationSuggestion as
     * extraData.
     */
    fun initQuery() {
        searchJob?.cancel()
        searchJob = viewModelScope.launch { InitQuerySearchCoroutine.run(this@SupportLocationViewModel) }
    }

    /** The search field's text changed. */
    fun onQueryChanged(query: String) {
        searchQueryFlow.value = query
    }

    companion object{
        const val initialValue = 0
    }

}
