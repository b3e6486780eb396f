package com.elsavo.app.v2.locationaccuracy

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.ViewType
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.Floor
import com.google.gson.annotations.SerializedName
import com.zomato.commons.common.SingleLiveEvent
import kotlinx.parcelize.Parcelize
import kotlinx.coroutines.launch
import java.io.Serializable

/**
 * The address details popup: reads the arguments [HPLocationAddressPopup.newInstance] writes,
 * keeps the typed fields and the chosen floor, and either hands the address back to the host
 * ([addressResult]) or sends a pending [UpdateAddressPOJO] to the server ([updateAddress]).
 */
class HPLocationAddressPopupVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app),
    OnItemClickListener {

    enum class PopupState { STATE_ADDRESS, STATE_FLOOR }

    /** One floor row of the popup's list (layout adapter_item_hp_floor_location). */
    @Parcelize
    data class LocationFloorViewType(override val item: Floor) : ViewType<Floor> {
        override val viewType: Int
            get() = R.layout.adapter_item_hp_floor_location
    }

    /** What the popup hands back to its host's AddressSelectionListener. */
    data class AddressResult(val addressString: String, val cityId: String, val floorData: String)

    /** The address update the server receives; the set* functions are the edits the popup's actions make. */
    data class UpdateAddressPOJO(
        @SerializedName("Latitude") var latitude: Double? = null,
        @SerializedName("Longitude") var longitude: Double? = null,
        @SerializedName("ShopId") var shopId: Int? = null,
        @SerializedName("AddressType") var addressType: String? = null,
        @SerializedName("AddressId") var addressId: Int? = null,
        @SerializedName("FlatNumber") var flatNumber: String? = null,
        @SerializedName("TowerName") var towerName: String? = null,
        @SerializedName("AreaId") var areaId: Int? = null,
        @SerializedName("TowerId") var towerId: Int? = null,
        @SerializedName("FloorId") var floorId: Int? = null,
        @set:JvmName("updateAddressValue")
        @SerializedName("Address") var address: String? = null,
        @SerializedName("Floor") var floor: String? = null,
        @SerializedName("Landmark") var landmark: String? = null,
        @SerializedName("IsPermissionDeny") var isPermissionDeny: Boolean? = null,
        @SerializedName("Location") var location: String? = null,
        @set:JvmName("updateFlagValue")
        @SerializedName("Flag") var flag: Boolean? = null,
        @set:JvmName("updateNoteValue")
        @SerializedName("Note") var note: String? = null,
        @set:JvmName("updateAddressLineValue")
        @SerializedName("AddressLine") var addressLine: String? = null,
        @set:JvmName("updateTagValue")
        @SerializedName("Tag") var tag: String? = null
    ) : Serializable {
        fun setFlag(value: Boolean) { flag = value }
        fun setNote(value: String) { note = value }
        fun setAddressLine(value: String) { addressLine = value }
        fun setAddress(value: String) { address = value }
        fun setTag(value: String) { tag = value }
    }

    var poId: Int? = null
    var lat: Double = 0.0
    var lng: Double = 0.0
    var outletId: Int = 0
    var floors: List<Floor>? = null
    var addressHeading: String? = null
    var addressSubHeading: String? = null
    var cityId: Int = 0
    var zoneId: Int = 0
    var subZoneId: Int = 0
    var actionSource: String? = null
    var popupHeading: String? = null

    var outletName: String? = null
        set(value) { field = value; validate() }
    var pincode: String? = null
        set(value) { field = value; validate() }
    var addressText: String? = null
        set(value) { field = value; validate() }
    var comment: String? = null

    /** The update the popup's actions edit; [updateAddress] sends it. */
    var pendingAddress: UpdateAddressPOJO? = null

    val floorItems = MutableLiveData<List<LocationFloorViewType>>()
    val isResLocationDetails = MutableLiveData<Boolean>()
    val heading = MutableLiveData<String>()
    val popupState = MutableLiveData<PopupState>()
    val confirmEnabled = MutableLiveData<Boolean>()
    val addressResult = SingleLiveEvent<AddressResult>()
    val toastMessage = SingleLiveEvent<HPToastPOJO?>()
    val loaderState = SingleLiveEvent<Boolean>()
    val addressUpdatedEvent = SingleLiveEvent<Boolean>()

    init {
        repository = BaseHPRepository()
        interactor = BaseHPInteractor()
    }

    /** Reads the keys [HPLocationAddressPopup.newInstance] writes. */
    fun parseArguments(bundle: Bundle?) {
        bundle ?: return
        poId = if (bundle.containsKey("poId")) bundle.getInt("poId") else null
        lat = bundle.getDouble("lat")
        lng = bundle.getDouble("lng")
        outletId = bundle.getInt("outletId")
        @Suppress("DEPRECATION")
        floors = bundle.getParcelableArrayList<Floor>("floorData")
        addressHeading = bundle.getString("addressHeading")
        addressSubHeading = bundle.getString("addressSubHeading")
        cityId = bundle.getInt("cityId")
        zoneId = bundle.getInt("zoneId")
        subZoneId = bundle.getInt("subZoneId")
        actionSource = bundle.getString("actionSource")
        popupHeading = bundle.getString("popupHeading")
        pendingAddress = UpdateAddressPOJO(
            latitude = lat,
            longitude = lng,
            shopId = outletId.takeIf { it != 0 },
            addressId = poId,
            flatNumber = bundle.getString("flatNumber"),
            towerName = bundle.getString("towerName"),
            floorId = bundle.getInt("floorId").takeIf { bundle.containsKey("floorId") },
            areaId = bundle.getInt("areaId").takeIf { bundle.containsKey("areaId") },
            towerId = bundle.getInt("towerId").takeIf { bundle.containsKey("towerId") },
            address = addressHeading
        )
        validate()
    }

    private fun selectedFloor(): Floor? = floors?.firstOrNull { it.getIsSelected() == true }

    /** The confirm button needs a floor, and on the restaurant details flow also the address fields. */
    private fun validate() {
        val fieldsFilled = isResLocationDetails.value != true ||
            (!outletName.isNullOrBlank() && !addressText.isNullOrBlank() &&
                pincode?.trim()?.let { it.length == 6 && it.all(Char::isDigit) } == true)
        confirmEnabled.value = fieldsFilled && (floors.isNullOrEmpty() || selectedFloor() != null)
    }

    /** Marks [floor] as the only selected floor and redraws the list. */
    fun onFloorSelected(floor: Floor) {
        floors?.forEach { it.setIsSelected(it == floor) }
        floorItems.value = floors?.map { LocationFloorViewType(it) }.orEmpty()
        handleAction(FloorUpdater(floor))
        validate()
    }

    /** A floor row of the list was tapped. */
    override fun onItemClick(order: Int, label: String?, data: Any?) {
        (data as? Floor)?.let { onFloorSelected(it) }
    }

    fun onSubmitClick() {
        popupState.value = PopupState.STATE_ADDRESS
    }

    fun onSaveClick() {
        popupState.value = PopupState.STATE_FLOOR
    }

    /** The confirm button: hands the address, city and floor back to the host. */
    fun next(view: View?) {
        if (confirmEnabled.value == false) {
            toastMessage.value = HPToastPOJO("Please fill all the details")
            return
        }
        val address = listOfNotNull(
            outletName?.takeIf { it.isNotBlank() },
            addressText?.takeIf { it.isNotBlank() } ?: addressHeading,
            pincode?.takeIf { it.isNotBlank() }
        ).joinToString(", ")
        pendingAddress?.apply {
            this.address = address
            comment?.let { note = it }
        }
        addressResult.value = AddressResult(
            address,
            cityId.toString(),
            selectedFloor()?.getDisplayText().orEmpty()
        )
    }

    /** Applies one of the popup's edits (UpdateAddress*Action, FloorUpdater) to the pending update. */
    fun handleAction(event: (UpdateAddressPOJO?) -> Unit) {
        if (pendingAddress == null) pendingAddress = UpdateAddressPOJO(latitude = lat, longitude = lng)
        event(pendingAddress)
    }

    fun dispatch(event: (UpdateAddressPOJO?) -> Unit) = handleAction(event)

    /** Sends the pending update; the popup closes on [addressUpdatedEvent]. */
    fun updateAddress() {
        val body = pendingAddress ?: return
        loaderState.value = true
        viewModelScope.launch {
            val (_, error) = repository.rawPost(url = UPDATE_ADDRESS, body = body)
            loaderState.value = false
            if (error != null) {
                errorEvent.value = error
            } else {
                addressUpdatedEvent.value = true
            }
        }
    }

    companion object {
        /** PLACEHOLDER path (no endpoint in the project names the address update; review). */
        const val UPDATE_ADDRESS = "update-address"
    }
}
