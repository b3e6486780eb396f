package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.data.LocationDetailsRequest
import com.application.services.partner.data.Resource
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.android.gms.maps.model.LatLng
import androidx.lifecycle.viewModelScope
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.TextData
import java.util.UUID
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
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

    /**
     * PLACEHOLDER: the session token sent with each place search; the real token source is not in
     * the code, so each sheet (view model) uses one random id for all its searches.
     */
    private val searchToken: String = UUID.randomUUID().toString()

    /**
     * Starts turning typed queries into suggestion rows: each settled query is searched, and its
     * results become title rows carrying the LocationSuggestion as extraData. A blank query clears
     * the list.
     */
    @OptIn(FlowPreview::class)
    fun initQuery() {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            searchQueryFlow
                .debounce(QUERY_DEBOUNCE_MILLIS)
                .distinctUntilChanged()
                .collectLatest { query ->
                    if (query.isBlank()) {
                        items.value = emptyList()
                        return@collectLatest
                    }
                    supportRepository.getLocationDataFromQuery(searchToken, query).onSuccess { response ->
                        items.value = response.results.orEmpty().map { suggestion ->
                            TitleData(
                                id = suggestion.entityID,
                                title = TextData(text = suggestion.title.orEmpty()),
                                subtitle = suggestion.description?.let { TextData(text = it) },
                                extraData = suggestion,
                            )
                        }
                    }
                }
        }
    }

    /** The search field's text changed. */
    fun onQueryChanged(query: String) {
        searchQueryFlow.value = query
    }

    companion object{
        /** PLACEHOLDER: how long typing must pause before a search; the original value is unknown. */
        const val QUERY_DEBOUNCE_MILLIS = 300L

        const val initialValue = 0
    }

}
