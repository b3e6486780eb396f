package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.data.LocationDetailsRequest
import com.application.services.partner.data.Resource
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.MutableStateFlow

class SupportLocationViewModel(
   val supportRepository: SupportRepository
) :
    BaseViewModel() {
    val searchQueryFlow = MutableStateFlow("")
    /**
     * Starts at 0,0 until a real location is set.
     */
    val locationFlow = MutableStateFlow(LatLng(0.0, 0.0))
    val items = MutableLiveData<List<ListItem>>()
    /**
     * Holds the loading, success or error state of the location details request for the screen to
     * observe.
     */
    val optionsResult = MutableLiveData<Resource<LocationDetailsRequest>>()
    companion object{
        const val initialValue = 0
    }

}
