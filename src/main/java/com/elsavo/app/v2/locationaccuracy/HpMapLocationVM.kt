package com.elsavo.app.v2.locationaccuracy

import android.app.Application
import android.location.Geocoder
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.utilities.GetConfigTask
import com.google.android.gms.maps.model.LatLng
import com.zomato.commons.common.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * The map screen where the user places the pin of an address: keeps the pin's coordinates, looks
 * up the address under it, checks it against the serviceable boundary and saves it, either
 * directly ("ADD_LOCATION_SIGN_UP") or through the address details popup ([resultEvent]).
 */
class HpMapLocationVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    /** A vertex of the serviceable boundary. */
    data class BoundaryPoint(val lat: Double?, val lng: Double?)

    data class HeaderDetails(val headerTitle: String?, val headerSubtitle: String?)

    var latitude: Double? = null
    var longitude: Double? = null

    /** The flow that opened the map ("GET_RES_LOCATION_DETAILS", "ADD_LOCATION_SIGN_UP" ...). */
    var action: String? = null
    var extraText: String? = null
    var addressId: Int? = null
    var outletId: Int? = null
    var flatNumber: String? = null
    var towerName: String? = null
    var floorId: Int? = null
    var areaId: Int? = null
    var towerId: Int? = null
    var cityId: Int? = null
    var zoneId: Int? = null
    var subZoneId: Int? = null

    /** The address looked up for the pin, null until a lookup succeeds. */
    var currentAddress: String? = null
    var selectedAddress: String? = null
    var selectedPlace: String? = null

    /** The update the sign-up flow last built from the current fields. */
    var pendingUpdate: HPLocationAddressPopupVM.UpdateAddressPOJO? = null

    val cameraTarget = MutableLiveData<LatLng>()
    val boundary = MutableLiveData<List<BoundaryPoint>?>()
    val headerDetails = MutableLiveData<HeaderDetails?>()
    val isWithinBoundary = MutableLiveData<Boolean?>()
    val toastMessage = SingleLiveEvent<String?>()
    val isAddressSaved = MutableLiveData<Boolean>()
    val refreshCart = SingleLiveEvent<Boolean?>()
    val refreshProductPage = SingleLiveEvent<Boolean?>()
    val addressOptions = MutableLiveData<List<String>?>()
    val resultEvent = SingleLiveEvent<HPLocationAddressPopup?>()

    init {
        repository = BaseHPRepository()
        interactor = BaseHPInteractor()
    }

    fun initFromExtras(extras: Bundle?) {
        extras ?: return
        if (extras.containsKey(INTENT_LATITUDE)) latitude = extras.getDouble(INTENT_LATITUDE)
        if (extras.containsKey(INTENT_LONGITUDE)) longitude = extras.getDouble(INTENT_LONGITUDE)
        action = extras.getString("action")
        extraText = extras.getString("extra_text")
        addressId = extras.getInt("address_id").takeIf { extras.containsKey("address_id") }
        outletId = extras.getInt("outlet_id").takeIf { extras.containsKey("outlet_id") }
        @Suppress("DEPRECATION")
        (extras.getSerializable("boundary") as? List<*>)?.filterIsInstance<LatLng>()?.let { points ->
            boundary.value = points.map { BoundaryPoint(it.latitude, it.longitude) }
        }
    }

    /** Moves the pin (and the camera) to the given position and checks it against the boundary. */
    fun updateLocation(lat: Double?, lng: Double?, animate: Boolean = true) {
        if (lat == null || lng == null) return
        latitude = lat
        longitude = lng
        if (animate) cameraTarget.value = LatLng(lat, lng)
        isWithinBoundary.value = isInsideBoundary(lat, lng)
    }

    /** The user dragged the map: the pin is the camera's centre now. */
    fun onCameraMoved(lat: Double, lng: Double) {
        updateLocation(lat, lng, false)
        fetchAddress()
    }

    fun fetchAddress() = fetchAddress(latitude, longitude, false)

    /** Looks up the address under the position; [moveCamera] also moves the map there. */
    fun fetchAddress(lat: Double?, lng: Double?, moveCamera: Boolean) {
        if (lat == null || lng == null) return
        if (moveCamera) updateLocation(lat, lng, true)
        viewModelScope.launch {
            val addresses = withContext(Dispatchers.IO) {
                try {
                    @Suppress("DEPRECATION")
                    Geocoder(getApplication(), Locale.getDefault()).getFromLocation(lat, lng, MAX_RESULTS)
                } catch (e: Exception) {
                    null
                }
            }
            val lines = addresses?.mapNotNull { it.getAddressLine(0) }.orEmpty()
            if (lines.isEmpty()) {
                toastMessage.value = "Unable to find the address of this location"
                return@launch
            }
            currentAddress = lines.first()
            selectedAddress = lines.first()
            selectedPlace = addresses?.firstOrNull()?.featureName
            addressOptions.value = lines
            headerDetails.value = HeaderDetails(
                addresses?.firstOrNull()?.let { it.subLocality ?: it.locality } ?: lines.first(),
                lines.first()
            )
        }
    }

    fun onAddressPositionChanged(position: Float) {
        addressOptions.value?.getOrNull(position.toInt())?.let { currentAddress = it }
    }

    /** Opens the address details popup for the pin. */
    fun openAddressForm() {
        val floors = GetConfigTask.getConfig()?.locationMeta?.floors
        if (floors == null) {
            toastMessage.value = "Please retry"
            return
        }
        resultEvent.value = HPLocationAddressPopup.newInstance(
            addressId,
            latitude ?: 0.0,
            longitude ?: 0.0,
            outletId ?: 0,
            floors,
            selectedAddress ?: currentAddress.orEmpty(),
            selectedPlace.orEmpty(),
            cityId ?: 0,
            zoneId ?: 0,
            subZoneId ?: 0,
            action,
            extraText
        )
    }

    fun onSaveButtonClick() {
        if (isWithinBoundary.value == false) return
        if (action == ADD_LOCATION_SIGN_UP) {
            val pending = buildUpdate(selectedAddress ?: currentAddress)
            pendingUpdate = pending
            updateAddress(pending)
        } else {
            openAddressForm()
        }
    }

    /** The popup's result: the address with the building and nearby place the user typed. */
    fun saveAddressDetails(address: String, builtNo: String?, nearbyPlace: String?) {
        updateAddress(buildUpdate(address).apply {
            flatNumber = builtNo ?: flatNumber
            landmark = nearbyPlace
        })
    }

    private fun buildUpdate(address: String?) = HPLocationAddressPopupVM.UpdateAddressPOJO(
        latitude = latitude,
        longitude = longitude,
        shopId = outletId?.takeIf { it != 0 },
        addressType = if ((outletId ?: 0) != 0) "outlet_update" else null,
        addressId = addressId,
        flatNumber = flatNumber,
        towerName = towerName,
        areaId = areaId,
        towerId = towerId,
        floorId = floorId,
        address = address
    )

    /** Sends the update; a saved address refreshes the cart and closes the screen. */
    fun updateAddress(update: HPLocationAddressPopupVM.UpdateAddressPOJO) {
        loadingLiveData.value = true
        viewModelScope.launch {
            val (_, error) = repository.rawPost(url = HPLocationAddressPopupVM.UPDATE_ADDRESS, body = update)
            loadingLiveData.value = false
            if (error != null) {
                errorEvent.value = error
            } else {
                refreshCart.value = true
                refreshProductPage.value = true
                isAddressSaved.value = true
            }
        }
    }

    /** Ray casting over the boundary; no boundary means everywhere is allowed. */
    private fun isInsideBoundary(lat: Double, lng: Double): Boolean {
        val points = boundary.value?.map { (it.lat ?: 0.0) to (it.lng ?: 0.0) }
        if (points.isNullOrEmpty() || points.size < 3) return true
        var inside = false
        var j = points.size - 1
        for (i in points.indices) {
            val (yi, xi) = points[i]
            val (yj, xj) = points[j]
            if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) inside = !inside
            j = i
        }
        return inside
    }

    companion object {
        const val INTENT_LATITUDE = "intent_latitude"
        const val INTENT_LONGITUDE = "intent_longitude"
        const val ADD_LOCATION_SIGN_UP = "ADD_LOCATION_SIGN_UP"
        private const val MAX_RESULTS = 5
    }
}
